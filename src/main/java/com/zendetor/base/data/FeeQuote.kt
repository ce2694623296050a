/*
 * Holds a quoted fee, a balance and the fee's token details, written to an Android Parcel;
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

data class FeeQuote(
    val balance: String,
    val fee: String,
    val tokenInfo: FeeQuoteTokenInfo
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        parcel.writeString(fee)
        // The token fields follow with no presence flag, so createFromParcel reads them straight
        // after fee.
        tokenInfo.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FeeQuote> {
        override fun createFromParcel(parcel: Parcel): FeeQuote {
            return FeeQuote(
                parcel.readString()!!,
                parcel.readString()!!,
                FeeQuoteTokenInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FeeQuote?> {
            return arrayOfNulls(size)
        }
    }
}
