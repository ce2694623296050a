/*
 * Multi-type list adapter: getItemType returns each entity's itemType, and the library routes the
 * row to the registered provider whose itemViewType matches.
 */
package com.zendetor.auth.ui.sign.fragment.trans_detials

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class TransDeserializedAdapter(data: MutableList<ProviderMultiEntity>) :
    BaseProviderMultiAdapter<ProviderMultiEntity>(data) {

    init {
        addItemProvider(LineProvider())
        addItemProvider(AllTextContentProvider())
        addItemProvider(FromToProvider())
    }

    override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {

        return data[position].itemType
    }
}
