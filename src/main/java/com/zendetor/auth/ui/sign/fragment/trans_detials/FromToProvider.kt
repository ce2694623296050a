/*
 * Renders fromTo rows as a key/value pair of text views, with optional color and bold overrides
 * taken from the entity.
 */
package com.zendetor.auth.ui.sign.fragment.trans_detials

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.auth.R

class FromToProvider : BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int
        get() = TransDeserializedItemType.fromTo
    override val layoutId: Int
        get() = R.layout.ac_item_trans_details_from_to

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        helper.getView<TextView>(R.id.tvStart).text = item.key
        helper.getView<TextView>(R.id.tvEnd).text = item.value
        // Null style fields skip the call, so the view keeps its layout default or whatever style
        // an earlier bind applied.
        item.keyColor?.let { helper.getView<TextView>(R.id.tvStart).setTextColor(it) }
        item.valueColor?.let { helper.getView<TextView>(R.id.tvEnd).setTextColor(it) }
        // A non-null flag picks BOLD or NORMAL, and passing a null typeface keeps the current font
        // family.
        item.keyBold?.let { helper.getView<TextView>(R.id.tvStart).setTypeface(null, if (it) Typeface.BOLD else Typeface.NORMAL) }
        item.valueBold?.let { helper.getView<TextView>(R.id.tvEnd).setTypeface(null, if (it) Typeface.BOLD else Typeface.NORMAL) }
    }
}
