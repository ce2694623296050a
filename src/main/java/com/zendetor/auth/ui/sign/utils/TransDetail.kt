/*
 * Holds one title/body pair for the signing screen, with the deserialized transaction JSON
 * optionally attached.
 */
package com.zendetor.auth.ui.sign.utils

import com.google.gson.JsonObject

data class TransDetail(
    var title: String,
    val content: String,
    val deserializeTypedData: JsonObject? = null
)
