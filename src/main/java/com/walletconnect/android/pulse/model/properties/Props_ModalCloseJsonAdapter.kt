/*
 * Converts Props.ModalClose to and from a JSON object with keys event, type and properties, using
 * one Moshi string adapter for both text keys and a nested adapter for ModalConnectedProperties.
 * fromJson accepts the keys in any order and rejects explicit nulls. It tracks in a bit mask which
 * of event and type arrived, then calls either the plain constructor or a cached default-argument
 * constructor. toJson writes all three keys in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class Props_ModalCloseJsonAdapter(moshi: Moshi) : JsonAdapter<Props.ModalClose>() {
    /**
     * selectName returns the index in this list (0 event, 1 type, 2 properties), or -1 for any
     * other key, which is then skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event"
    )

    private val modalConnectedPropertiesAdapter: JsonAdapter<ModalConnectedProperties> =
        moshi.adapter(ModalConnectedProperties::class.java, emptySet(), "properties")

    /**
     * Cached after the first object with a missing key; concurrent first calls may each look it
     * up, and either write stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Props.ModalClose>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Props.ModalClose").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ModalClose {
        reader.beginObject()
        // Bit 0 tracks event and bit 1 tracks type; a bit left set means that key was absent.
        // properties has no bit because it is required.
        var mask0 = -1
        var event: String? = null
        var type: String? = null
        var properties: ModalConnectedProperties? = null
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
                2 -> {
                    properties = this.modalConnectedPropertiesAdapter.fromJson(reader)
                    if (properties == null) {
                        throw Util.unexpectedNull("properties", "properties", reader)
                    }
                }
            }
        }
        reader.endObject()
        // With both keys read, the mask is -1 with bits 0 and 1 cleared, that is 0xFFFFFFFC. If
        // only event came, the mask stays at -2 and the reflective path below fills type from its
        // declared default.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return Props.ModalClose(
                event = event as String,
                type = type as String,
                properties = properties ?: throw Util.missingProperty("properties", "properties", reader)
            )
        }
        val localConstructor: Constructor<Props.ModalClose> = this.constructorRef ?: Props.ModalClose::
                class.java.getDeclaredConstructor(String::class.java, String::class.java,
                ModalConnectedProperties::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments follow the shape of Kotlin's default-argument constructor: the parameters,
        // then the mask, then a null marker.
        return localConstructor.newInstance(
            event,
            type,
            properties ?: throw Util.missingProperty("properties", "properties", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Props.ModalClose?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        this.stringAdapter.toJson(writer, value_.event)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("properties")
        this.modalConnectedPropertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
