package org.teldevo.dapp.domain

import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The dapp side's WalletConnect listener: every session approval, rejection, deletion and request
 * result the wallets send is passed on, in arrival order, to whoever collects wcEventModels at that
 * moment (nothing is replayed to a later collector).
 */
object ParticleSignDappDelegate : SignClient.DappDelegate {
    private val _wcEventModels = MutableSharedFlow<Sign.Model>(extraBufferCapacity = 64)
    val wcEventModels: SharedFlow<Sign.Model> = _wcEventModels

    override fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession) {
        _wcEventModels.tryEmit(approvedSession)
    }

    override fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession) {
        _wcEventModels.tryEmit(rejectedSession)
    }

    override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) {
        _wcEventModels.tryEmit(deletedSession)
    }

    override fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse) {
        _wcEventModels.tryEmit(response)
    }

    override fun onConnectionStateChange(state: Sign.Model.ConnectionState) {
        _wcEventModels.tryEmit(state)
    }

    override fun onError(error: Sign.Model.Error) {
        _wcEventModels.tryEmit(error)
    }
}
