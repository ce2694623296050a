/*
 * Reads and writes Props.ClickNetworkHelp as a JSON object with the string members "event" and
 * "type" via Moshi. Parsing collects both values and a bitmask of which members were found. That
 * mask decides between a direct constructor call and a reflective call that lets missing members
 * take their defaults. Serialising rejects a null value and emits both members.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_ClickNetworkHelpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Props.ClickNetworkHelp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    /**
     * One String adapter serves both fields. The "event" argument is only the property name passed
     * to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    @Volatile
    private var constructorRef: Constructor<Props.ClickNetworkHelp>? = null

    /**
     * The capacity of 44 matches the built text exactly: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Props.ClickNetworkHelp").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ClickNetworkHelp {
        var event: String? = null

        var type: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.also {
                    it.skipName()
                    it.skipValue()
                }
                0 -> {
                    // A JSON null throws through Util.unexpectedNull instead of being stored. A
                    // repeated key overwrites the earlier value, and its bit stays cleared.
                    event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                    mask0 = mask0 and 0x2.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Props.ClickNetworkHelp(
                event = event as String,
                type = type as String
            )
        } else {
            // Example: with only "type" present, mask0 is -1 and ~2 = -3, not -4. So this branch
            // runs, and the synthetic constructor supplies the default for event.
            val localConstructor: Constructor<Props.ClickNetworkHelp> = this.constructorRef ?: Props.ClickNetworkHelp::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                event,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Props.ClickNetworkHelp?) {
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
