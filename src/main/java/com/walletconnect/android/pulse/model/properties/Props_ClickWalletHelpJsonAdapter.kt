/*
 * Serialises Props.ClickWalletHelp with Moshi as a JSON object containing string fields "event"
 * and "type". On reading, each recognised field is stored and its bit cleared in a mask, and
 * unknown fields are skipped. The finished mask picks either a plain constructor call or a
 * reflective one that applies defaults. On writing, both fields are emitted in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_ClickWalletHelpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Props.ClickWalletHelp>() {

    /**
     * Names are matched in this order, which gives index 0 to "event" and index 1 to "type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    @Volatile
    private var constructorRef: Constructor<Props.ClickWalletHelp>? = null

    /**
     * 43 equals the length of the result: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Props.ClickWalletHelp").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ClickWalletHelp {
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
                    // A JSON null throws instead of leaving event null. If the key repeats, the
                    // last value wins.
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
        // With only "type" present, mask0 is -3, which differs from -4. So the reflective branch
        // runs and event gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Props.ClickWalletHelp(
                event = event as String,
                type = type as String
            )
        } else {
            val localConstructor: Constructor<Props.ClickWalletHelp> = this.constructorRef ?: Props.ClickWalletHelp::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value_: Props.ClickWalletHelp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed, event first and then type, regardless of input order.
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
