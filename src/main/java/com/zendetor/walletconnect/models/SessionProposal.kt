/*
 * Carries a session proposal's pairing topic, proposer metadata, icons, optional properties,
 * public key and relay settings, and turns it into an Android Parcel and back. writeToParcel
 * writes the fields in a fixed order, and the Creator's createFromParcel reads them back by
 * position in that same order, so any change to one side must be made to the other too. The icon
 * list and the property map are each written as a count followed by their entries, so the reader
 * knows how many items to take before moving on to the next field.
 */
package com.zendetor.walletconnect.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.net.URI

data class SessionProposal(
    val pairingTopic: String,
    val name: String,
    val description: String,
    val url: String,
    val icons: List<URI>,
    val redirect: String,
    val properties: Map<String, String>?,
    val proposerPublicKey: String,
    val relayProtocol: String,
    val relayData: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionProposal> = Creator()
    }

    class Creator : Parcelable.Creator<SessionProposal> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SessionProposal {
            val pairingTopic = parcel.readString()
            val name = parcel.readString()
            val description = parcel.readString()
            val url = parcel.readString()
            val iconsSize = parcel.readInt()
            val iconList = ArrayList<Serializable?>(iconsSize)
            // Reads exactly the count written by writeToParcel: for example, two icons are stored
            // as 2 followed by two serialized URIs.
            repeat(iconsSize) {
                iconList.add(parcel.readSerializable())
            }
            val redirect = parcel.readString()
            // A zero flag marks a null properties map
            val hasProperty = parcel.readInt()
            var propMap: LinkedHashMap<String?, String?>? = null
            if (hasProperty != 0) {
                val propertySize = parcel.readInt()
                // The written size only presizes the map, and LinkedHashMap keeps the entries in
                // the order they were written.
                propMap = LinkedHashMap(propertySize)
                repeat(propertySize) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    propMap[key] = value
                }
            }
            val proposerPublicKey = parcel.readString()
            val relayProtocol = parcel.readString()
            // relayData is the only field read back as nullable; every other string is asserted
            // with !! and throws if a null was written for it.
            val relayData = parcel.readString()
            return SessionProposal(
                pairingTopic!!,
                name!!,
                description!!,
                url!!,
                iconList as List<URI>,
                redirect!!,
                propMap as Map<String, String>?,
                proposerPublicKey!!,
                relayProtocol!!,
                relayData,
            )
        }

        override fun newArray(size: Int): Array<SessionProposal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pairingTopic)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(url)
        // The count goes first so that createFromParcel knows how many serializable entries
        // follow.
        parcel.writeInt(icons.size)
        icons.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeString(redirect)
        // A present map writes the flag 1, then its size, then the key/value pairs; an empty map
        // writes 1 and 0, so it reads back as empty rather than null.
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(properties.size)
            properties.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeString(proposerPublicKey)
        parcel.writeString(relayProtocol)
        parcel.writeString(relayData)
    }
}
