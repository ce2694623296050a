/*
 * Row model for TransDeserializedAdapter; itemType selects the provider, and the mutable fields
 * hold whatever that provider reads.
 */
package com.zendetor.auth.ui.sign.fragment.trans_detials

import com.google.gson.JsonObject
import com.zendetor.auth.data.SignedType

data class ProviderMultiEntity(

    val itemType: Int
)  {
    /**
     * Body properties are left out of equals, hashCode and copy, which see itemType only.
     */
    var key: String? = null

    var value: String? = null

    var keyColor: Int? = null

    var valueColor: Int? = null

    var keyBold: Boolean? = null

    var valueBold: Boolean? = null

    var copiedStr: String? = null

    var data: String? = null

    var resultJsonObject: JsonObject? = null

    var type: SignedType? = null
}
