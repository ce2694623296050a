/*
 * Inflates the keypad layout, finds its grid and fills it from a fixed key list through an inline
 * adapter. The grid is exposed so the sign screen can attach its item listener and map a tapped
 * position back to a key.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import com.zendetor.auth.R

/**
 * The payment-password keypad (ac_layout_virtual_keyboard): a 3x4 grid of 1-9, an empty key, 0
 * and delete; positions are what the sign screen's item listener reads.
 */
class VirtualKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The list order is the grid order. Position 9 is the blank key, position 10 gives "0" and
     * position 11 the delete key, so reordering this list changes what each position means to
     * listeners.
     */
    private val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫")

    val gridView: GridView

    init {
        LayoutInflater.from(context).inflate(R.layout.ac_layout_virtual_keyboard, this, true)
        gridView = findViewById(R.id.gv_keybord)
        gridView.adapter = object : BaseAdapter() {
            override fun getCount() = keys.size
            override fun getItem(position: Int) = keys[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled item view is reused and only its label is reset, so each cell shows
                // keys[position] whatever view it came from.
                val view = convertView ?: LayoutInflater.from(parent.context)
                    .inflate(R.layout.ac_grid_item_virtual_keyboard, parent, false)
                view.findViewById<TextView>(R.id.btn_keys).text = keys[position]
                return view
            }
        }
    }
}
