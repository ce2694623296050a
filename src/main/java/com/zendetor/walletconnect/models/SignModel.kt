/*
 * Holds one signing request from a peer, with its topic, request id, method, chain, params and
 * optional peer details, and moves it through an Android Parcel. writeToParcel writes the eight
 * strings in declaration order, and createFromParcel reads them back by position in that same
 * order, so reordering either side shifts every later field.
 */
package com.zendetor.walletconnect.models

import android.os.Parcel
import android.os.Parcelable

data class SignModel(
    val topic: String,
    val icon: String?,
    val url: String?,
    val peerName: String?,
    val requestId: String,
    val params: String?,
    val chain: String?,
    val method: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignModel> = Creator()
    }

    class Creator : Parcelable.Creator<SignModel> {
        override fun createFromParcel(parcel: Parcel): SignModel {
            // topic, requestId and method are asserted non-null on read and throw if a null was
            // written for them; the other five may come back null.
            return SignModel(
                topic = parcel.readString()!!,
                icon = parcel.readString(),
                url = parcel.readString(),
                peerName = parcel.readString(),
                requestId = parcel.readString()!!,
                params = parcel.readString(),
                chain = parcel.readString(),
                method = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic)
        parcel.writeString(icon)
        parcel.writeString(url)
        parcel.writeString(peerName)
        parcel.writeString(requestId)
        parcel.writeString(params)
        parcel.writeString(chain)
        parcel.writeString(method)
    }
}
