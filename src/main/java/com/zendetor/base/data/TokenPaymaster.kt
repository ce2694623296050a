/*
 * Carries a paymaster address and its list of fee quotes across Android Parcels. It writes the
 * address, then the list size, then each quote, and createFromParcel reads them back in that same
 * order.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

data class TokenPaymaster(
    val tokenPaymasterAddress: String,
    val feeQuotes: List<FeeQuote>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenPaymasterAddress)
        // The size tells createFromParcel how many FeeQuote blocks follow. An empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(feeQuotes.size)
        for (quote in feeQuotes) {
            quote.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenPaymaster> {
        override fun createFromParcel(parcel: Parcel): TokenPaymaster {
            // The !! throws NullPointerException if the parcel holds a null address.
            val tokenPaymasterAddress = parcel.readString()!!
            val size = parcel.readInt()
            val feeQuotes = ArrayList<FeeQuote>(size)
            for (i in 0 until size) {
                feeQuotes.add(FeeQuote.CREATOR.createFromParcel(parcel))
            }
            return TokenPaymaster(tokenPaymasterAddress, feeQuotes)
        }

        override fun newArray(size: Int): Array<TokenPaymaster?> {
            return arrayOfNulls(size)
        }
    }
}
