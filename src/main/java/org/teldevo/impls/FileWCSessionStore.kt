/*
 * Keeps session states as a JSON map from topic to state: each change reads the whole file, edits
 * the map and rewrites it. Every member locks the instance, so on one store no call interleaves
 * with another's read and write, and a blank file reads as an empty map.
 */
package org.teldevo.impls

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * Keeps the sessions as one JSON object (topic to State) in [file], rewritten on every change.
 */
class FileWCSessionStore(private val file: File) : WCSessionStore {
    private val gson = Gson()
    private val type = object : TypeToken<MutableMap<String, WCSessionStore.State>>() {}.type

    @Synchronized
    private fun read(): MutableMap<String, WCSessionStore.State> =
        file.readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, type) } ?: mutableMapOf()

    @Synchronized
    override fun list(): List<WCSessionStore.State> = read().values.toList()

    @Synchronized
    override fun remove(topic: String) = file.writeText(gson.toJson(read().apply { remove(topic) }))

    @Synchronized
    override fun store(topic: String, state: WCSessionStore.State) =
        file.writeText(gson.toJson(read().apply { put(topic, state) }))
}
