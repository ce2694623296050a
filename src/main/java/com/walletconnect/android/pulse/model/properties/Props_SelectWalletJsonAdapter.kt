/*
 * Reads and writes Props.SelectWallet as a JSON object with the keys event, type and properties,
 * using Moshi. fromJson reads the object once and records each of event and type it sees by
 * clearing a bit in mask0. If both were seen, it calls the plain constructor. Otherwise it uses a
 * defaults constructor found by reflection and cached in constructorRef. properties is required on
 * both paths, and toJson writes all three keys in a fixed order with the same child adapters.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_SelectWalletJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Props.SelectWallet>() {
    /**
     * selectName returns each name's index in this list, so the 0, 1 and 2 branches in fromJson
     * depend on this order; a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "event")
    private val selectWalletPropertiesAdapter: JsonAdapter<SelectWalletProperties> =
        moshi.adapter(SelectWalletProperties::class.java, emptySet(), "properties")

    /**
     * Volatile, so a constructor found by one thread is visible to other threads; if two threads
     * race, each may look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<Props.SelectWallet>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "Props.SelectWallet" + ")"

    override fun fromJson(reader: JsonReader): Props.SelectWallet {
        var event: String? = null
        var type: String? = null
        var properties: SelectWalletProperties? = null
        // Every bit starts set; a bit still set at the end tells the defaults constructor to use
        // that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of counting as an absent key.
                    event =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "event",
                            "event",
                            reader
                        )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                // No mask bit is cleared because properties has no default: if the key never
                // appears, both return paths throw missingProperty.
                2 -> properties = selectWalletPropertiesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "properties",
                        "properties",
                        reader
                    )
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared equals -4, so both keys were read; with only event read,
        // mask0 is -2 and the else branch defaults type.
        if (mask0 == -4) {
            return Props.SelectWallet(
                event = event as String,
                type = type as String,
                properties = properties ?: throw Util.missingProperty(
                    "properties",
                    "properties",
                    reader
                )
            )
        } else {
            // Some defaulted fields are missing: use the synthetic constructor that fills in defaults by mask
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Props.SelectWallet> =
                this.constructorRef ?: Props.SelectWallet::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    SelectWalletProperties::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                event,
                type,
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws, so nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Props.SelectWallet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("properties")
        selectWalletPropertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
