/*
 * Holds one smart account record, passes every field up to the SmartAccountInfo base constructor
 * and makes the record Parcelable so it can travel in an Android Parcel. writeToParcel writes the
 * sixteen fields in a fixed order, and Creator reads them back in exactly that order through
 * CREATOR. Adding, removing or reordering a field means changing both methods the same way, or
 * later fields will be read into the wrong slots.
 */
package com.zendetor.erc4337.infrastructure.db.table

import android.os.Parcel
import android.os.Parcelable
import com.zendetor.base.model.SmartAccountInfo

data class SmartAccountInfoTable(
    override val chainId: Long,
    override val createdAt: Long,
    override val entryPointAddress: String,
    override val eoaAddress: String,
    override val factoryAddress: String,
    override val fallBackHandlerAddress: String,
    override val implementationAddress: String,
    override val index: Int,
    override val isDeployed: Boolean,
    override val owner: String,
    override val smartAccountAddress: String,
    override val updatedAt: Long,
    override val version: String,
    override val name: String,
    override val passkeyPublicKey: String,
    override val passkeyCredentialId: String
) : SmartAccountInfo(
    chainId,
    createdAt,
    entryPointAddress,
    eoaAddress,
    factoryAddress,
    fallBackHandlerAddress,
    implementationAddress,
    index,
    isDeployed,
    owner,
    smartAccountAddress,
    updatedAt,
    version,
    name,
    passkeyPublicKey,
    passkeyCredentialId
), Parcelable {

    // Parcelable implementation
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(chainId)
        parcel.writeLong(createdAt)
        parcel.writeString(entryPointAddress)
        parcel.writeString(eoaAddress)
        parcel.writeString(factoryAddress)
        parcel.writeString(fallBackHandlerAddress)
        parcel.writeString(implementationAddress)
        parcel.writeInt(index)
        // Booleans are stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isDeployed) 1 else 0)
        parcel.writeString(owner)
        parcel.writeString(smartAccountAddress)
        parcel.writeLong(updatedAt)
        parcel.writeString(version)
        parcel.writeString(name)
        parcel.writeString(passkeyPublicKey)
        parcel.writeString(passkeyCredentialId)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartAccountInfoTable> = Creator()
    }

    // Reads the fields in the same order writeToParcel writes them
    class Creator : Parcelable.Creator<SmartAccountInfoTable> {
        override fun createFromParcel(parcel: Parcel): SmartAccountInfoTable {
            // writeToParcel only writes non-null Strings, so each !! holds for data written by it.
            // A parcel with a null in a string slot throws NullPointerException here.
            return SmartAccountInfoTable(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SmartAccountInfoTable?> {
            return arrayOfNulls(size)
        }
    }

}
