/*
 * Integer row-type codes shared by ProviderMultiEntity.itemType and each provider's itemViewType.
 */
package com.zendetor.auth.ui.sign.fragment.trans_detials

object TransDeserializedItemType {

    val allTextContent = 0
    val fromTo = 1
    val function = 2
    val line = 3
    val title = 4
    val itemTextContent = 5
    val UIAmountChange = 6
}
