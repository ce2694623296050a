/*
 * Maps Props.ConnectSuccess to and from a JSON object with the keys event, type and properties.
 * While reading, fromJson clears one mask bit for event and one for type. It uses the plain
 * constructor when both were seen, and otherwise a reflectively found constructor that takes the
 * mask and is cached after its first lookup. properties must always be present and non-null, and
 * toJson writes all three keys back in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class Props_ConnectSuccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Props.ConnectSuccess>() {
    /**
     * The branch numbers in fromJson are positions in this list: event is 0, type is 1 and
     * properties is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    private val connectSuccessPropertiesAdapter: JsonAdapter<ConnectSuccessProperties> =
        moshi.adapter(ConnectSuccessProperties::class.java, emptySet(), "properties")

    /**
     * Cached so reflection runs only on the first decode that lacks event or type.
     */
    @Volatile
    private var constructorRef: Constructor<Props.ConnectSuccess>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Props.ConnectSuccess").append(')')
    }

    override fun fromJson(reader: JsonReader): Props.ConnectSuccess = reader.run {
        var event: String? = null
        var type: String? = null
        var properties: ConnectSuccessProperties? = null
        // -1 has all 32 bits set. Reading event clears bit 0 and reading type clears bit 1.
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
                2 -> {
                    // null here means the JSON held an explicit null for properties, which is
                    // rejected as unexpectedNull.
                    val _tmp = connectSuccessPropertiesAdapter.fromJson(reader)
                    if (_tmp == null) {
                        throw Util.unexpectedNull("properties", "properties", reader)
                    }
                    properties = _tmp
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        endObject()
        // Matches -4 only when bits 0 and 1 have both been cleared, meaning event and type were
        // both supplied.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Props.ConnectSuccess(
                event!!,
                type!!,
                properties ?: throw Util.missingProperty("properties", "properties", reader)
            )
        } else {
            // For example, JSON that has type but no event leaves the mask at -3, with bit 0 still
            // set. That set bit tells the constructor to use the default for event, while type
            // keeps the value that was read.
            val localConstructor: Constructor<Props.ConnectSuccess> = constructorRef ?:
            Props.ConnectSuccess::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, ConnectSuccessProperties::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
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
     * Throws on a null value instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Props.ConnectSuccess?): Unit  = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("event")
        stringAdapter.toJson(writer, value_.event)
        name("type")
        stringAdapter.toJson(writer, value_.type)
        name("properties")
        connectSuccessPropertiesAdapter.toJson(writer, value_.properties)
        endObject()
    }
}
