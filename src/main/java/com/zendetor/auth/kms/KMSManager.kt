/*
 * Wraps AWS KMS for a Cognito-authenticated user. It lazily builds one shared KMS client from a
 * CognitoResult, then generates AES-256 data keys and decrypts ciphertexts, with Base64 strings at
 * both ends. Both operations retry once after a NotAuthorizedException: they log in to Cognito
 * again through ParticleApi, rebuild the client and repeat the request. The client lives in this
 * object and is reused across calls until such a retry replaces it.
 */
package com.zendetor.auth.kms

import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.amazonaws.services.kms.AWSKMSClient
import com.amazonaws.services.kms.model.DecryptRequest
import com.amazonaws.services.kms.model.GenerateDataKeyRequest
import com.amazonaws.services.kms.model.GenerateDataKeyResult
import com.amazonaws.util.Base64
import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.DataKey
import com.zendetor.base.utils.Endpoints
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object KMSManager {

    /**
     * Null until the first call; later calls reuse it even when they are given a different
     * CognitoResult.
     */
    private var kmsClient: AWSKMSClient? = null

    private suspend fun createKMSClient(cognito: CognitoResult) = withContext(Dispatchers.IO) {
        // Regions.fromName throws for a region name it does not know, so the client is then never
        // built.
        val region = Region.getRegion(Regions.fromName(cognito.region))
        val identityId = cognito.identityId
        // The id token is passed as the login for the Cognito identity provider key, and
        // CognitoIdentityProvider exchanges it for an OpenID token.
        val idToken: MutableMap<String, String> =
            mutableMapOf(
                "cognito-identity.amazonaws.com" to cognito.idToken
            )
        val cib = CognitoIdentityProvider(identityId, region, idToken)
        val regions = Regions.fromName(cognito.region)
        val provider = CognitoCredentialsProvider(cib, cib.cib)
        kmsClient = AWSKMSClient(provider)
        kmsClient?.setRegion(region)
        // The KMS endpoint is resolved through Endpoints.url, as the Cognito endpoint is.
        kmsClient?.setEndpoint(Endpoints.url("kms", region.getServiceEndpoint("kms")))
    }

    suspend fun generateDataKey(cognito: CognitoResult): DataKey = withContext(Dispatchers.IO) {
        if (kmsClient == null) {
            createKMSClient(cognito)
        }
        val response: GenerateDataKeyResult = try {
            val request = GenerateDataKeyRequest()
            request.keyId = cognito.kmsKeyId
            request.keySpec = "AES_256"
            kmsClient!!.generateDataKey(request)
        }catch (e: Exception){
            // Any other error is printed and rethrown, and a failure during the retry also
            // propagates to the caller.
            if (e !is NotAuthorizedException) {
                e.printStackTrace()
                throw e
            }else {
                // Cognito credentials rejected: log in again and retry with a new client
                val cAfter = ParticleApi.loginCognito()
                createKMSClient(cAfter)
                val request = GenerateDataKeyRequest()
                request.keyId = cAfter.kmsKeyId
                request.keySpec = "AES_256"
                kmsClient!!.generateDataKey(request)
            }
        }
        // ciphertextBlob is the key encrypted under kmsKeyId and plaintext is the raw key; DataKey
        // receives both as Base64, encrypted first.
        val encryptedkey = String(Base64.encode(response.ciphertextBlob.array()))
        val plaintextkey = String(Base64.encode(response.plaintext.array()))

        return@withContext DataKey(encryptedkey, plaintextkey)
    }

    /**
     * ciphertext must be Base64 of a KMS blob; the result is the Base64 of the decrypted bytes,
     * not the decoded text.
     */
    suspend fun decrypt(cognito: CognitoResult, ciphertext: String): String = withContext(Dispatchers.IO) {
        if (kmsClient == null) {
            createKMSClient(cognito)
        }
        try {
            decryptWithClient(cognito, ciphertext)
        }catch (e: Exception) {
            if (e !is NotAuthorizedException) {
                e.printStackTrace()
                throw e
            }
            // Cognito credentials rejected: log in again and retry with a new client
            val cAfter = ParticleApi.loginCognito()
            createKMSClient(cAfter)
            // Retries once with fresh credentials. If the retry fails, that exception propagates.
            decryptWithClient(cAfter, ciphertext)
        }
    }

    /** One KMS decrypt with the current client under [cognito]'s key; Base64 in and out. */
    private fun decryptWithClient(cognito: CognitoResult, ciphertext: String): String {
        val request = DecryptRequest()
        request.keyId = cognito.kmsKeyId
        request.ciphertextBlob = ByteBuffer.wrap(Base64.decode(ciphertext))
        // Both callers create the client before calling this, so the non-null assertion holds.
        val response = kmsClient!!.decrypt(request)
        return String(Base64.encode(response.plaintext.array()))
    }

}
