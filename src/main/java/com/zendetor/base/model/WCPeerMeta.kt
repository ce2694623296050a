/*
 * Moves peer metadata (project id, name, icon, url, description, plus optional redirect and verify
 * links) between Android components as a Parcelable. writeToParcel writes the seven strings in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two lists must always change together.
 */
package com.zendetor.base.model

import android.os.Parcel
import android.os.Parcelable

data class WCPeerMeta(
    val walletConnectProjectId: String,
    val name: String,
    val icon: String,
    val url: String,
    val description: String,
    val redirect: String? = null,
    val verifyUrl: String? = null
) : Parcelable {
    /**
     * Reads each field by position alone. The first five properties are non-null, so
     * readString()!! throws if a null sits in any of those slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletConnectProjectId)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(url)
        parcel.writeString(description)
        parcel.writeString(redirect)
        parcel.writeString(verifyUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WCPeerMeta> {
        override fun createFromParcel(parcel: Parcel): WCPeerMeta {
            return WCPeerMeta(parcel)
        }

        override fun newArray(size: Int): Array<WCPeerMeta?> {
            return arrayOfNulls(size)
        }
    }
}
