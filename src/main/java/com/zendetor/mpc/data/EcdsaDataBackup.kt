/*
 * Backup form holding both keys as JSON objects; without SerializedName, Gson uses the property
 * names.
 */
package com.zendetor.mpc.data

import com.google.gson.JsonObject

data class EcdsaDataBackup (
    val id: String,
    val masterKey: JsonObject,
    val childKey: JsonObject
)
