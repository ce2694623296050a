/*
 * Bundles up to three paymaster quotes for parceling. The native quote is always present, while
 * the gasless and token quotes may be null. Each nullable member is preceded by an int flag, 0
 * when absent and 1 when present, and the reader checks that flag before parsing the member.
 */
package com.zendetor.base.data

import android.os.Parcel
import android.os.Parcelable

data class FeeQuotesResult(
    val verifyingPaymasterGasless: VerifyingPaymasterGasless?,
    val verifyingPaymasterNative: VerifyingPaymasterNative,
    val tokenPaymaster: TokenPaymaster?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (verifyingPaymasterGasless == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            verifyingPaymasterGasless.writeToParcel(parcel, flags)
        }
        verifyingPaymasterNative.writeToParcel(parcel, flags)
        if (tokenPaymaster == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tokenPaymaster.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeeQuotesResult> {
        override fun createFromParcel(parcel: Parcel): FeeQuotesResult {
            return FeeQuotesResult(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    VerifyingPaymasterGasless.createFromParcel(parcel)
                },
                VerifyingPaymasterNative.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    TokenPaymaster.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<FeeQuotesResult?> {
            return arrayOfNulls(size)
        }
    }
}
