/*
 * Converts Props.ClickNetworks between Kotlin objects and JSON objects carrying "event" and "type"
 * strings through Moshi. fromJson gathers the two values and tracks which were seen in an int
 * mask. A full mask leads to an ordinary constructor call, and anything else leads to a cached
 * reflective constructor that fills in defaults. toJson always emits both fields.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_ClickNetworksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Props.ClickNetworks>() {

    private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    @Volatile
    private var constructorRef: Constructor<Props.ClickNetworks>? = null

    /**
     * 41 is exactly the length of "GeneratedJsonAdapter(" (21), plus "Props.ClickNetworks" (19),
     * plus ")" (1).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Props.ClickNetworks").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ClickNetworks {
        var event: String? = null

        var type: String? = null

        // -1 has every bit set. Clearing bit 0 for event and bit 1 for type leaves set bits only
        // for members the JSON lacked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.also {
                    it.skipName()
                    it.skipValue()
                }
                0 -> {
                    event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )

                    mask0 = mask0 and 0x2.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // This branch is reached only when both bits were cleared, which means both variables hold
        // non-null strings.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Props.ClickNetworks(
                event = event as String,
                type = type as String
            )
        } else {
            val localConstructor: Constructor<Props.ClickNetworks> = this.constructorRef ?: Props.ClickNetworks::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. mask0 tells the synthetic
            // constructor which arguments to replace with defaults.
            return localConstructor.newInstance(
                event,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Props.ClickNetworks?) {
        // A null value throws here. Callers that need to write nulls must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
