/*
 * Flattens a user operation of eleven string fields into a Parcel and rebuilds it. Fields are
 * written and read in one fixed order that must match on both sides.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

data class UserOp(
    val callData: String,
    val callGasLimit: String,
    val initCode: String,
    val maxFeePerGas: String,
    val maxPriorityFeePerGas: String,
    val nonce: String,
    val paymasterAndData: String,
    val preVerificationGas: String,
    val sender: String,
    var signature: String?,
    val verificationGasLimit: String
) : Parcelable {

    /**
     * This order must match the argument order in createFromParcel. Adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callData)
        parcel.writeString(callGasLimit)
        parcel.writeString(initCode)
        parcel.writeString(maxFeePerGas)
        parcel.writeString(maxPriorityFeePerGas)
        parcel.writeString(nonce)
        parcel.writeString(paymasterAndData)
        parcel.writeString(preVerificationGas)
        parcel.writeString(sender)
        // signature is the only nullable field, so it may be written as null. It is also var, so
        // the value written is whatever it holds when this runs.
        parcel.writeString(signature)
        parcel.writeString(verificationGasLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOp> {
        override fun createFromParcel(parcel: Parcel): UserOp {
            // Every read except the signature asserts with !!. A parcel holding null in any other
            // slot throws NullPointerException.
            return UserOp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserOp?> {
            return arrayOfNulls(size)
        }
    }
}
