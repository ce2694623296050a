/*
 * Provides one shared Gson instance plus reified helpers that parse JSON into typed objects and
 * stringify objects.
 */
package com.zendetor.mpc.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * HTML escaping is off, so characters such as < > & stay literal in the output instead of becoming
 * unicode escapes.
 */
val JSON: Gson = GsonBuilder().disableHtmlEscaping().create()

inline fun <reified T> Gson.parse(json: String): T {
    // The anonymous TypeToken subclass keeps generic arguments such as List<T>.
    return fromJson(json, object : TypeToken<T>() {}.type)
}

inline fun <reified T> Gson.parse(json: JsonElement): T {
    return fromJson(json, object : TypeToken<T>() {}.type)
}

fun Gson.stringify(obj: Any): String {
    return toJson(obj)
}
