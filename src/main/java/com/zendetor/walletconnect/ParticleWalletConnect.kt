/*
 * Wraps the WalletConnect Core and Sign clients in a singleton so callers can pair with a dApp,
 * approve or reject session proposals and check setup status. init must run first: it builds app
 * metadata from DAppMetadata, initializes CoreClient with a manual relay connection, opens the
 * relay, then initializes SignClient and installs ParticleWalletDelegate. walletConnectInitSuccess
 * is the shared state here; only the Sign initialization callbacks write it, and
 * isWalletConnectInitSuccess reads it. The URI helpers unwrap an https link's uri parameter before
 * checking for a wc: pairing string.
 */
package com.zendetor.walletconnect

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.DAppMetadata
import com.zendetor.base.model.Eth
import com.zendetor.base.utils.Constants
import com.zendetor.base.utils.Endpoints
import com.zendetor.walletconnect.domain.ParticleWalletDelegate
import com.zendetor.walletconnect.jsonrpc.JsonRpcError
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.walletconnect.sign.client.SignInterface
import com.blankj.utilcode.util.LogUtils
import timber.log.Timber

object ParticleWalletConnect {
    /**
     * Makes every init call after the first do nothing, even when the first setup failed, because
     * nothing shown resets it.
     */
    private var isInit: Boolean = false

    /**
     * Reads false until SignClient reports success, so it can still be false just after init
     * returns.
     */
    internal var walletConnectInitSuccess: Boolean = false

    fun init(application: Application, dAppData: DAppMetadata) {
        if (!isInit) {
            walletConnectInitSuccess = false
            isInit = true

            // The second argument is the production relay address, with the project id carried as
            // a query parameter.
            val relayServerUrl = Endpoints.url("walletconnect.relay",
                "wss://${Constants.WALLET_CONNECT_PROD_RELAY_URL}?projectId=${ParticleNetwork.walletConnectProjectId}")
            // With MANUAL, the relay is opened by the explicit relay.connect call below.
            val connectionType = ConnectionType.MANUAL
            // Only the single dApp icon is passed, wrapped in a one-element list.
            val appMetaData: Core.Model.AppMetaData = Core.Model.AppMetaData(
                name = dAppData.name,
                description = dAppData.description,
                url = dAppData.url,
                icons = listOf(dAppData.icon),
                redirect = dAppData.redirect
            )
            CoreClient.initialize(
                metaData = appMetaData,
                relayServerUrl = relayServerUrl,
                connectionType = connectionType,
                application = application,
                onError = { error ->
                    Log.e("ParticleConnect", error.throwable.stackTraceToString())
                }
            )

            // Connection errors are only logged, and init still goes on to set up SignClient.
            CoreClient.relay.connect {
                Timber.e(it.throwable)
            }

            // Sign is built on the CoreClient set up above, so this step must come after
            // CoreClient.initialize.
            val init = Sign.Params.Init(core = CoreClient)
            SignClient.initialize(
                init,
                onSuccess = {
                    walletConnectInitSuccess = true
                    Log.e("ParticleConnect", "initialize success")
                },
                onError = { error ->
                    walletConnectInitSuccess = false
                    Log.e("ParticleConnect", error.throwable.stackTraceToString())
                }
            )

            // A later setWalletDelegate call can replace this default delegate.
            SignClient.setWalletDelegate(ParticleWalletDelegate)
        }
    }

    fun setDappDelegate(delegate: SignInterface.DappDelegate) {
        SignClient.setDappDelegate(delegate)
    }

    fun setWalletDelegate(delegate: SignInterface.WalletDelegate) {
        SignClient.setWalletDelegate(delegate)
    }

    /**
     * Success and failure are only logged, so the caller gets no result back from pairing.
     */
    fun connect(uri: String) {
        LogUtils.d("connect:$uri")
        val pair =
            Core.Params.Pair(uri)
        CoreClient.Pairing.pair(
            pair,
            {
                LogUtils.d("connect:$it")
            },
            {
                LogUtils.e(it.throwable.stackTraceToString())
            }
        )
    }

    /**
     * Approves a proposal with exactly one namespace entry, for example eip155 mapped to the given
     * chains and accounts; methods and events default to the Eth lists.
     */
    fun approveSession(
        proposerPublicKey: String,
        namespace: String,
        accounts: List<String>,
        chains: List<String>,
        methods: List<String> = Eth.defaultMethods,
        events: List<String> = Eth.defaultEvents,
    ) {
        val sessionNamespace = mapOf(
            namespace to Sign.Model.Namespace.Session(
                chains = chains,
                accounts = accounts,
                methods = methods,
                events = events
            )
        )
        val approveParams = Sign.Params.Approve(
            proposerPublicKey = proposerPublicKey,
            namespaces = sessionNamespace
        )
        // Only failures are reported, and only to the log.
        SignClient.approveSession(approveParams) { error ->
            LogUtils.e(error.throwable.stackTraceToString())
        }
    }

    fun disconnect(context: Context, topic: String) {
    }

    fun delWCSessionStoreItem(topic: String) {
    }

    fun sendFailedResponse(topic: String, error: JsonRpcError) {
    }

    fun <T> sendSuccessResponse(topic: String, result: T) {
        LogUtils.d("sendSuccessResponse")
    }

    /**
     * Declines a proposal, sending the literal rejected unless the caller gives another reason.
     */
    fun rejectSession(
        proposerPublicKey: String,
        rejectionReason: String = "rejected",
    ) {
        val rejectionParams = Sign.Params.Reject(
            proposerPublicKey = proposerPublicKey,
            reason = rejectionReason
        )
        SignClient.rejectSession(rejectionParams) { error ->
            LogUtils.e(error.throwable.stackTraceToString())
        }
    }

    /**
     * An https link whose uri parameter decodes to wc:abc@2 returns wc:abc@2. Any other input, or
     * an https link without that parameter, comes back unchanged.
     */
    fun parseWCUri(url: String): String {
        var hrefUrl = url
        if (hrefUrl.startsWith("https://")) {
            val query = Uri.parse(hrefUrl).getQueryParameter("uri")
            if (query != null) {
                hrefUrl = query
            }
        }
        return hrefUrl
    }

    fun isWCUri(url: String): Boolean {
        val hrefUrl = parseWCUri(url)
        if (hrefUrl.startsWith("wc:")) {
            val uri = Uri.parse(hrefUrl.replace("wc:", "wc://"))
            if (!uri.userInfo.isNullOrBlank() && !uri.host.isNullOrBlank()) {
                return true
            }
        }
        return false
    }

    /**
     * Reflects only Sign initialization: false before init, after a Sign error, or while its
     * callback is still pending.
     */
    fun isWalletConnectInitSuccess(): Boolean {
        return walletConnectInitSuccess
    }
}
