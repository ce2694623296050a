/*
 * Serialises Props.DisconnectSuccess as a JSON object holding the strings event and type, and
 * parses it back. Parsing records each key in a bit mask. It builds the result directly when both
 * keys were present, and otherwise through a constructor that is looked up reflectively, cached,
 * and given the mask so that absent keys fall back to defaults. Writing emits event and then type.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class Props_DisconnectSuccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Props.DisconnectSuccess>() {
    /**
     * Keys are matched by position in this list, so event is 0 and type is 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    /**
     * Kept after the first lookup so that each later decode with a missing key skips
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<Props.DisconnectSuccess>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("Props.DisconnectSuccess").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.DisconnectSuccess = reader.run {
        var event: String? = null
        var type: String? = null
        // Bits 0 and 1 start set and are cleared when event and type are read, respectively.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and (0x2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        endObject()
        // Both keys read gives a mask of -4 (0xfffffffc); anything else, such as -2 when type is
        // absent, takes the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Props.DisconnectSuccess(
                event!!,
                type!!
            )
        } else {
            val localConstructor: Constructor<Props.DisconnectSuccess> = constructorRef ?:
            Props.DisconnectSuccess::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The mask is passed unchanged, so each parameter whose bit is still set takes its
            // default value, and the final null fills the marker slot.
            return localConstructor.newInstance(
                event,
                type,
                mask0,
                null
            )
        }
    }

    /**
     * A null value fails here; only a nullSafe() wrapper can emit a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Props.DisconnectSuccess?): Unit  = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("event")
        stringAdapter.toJson(writer, value_.event)
        name("type")
        stringAdapter.toJson(writer, value_.type)
        endObject()
    }
}
