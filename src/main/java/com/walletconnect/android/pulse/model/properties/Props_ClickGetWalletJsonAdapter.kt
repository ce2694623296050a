/*
 * Maps Props.ClickGetWallet to and from a JSON object holding two strings, "event" and "type",
 * using Moshi. fromJson reads the members in any order and records in a bitmask which ones
 * arrived. It then calls the constructor directly when both arrived, or the Kotlin
 * default-arguments constructor otherwise. toJson writes both members every time.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_ClickGetWalletJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Props.ClickGetWallet>() {

    /**
     * The order here matters: selectName returns 0 for "event" and 1 for "type", and these indexes
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    @Volatile
    private var constructorRef: Constructor<Props.ClickGetWallet>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Props.ClickGetWallet").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ClickGetWallet {
        var event: String? = null

        var type: String? = null

        // Every bit starts set, and reading a field clears that field's own bit. A bit still set
        // afterwards marks a parameter that should take its default.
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
        // 0xfffffffc is -4, which means bits 0 and 1 are both cleared. So both fields were read,
        // and the casts to String below cannot fail.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Props.ClickGetWallet(
                event = event as String,
                type = type as String
            )
        } else {
            // Example: if only "event" is present, mask0 ends at -2 with bit 1 still set. The
            // synthetic constructor gets that mask and supplies the default for type.
            val localConstructor: Constructor<Props.ClickGetWallet> = this.constructorRef ?: Props.ClickGetWallet::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value_: Props.ClickGetWallet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members are written in a fixed order, event then type, whatever order they were read in.
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
