/*
 * Describes the token a fee is quoted in, written to a Parcel as six values in declaration order
 * that createFromParcel reads back in that same order.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

data class FeeQuoteTokenInfo(
    val address: String,
    val chainId: Long,
    val decimals: Int,
    val logoURI: String,
    val name: String,
    val symbol: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // The long and int values must be read with readLong then readInt in this order, since a
        // swapped read shifts every later field.
        parcel.writeLong(chainId)
        parcel.writeInt(decimals)
        parcel.writeString(logoURI)
        parcel.writeString(name)
        parcel.writeString(symbol)
    }

    companion object CREATOR : Parcelable.Creator<FeeQuoteTokenInfo> {
        override fun createFromParcel(parcel: Parcel): FeeQuoteTokenInfo {
            return FeeQuoteTokenInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FeeQuoteTokenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
