/*
 * Maps Props.SwitchNetwork to and from a JSON object that holds event, type and properties, using
 * Moshi. During fromJson, mask0 tracks which of event and type were seen, one bit each. When both
 * are seen, the regular constructor builds the result; otherwise a reflective defaults
 * constructor, looked up once and kept in constructorRef, fills in the missing ones. properties
 * must always be present and non-null, and toJson emits the three keys in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Props_SwitchNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Props.SwitchNetwork>() {
    /**
     * The branch numbers in fromJson are positions in this list, so reordering the names breaks
     * parsing; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")
    /**
     * Shared by event and type, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "event")
    private val networkPropertiesAdapter: JsonAdapter<NetworkProperties> =
        moshi.adapter(NetworkProperties::class.java, emptySet(), "properties")

    /**
     * Volatile, so a constructor cached by one thread is seen by other threads; a race only causes
     * a duplicate lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Props.SwitchNetwork>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "Props.SwitchNetwork" + ")"

    override fun fromJson(reader: JsonReader): Props.SwitchNetwork {
        var event: String? = null
        var type: String? = null
        var properties: NetworkProperties? = null
        // -1 has every bit set; bit 0 stands for event and bit 1 for type, and a bit still set
        // means that argument takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys and their values are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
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
                // properties has no mask bit: a JSON null throws here, and an absent key throws
                // missingProperty after the loop.
                2 -> properties = networkPropertiesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "properties",
                        "properties",
                        reader
                    )
            }
        }
        reader.endObject()
        // For example, if only type is present, mask0 is -1 and ~2 = -3, not -4, so the defaults
        // constructor supplies event.
        if (mask0 == -4) {
            return Props.SwitchNetwork(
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
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Props.SwitchNetwork> =
                this.constructorRef ?: Props.SwitchNetwork::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    NetworkProperties::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }
            // mask0 is passed as the defaults bitmask, and null fills the marker parameter.
            return localConstructor.newInstance(
                event,
                type,
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Props.SwitchNetwork?) {
        // This adapter never writes a JSON null itself; callers wrap it with nullSafe to handle
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("properties")
        networkPropertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
