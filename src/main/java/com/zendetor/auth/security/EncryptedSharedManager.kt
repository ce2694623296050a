/*
 * Holds one SharedPreferences object, built by initialize, that backs every read and write here.
 * initialize tries to create EncryptedSharedPreferences protected by a 256-bit AES-GCM master key
 * in the Android Keystore, with entry names encrypted by AES256_SIV and values encrypted by
 * AES256_GCM. If any exception is thrown, it falls back to an ordinary private preferences file.
 * Because that file has a different name, entries written to the encrypted store cannot be read
 * after a fallback, and reads return their defaults.
 */
package com.zendetor.auth.security

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object  EncryptedSharedManager {

    /**
     * Calling any method before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences

    fun initialize(context: Context) {
        try {
            val keyGenSpec = KeyGenParameterSpec.Builder(
                "_particle_auth_",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(false)
                .setKeySize(256)
                .build()

            // The spec's alias is the same alias given to MasterKey.Builder, which the builder
            // requires.
            val masterKey = MasterKey.Builder(context, "_particle_auth_")
                .setKeyGenParameterSpec(keyGenSpec)
                .setUserAuthenticationRequired(false)
                .build()
            sharedPreferences = EncryptedSharedPreferences.create(
                context,
                "particle_encrypted",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            sharedPreferences = context.getSharedPreferences(
                "_particle_auth_encrypted", Context.MODE_PRIVATE
            )
        }
    }

    fun putString(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        // apply updates memory right away and writes to disk asynchronously.
        editor.apply()
    }

    fun getString(key: String, defValue: String? = null): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun cleanAll() {
        val edit = sharedPreferences.edit()
        edit.clear().apply()
    }

    fun remove(key: String) {
        val edit = sharedPreferences.edit()
        edit.remove(key).apply()
    }
}
