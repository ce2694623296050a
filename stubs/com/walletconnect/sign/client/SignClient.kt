// Stand-in for the WalletConnect Sign SDK's SignClient (sign): hands every call to this app's
// WalletConnectPeer, which CoreClient.initialize creates.
package com.walletconnect.sign.client

import com.walletconnect.android.CoreClient

object SignClient : SignInterface {
    interface WalletDelegate : SignInterface.WalletDelegate
    interface DappDelegate : SignInterface.DappDelegate

    /**
     * The init argument and its core are ignored and nothing is set up; the call only reports
     * whether CoreClient is initialized, unlike the public SignClient, which sets up its Sign
     * engine here.
     */
    override fun initialize(init: Sign.Params.Init, onSuccess: () -> Unit, onError: (Sign.Model.Error) -> Unit) {
        if (CoreClient.isInitialized()) onSuccess() else onError(Sign.Model.Error(IllegalStateException("CoreClient is not initialized")))
    }

    override fun setWalletDelegate(delegate: SignInterface.WalletDelegate) {
        CoreClient.peer.walletDelegate = delegate
    }

    override fun setDappDelegate(delegate: SignInterface.DappDelegate) {
        CoreClient.peer.dappDelegate = delegate
    }

    override fun connect(connect: Sign.Params.Connect, onSuccess: () -> Unit, onError: (Sign.Model.Error) -> Unit) =
        CoreClient.peer.connect(connect, onSuccess, onError)

    override fun approveSession(approve: Sign.Params.Approve, onError: (Sign.Model.Error) -> Unit) =
        CoreClient.peer.approve(approve, onError)

    override fun rejectSession(reject: Sign.Params.Reject, onError: (Sign.Model.Error) -> Unit) =
        CoreClient.peer.reject(reject, onError)

    override fun request(request: Sign.Params.Request, onError: (Sign.Model.Error) -> Unit) =
        CoreClient.peer.request(request, onError)

    override fun disconnect(
        disconnect: Sign.Params.Disconnect,
        onSuccess: (Sign.Params.Disconnect) -> Unit,
        onError: (Sign.Model.Error) -> Unit,
    ) = CoreClient.peer.disconnect(disconnect, onSuccess, onError)

    override fun getActiveSessionByTopic(topic: String): Sign.Model.Session? = CoreClient.peer.session(topic)
}
