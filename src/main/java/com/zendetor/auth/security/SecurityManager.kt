/*
 * Keeps a payment password value behind strong biometrics, using an AES-GCM key in the Android
 * Keystore that needs user authentication for each use. Enabling runs
 * authenticateEncryptPaymentPassword. It initialises a cipher, lets BiometricPrompt unlock it,
 * then stores Base64(iv + ciphertext) in EncryptedSharedManager under
 * "<uuid>_payment_password_sha256". authenticateDecryptPaymentPassword reads that entry back,
 * splits off the IV, and after a second prompt returns the plaintext through the callback. Both
 * flows share one key alias, so encryption must run first, and a regenerated key leaves earlier
 * stored values undecryptable.
 */
package com.zendetor.auth.security

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zendetor.auth.R
import com.zendetor.base.data.ErrorInfo
import com.blankj.utilcode.util.LogUtils
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object SecurityManager {

    private const val TAG = "SecurityManager"

    /**
     * GCM IV length in bytes. The decrypt path assumes the stored value starts with exactly this
     * many IV bytes, matching the 12-byte IV the keystore creates during GCM encryption.
     */
    private const val IV_LEN = 12

    /**
     * GCM tag length in bits, used when initialising decryption, so each stored ciphertext is 16
     * bytes longer than its plaintext.
     */
    private const val T_LEN = 128

    /**
     * Only strong biometrics count, matching what the key and both prompts require, so READY means
     * either prompt below can run.
     */
    fun canAuthenticate(context: Context): BiometricState {
        val biometricManager = BiometricManager.from(context)
        val state = biometricManager.canAuthenticate(BIOMETRIC_STRONG)

        return when (state) {
            BiometricManager.BIOMETRIC_SUCCESS ->
                BiometricState.READY

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                BiometricState.NONE_ENROLLED

            // no hardware, hardware unavailable and any other state
            else -> BiometricState.UNSUPPORTED
        }
    }

    /**
     * Android 11 and up can open enrolment filtered to strong biometrics; older versions fall back
     * to the general settings screen. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * either screen.
     */
    fun openBiometricSettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val dialogIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                putExtra(
                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    BIOMETRIC_STRONG
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(dialogIntent)
        } else {
            val intent = Intent(Settings.ACTION_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Biometric unlock counts as enabled exactly when a non-empty value is stored for this uuid;
     * the key string must stay identical in all four methods that build it.
     */
    fun isOpenBiometricAuthentication(uuid: String): Boolean {
        val key = "${uuid}_payment_password_sha256"
        val encryptPaymentPassword = EncryptedSharedManager.getString(key)
        return !encryptPaymentPassword.isNullOrEmpty()
    }

    /**
     * Only the stored value is removed; the keystore key stays and is reused the next time
     * encryption is enabled.
     */
    fun closeBiometricAuthentication(uuid: String) {
        val key = "${uuid}_payment_password_sha256"
        EncryptedSharedManager.remove(key)
    }

    /**
     * Any exception before the prompt is shown, such as a malformed stored value, an invalidated
     * key or a keystore failure, goes to onError with the generic decrypt-failed ErrorInfo.
     * Failures after authentication come from the prompt callbacks instead.
     */
    fun authenticateDecryptPaymentPassword(
        activity: FragmentActivity,
        uuid: String,
        callback: AuthenticationCallback
    ) {
        try {
            val key = "${uuid}_payment_password_sha256"
            val encryptPaymentPassword = EncryptedSharedManager.getString(key)
            val combined = Base64.decode(encryptPaymentPassword, Base64.NO_WRAP)

            // stored value is iv followed by the cipher text
            val iv = ByteArray(IV_LEN)
            // Example: a stored 64-character string gives 12 IV bytes plus 64 + 16
            // ciphertext-and-tag bytes, 92 in all, so cipherText is 80 bytes. A value shorter than
            // 12 bytes makes this size negative and throws into the outer catch.
            val cipherText = ByteArray(combined.size - IV_LEN)
            System.arraycopy(combined, 0, iv, 0, IV_LEN)
            System.arraycopy(combined, IV_LEN, cipherText, 0, cipherText.size)
            // Re-encoded only because decryptWithCipher takes Base64 text, which it decodes
            // straight back.
            val cipherTextStr = Base64.encodeToString(cipherText, Base64.NO_WRAP)

            val cipher = getCipher()
            val keyAlias = "_particle_auth_payment_"
            // If no key exists under this alias, a new one is generated, and the later doFinal
            // fails tag checking, which is reported as ERROR_DECRYPT.
            val secretKey = getOrGenerateSecretKey(keyAlias)
            // The key requires authentication, so this cipher works only after the prompt succeeds
            // with it wrapped in the CryptoObject.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(T_LEN, iv))

            // With device credentials not allowed, BiometricPrompt requires negative button text.
            // Disabling confirmation lets passive methods such as face unlock finish without an
            // extra tap.
            val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.ac_auth_pay_title))
                .setSubtitle(activity.getString(R.string.ac_auth_pay_subtitle))
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .setConfirmationRequired(false)
                .setNegativeButtonText(activity.getString(R.string.ac_auth_use_payment_password))
            val promptInfo = promptInfoBuilder.build()
            val prompt = BiometricPrompt(activity,
                ContextCompat.getMainExecutor(activity),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        var decryptString = ""
                        try {
                            // The prompt returns the cipher it unlocked; doFinal also verifies the
                            // GCM tag, so a tampered value or a different key throws here.
                            decryptString = decryptWithCipher(result.cryptoObject!!.cipher!!, cipherTextStr)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            callback.onError(ERROR_DECRYPT, e.message)
                        }
                        // After a caught failure decryptString stays empty, so onError is the only
                        // callback in that case.
                        if (decryptString.isNotEmpty()) {
                            callback.onSuccess(decryptString)
                        }
                    }

                    // Dismissal by the negative button or by the user maps to onCancel; every
                    // other code, such as a lockout, is forwarded unchanged.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        LogUtils.e("Biometric Authentication Error: $errorCode, $errString")
                        // ERROR_NEGATIVE_BUTTON = 13, ERROR_USER_CANCELED = 10
                        if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode
                            || BiometricPrompt.ERROR_USER_CANCELED == errorCode) {
                            callback.onCancel()
                        } else {
                            callback.onError(errorCode, errString)
                        }
                    }
                })
            prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        } catch (e: Exception) {
            callback.onError(ErrorInfo.boimetricDecryptFailed.code, ErrorInfo.boimetricDecryptFailed.message)
        }
    }

    /**
     * Unlike the decrypt path, exceptions here other than an invalidated key reach the caller
     * directly.
     */
    fun authenticateEncryptPaymentPassword(
        activity: FragmentActivity,
        uuid: String,
        paymentPasswordHash: String,
        callback: AuthenticationCallback
    ) {
        val cipher = getCipher()
        val keyAlias = "_particle_auth_payment_"
        val secretKey = getOrGenerateSecretKey(keyAlias)
        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        } catch (e: KeyPermanentlyInvalidatedException) {
            val secretKey1 = getOrGenerateSecretKey(keyAlias, true)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey1)
        }
        // The keystore picks a random IV during encrypt init; it is read now because it must be
        // stored in front of the ciphertext for later decryption.
        val iv = cipher.iv

        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.ac_auth_open_biometric_title))
            .setSubtitle(activity.getString(R.string.ac_auth_open_biometric_subtitle))
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setConfirmationRequired(true)
            .setNegativeButtonText(activity.getString(R.string.ac_auth_cancel))
        val promptInfo = promptInfoBuilder.build()
        val prompt = BiometricPrompt(activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The string is Base64 of iv + ciphertext + tag; the same value is stored and
                    // handed to the caller.
                    val encryptString = encryptWithCipher(result.cryptoObject!!.cipher!!, paymentPasswordHash, iv)
                    val key = "${uuid}_payment_password_sha256"
                    EncryptedSharedManager.putString(key, encryptString)
                    callback.onSuccess(encryptString)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    LogUtils.e("Biometric Authentication Error: $errorCode, $errString")
                    // ERROR_NEGATIVE_BUTTON = 13, ERROR_USER_CANCELED = 10
                    if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode
                        || BiometricPrompt.ERROR_USER_CANCELED == errorCode) {
                        callback.onCancel()
                    } else {
                        callback.onError(errorCode, errString)
                    }
                }
            })
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * With iv null the output holds only the ciphertext, which decryption here could not use,
     * since the decrypt path expects the IV prefix.
     */
    private fun encryptWithCipher(cipher: Cipher, plainText: String, iv: ByteArray? = null) : String {
        val plainBytes = plainText.toByteArray(Charsets.UTF_8)
        val cipherText = cipher.doFinal(plainBytes)
        var result = cipherText
        // store iv and result
        if (iv != null) {
            val ivWithResult = ByteArray(iv.size + cipherText.size)
            System.arraycopy(iv, 0, ivWithResult, 0, iv.size)
            System.arraycopy(cipherText, 0, ivWithResult, iv.size, cipherText.size)
            result = ivWithResult
        }
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    private fun decryptWithCipher(cipher: Cipher, cipherText: String) : String {
        val decodeText = Base64.decode(cipherText, Base64.NO_WRAP)
        val plainText = cipher.doFinal(decodeText)
        return String(plainText, Charsets.UTF_8)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun generateKeyGenParameter(keyAlias: String): KeyGenParameterSpec {
        // These parameters must match getCipher's AES/GCM/NoPadding, or cipher init fails.
        val builder = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)
            .setKeySize(256)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setUserConfirmationRequired(false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A timeout of 0 means every cipher operation needs its own strong-biometric
            // authentication, which is why each use goes through a CryptoObject prompt.
            builder.setUserAuthenticationParameters(
                0,KeyProperties.AUTH_BIOMETRIC_STRONG)
        }
        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    private fun getOrGenerateSecretKey(keyAlias: String, flag: Boolean = false) : SecretKey {
        try {
            if (!flag) {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                // Before the keystore is accessed, it MUST be loaded: load(InputStream)
                val key = keyStore.getKey(keyAlias, null)
                if (key != null) {
                    return key as SecretKey
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // generate a SecretKey
        val spec = generateKeyGenParameter(keyAlias)
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(spec)
        Log.d(TAG, "generate SecretKey")
        return keyGenerator.generateKey()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    private fun getCipher() : Cipher {
        // transformation: "algorithm/mode/padding"
        val transformation = KeyProperties.KEY_ALGORITHM_AES + "/" +
                KeyProperties.BLOCK_MODE_GCM + "/" +
                KeyProperties.ENCRYPTION_PADDING_NONE
        return Cipher.getInstance(transformation)
    }

    /**
     * Passed to onError when doFinal fails after successful authentication.
     */
    const val ERROR_DECRYPT = 101
}
