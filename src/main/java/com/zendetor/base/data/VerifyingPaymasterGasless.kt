/*
 * Pairs a user operation with its hash for parcelling. The UserOp fields are written first and the
 * hash string after them.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

data class VerifyingPaymasterGasless(
    val userOp: UserOp,
    val userOpHash: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the UserOp fields inline with no marker around them, so createFromParcel must
        // read them with UserOp.CREATOR before reading the hash.
        userOp.writeToParcel(parcel, flags)
        parcel.writeString(userOpHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyingPaymasterGasless> {
        override fun createFromParcel(parcel: Parcel): VerifyingPaymasterGasless {
            return VerifyingPaymasterGasless(
                UserOp.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VerifyingPaymasterGasless?> {
            return arrayOfNulls(size)
        }
    }
}
