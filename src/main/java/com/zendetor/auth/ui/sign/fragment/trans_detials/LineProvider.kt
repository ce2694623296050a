/*
 * Renders line rows from a fixed layout; convert binds nothing, so every such row looks the same
 * whatever the entity holds.
 */
package com.zendetor.auth.ui.sign.fragment.trans_detials

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.auth.R

class LineProvider : BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int
        get() = TransDeserializedItemType.line
    override val layoutId: Int
        get() = R.layout.ac_item_trans_details_line

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {

    }
}
