/*
 * Parcels a user operation, its hash and one fee quote as three consecutive blocks: the UserOp
 * fields, the hash string, then the FeeQuote fields.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

data class VerifyingPaymasterNative(
    val userOp: UserOp,
    val userOpHash: String,
    val feeQuote: FeeQuote
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userOp.writeToParcel(parcel, flags)
        parcel.writeString(userOpHash)
        feeQuote.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyingPaymasterNative> {
        override fun createFromParcel(parcel: Parcel): VerifyingPaymasterNative {
            // Reads in write order. The blocks carry no lengths or markers, so a layout mismatch
            // in UserOp or FeeQuote corrupts every later read.
            return VerifyingPaymasterNative(
                UserOp.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                FeeQuote.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VerifyingPaymasterNative?> {
            return arrayOfNulls(size)
        }
    }
}
