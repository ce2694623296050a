/*
 * Holds one JSON-RPC method string per constant in value; because value is a var, assigning it
 * changes that constant's string for every user in the process.
 */
package com.zendetor.erc4337.aa

enum class BiconomyReqBodyMethod(var value: String) {
    particleBiconomyGetSmartAccount("particle_aa_getSmartAccount"),
    particleAAGetFeeQuotes("particle_aa_getFeeQuotes"),
    particleAAcreateUserOp("particle_aa_createUserOp"),
    particleAASendUserOp("particle_aa_sendUserOp"),
    particleAAGetSmartAccountSignature("particle_aa_getSmartAccountSignature"),
    particleAAGetWebAuthnSignature("particle_aa_getWebAuthnSignature");
}
