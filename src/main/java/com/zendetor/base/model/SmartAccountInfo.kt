/*
 * Describes a smart account with its chain, addresses, deployment flag, version and optional
 * passkey data. Gson reads the properties by name, except the two passkey fields, which are bound
 * by @SerializedName. The class and every property are open, so subclasses can override them, and
 * the hand-written toString lists all sixteen properties.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

/**
 * This is a plain open class, not a data class, so equals and hashCode stay identity-based and
 * toString has to be written by hand.
 */
open class SmartAccountInfo(
    open val chainId: Long,
    open val createdAt: Long,
    open val entryPointAddress: String,
    open val eoaAddress: String,
    open val factoryAddress: String?,
    open val fallBackHandlerAddress: String?,
    open val implementationAddress: String?,
    open val index: Int,
    open val isDeployed: Boolean,
    open val owner: String,
    open val smartAccountAddress: String,
    open val updatedAt: Long,
    open val version: String,
    open val name: String,
    @SerializedName("passkeyPublickey") open val passkeyPublicKey: String?,
    @SerializedName("passkeyCredentialId") open val passkeyCredentialId: String?
) {
    override fun toString(): String {
        // String properties are wrapped in single quotes. That includes the nullable passkey
        // fields, so a null passkeyPublicKey prints as 'null', while a null factoryAddress prints
        // as bare null.
        return "SmartAccountInfo(" +
                "chainId=$chainId, " +
                "createdAt=$createdAt, " +
                "entryPointAddress='$entryPointAddress', " +
                "eoaAddress='$eoaAddress', " +
                "factoryAddress=$factoryAddress, " +
                "fallBackHandlerAddress=$fallBackHandlerAddress, " +
                "implementationAddress=$implementationAddress, " +
                "index=$index, " +
                "isDeployed=$isDeployed, " +
                "owner='$owner', " +
                "smartAccountAddress='$smartAccountAddress', " +
                "updatedAt=$updatedAt, " +
                "version='$version', " +
                "name='$name', " +
                "passkeyCredentialId='$passkeyCredentialId' " +
                "passkeyPublicKey='$passkeyPublicKey'" +
                ")"
    }
}
