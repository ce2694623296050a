/*
 * Parcels a user operation with its hash, using the same layout as the gasless variant: UserOp
 * fields first, then the hash string.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

data class VerifyingPaymasterToken(
    val userOp: UserOp,
    var userOpHash: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userOp.writeToParcel(parcel, flags)
        // userOpHash is var, so the value written is whatever it holds at the moment of writing.
        parcel.writeString(userOpHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyingPaymasterToken> {
        override fun createFromParcel(parcel: Parcel): VerifyingPaymasterToken {
            // Reads must follow write order, with the UserOp block first. A null hash in the
            // parcel throws at the !!.
            return VerifyingPaymasterToken(
                UserOp.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VerifyingPaymasterToken?> {
            return arrayOfNulls(size)
        }
    }
}
