/*
 * Holds a key pair plus an address, session and other public key, which stay empty until connected
 * sets all three; toString gives the Gson JSON of every field.
 */
package com.vellenor.adapter.model

import com.blankj.utilcode.util.GsonUtils

data class AccountInfo(
    val publicKey: String,
    val secretKey: String,
    var address: String = "",
    var session: String = "",
    var otherPublicKey: String = "",
) {
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }

    fun connected(address: String,session: String,otherPublicKey: String){
        this.address = address
        this.session = session
        this.otherPublicKey = otherPublicKey
    }
}
