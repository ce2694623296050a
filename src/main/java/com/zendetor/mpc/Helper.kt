/*
 * Thin synchronous wrappers over native encryption, decryption and password hashing; each passes
 * the native result to ServerErrorHandler.checkAndThrow and returns it unchanged, while a null
 * result throws NullPointerException.
 */
package com.zendetor.mpc

import com.zendetor.mpc.utils.ServerErrorHandler

object Helper {
    fun encryptData(plaintext: String, key: String): String {
        val result = MPCNative.encrypt(plaintext, key)
        ServerErrorHandler.checkAndThrow(result!!)
        return result
    }

    fun generateKey(password: String, uuid: String): String {
        val result = MPCNative.hashPassword(password, uuid)
        ServerErrorHandler.checkAndThrow(result!!)
        return result
    }

    fun decryptData(ciphertext: String, key: String): String {
        val result = MPCNative.decrypt(ciphertext, key)
        ServerErrorHandler.checkAndThrow(result!!)
        return result
    }
}
