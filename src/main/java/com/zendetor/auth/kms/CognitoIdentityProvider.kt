/*
 * Supplies AWS Cognito credentials for a fixed identity id by exchanging the given logins for an
 * OpenID token once, through an anonymous Cognito identity client, and caching that token. The
 * client is exposed so a credentials provider can reuse it alongside this provider. Pool id and
 * refresh return null, the listener hooks do nothing, and the identity always reports as
 * authenticated.
 */
package com.zendetor.auth.kms

import com.amazonaws.AmazonWebServiceRequest
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AWSCognitoIdentityProvider
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.IdentityChangedListener
import com.amazonaws.regions.Region
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.util.VersionInfoUtils
import com.zendetor.base.utils.Endpoints

class CognitoIdentityProvider(
    private val identityId: String,
    region: Region,
    private val logins: MutableMap<String, String>
) : AWSCognitoIdentityProvider {

    internal val cib: AmazonCognitoIdentityClient
    /**
     * Cached OpenID token; once set, every later getToken call returns it, and nothing in this
     * class clears or expires it.
     */
    private var token: String? = null

    init {
        cib = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
        cib.setRegion(region)
        // The endpoint comes from Endpoints.url keyed by "cognito", given the region's standard
        // cognito-identity endpoint.
        cib.setEndpoint(Endpoints.url("cognito", region.getServiceEndpoint("cognito-identity")))
    }

    override fun getToken(): String? {
        if (token == null) {
            val tokenRequest: com.amazonaws.services.cognitoidentity.model.GetOpenIdTokenRequest =
                com.amazonaws.services.cognitoidentity.model.GetOpenIdTokenRequest()
                    .withIdentityId(this.identityId)
                    .withLogins(this.logins)
            appendUserAgent(tokenRequest, VersionInfoUtils.getUserAgent())
            val tokenResult: com.amazonaws.services.cognitoidentity.model.GetOpenIdTokenResult =
                cib.getOpenIdToken(tokenRequest)
            // A different identity id in the result goes to identityChanged, which does nothing
            // here, so identityId keeps its constructor value.
            if (tokenResult.getIdentityId() != this.identityId)
                identityChanged(tokenResult.getIdentityId())
            token = tokenResult.getToken()
        }
        return this.token
    }

    private fun appendUserAgent(request: AmazonWebServiceRequest, userAgent: String) {
        request.requestClientOptions.appendUserAgent(userAgent)
    }

    override fun getIdentityId(): String? {
        return this.identityId
    }

    /**
     * Replaces the contents of the stored logins map in place, so the map object passed to the
     * constructor changes as well; a token that is already cached is not fetched again.
     */
    override fun setLogins(loginsMap: Map<String, String>) = with(loginsMap) {
        this@CognitoIdentityProvider.logins.clear()
        this@CognitoIdentityProvider.logins.putAll(this)
    }

    override fun getLogins(): Map<String, String> {
        return this.logins
    }

    override fun getIdentityPoolId(): String? {
        return null
    }

    /**
     * Returns null without contacting Cognito; only getToken makes a request.
     */
    override fun refresh(): String? {
        return null
    }

    override fun isAuthenticated(): Boolean {
        return true
    }

    override fun registerIdentityChangedListener(listener: IdentityChangedListener?) {
    }

    override fun unregisterIdentityChangedListener(listener: IdentityChangedListener?) {
    }

    override fun identityChanged(newIdentity: String?) = Unit

    override fun clearListeners()= Unit
}
