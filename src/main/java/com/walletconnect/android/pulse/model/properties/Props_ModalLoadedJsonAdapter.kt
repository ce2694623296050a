/*
 * Reads and writes Props.ModalLoaded as a JSON object with the string keys event and type, sharing
 * a single Moshi string adapter for both. fromJson ignores keys it does not know and throws on a
 * null value. It notes in a bit mask which keys arrived, so it can choose between the plain
 * constructor and a default-argument one that is looked up by reflection once and then cached.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class Props_ModalLoadedJsonAdapter(moshi: Moshi) : JsonAdapter<Props.ModalLoaded>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event"
    )

    @Volatile
    private var constructorRef: Constructor<Props.ModalLoaded>? = null

    /**
     * Capacity 39 matches the result: 21 for the prefix, 17 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Props.ModalLoaded").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ModalLoaded {
        reader.beginObject()
        var mask0 = -1
        var event: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    event = this.stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // An empty object leaves the mask at -1, so both event and type take their defaults
        // through the constructor below; only -4 (0xFFFFFFFC) means both were read.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return Props.ModalLoaded(
                event = event as String,
                type = type as String
            )
        }
        val localConstructor: Constructor<Props.ModalLoaded> = this.constructorRef ?: Props.ModalLoaded::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            event, type,
            mask0,
            null
        )
    }

    /**
     * Writes event then type, whatever order they were read in; a null value is refused instead of
     * producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Props.ModalLoaded?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        this.stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
