package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one row's view.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
