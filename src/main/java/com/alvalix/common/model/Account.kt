/*
 * Defines an account record that can travel through an Android Parcel. writeToParcel and
 * createFromParcel must handle the same fields in the same order, or reading back will shift every
 * value after the first mismatch.
 */
package com.alvalix.common.model

import android.os.Parcel
import android.os.Parcelable

class Account(
    val publicAddress: String,
    val name: String? = null,
    val url: String? = null,
    val description: String? = null,
    val icons: List<String>? = null,
    val mnemonic: String? = null,
    val chainId: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publicAddress)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(description)
        parcel.writeStringList(icons)
        parcel.writeString(mnemonic)
        // A nullable Long has no direct parcel form, so a 0/1 marker int goes before it. For
        // example, a chainId of 56 writes 1 and then 56, while null writes only 0, and the reader
        // checks the marker first.
        if (chainId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(chainId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
