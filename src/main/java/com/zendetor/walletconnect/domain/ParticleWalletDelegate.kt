/*
 * Turns WalletConnect sign-client wallet callbacks into one shared stream of session events for
 * collectors. Each session callback logs its model and emits it from a coroutine on an IO-backed
 * supervisor scope, so the callback returns without waiting for collectors. The stream replays the
 * latest model to each new subscriber until clearCache empties that slot. Connection-state changes
 * and errors are only logged.
 */
package com.zendetor.walletconnect.domain

import android.util.Log
import com.walletconnect.sign.client.Sign.Model
import com.walletconnect.sign.client.SignClient.WalletDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object ParticleWalletDelegate : WalletDelegate {
    private const val TAG = "WalletDelegate"
    /**
     * SupervisorJob stops one failed emit coroutine from cancelling the scope and the emits after
     * it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 定义一个 MutableSharedFlow，用于存储 Sign.Model
    private val _wcEventModels = MutableSharedFlow<Model>(replay = 1)

    // 只读的 SharedFlow 接口
    val wcEventModels: SharedFlow<Model> = _wcEventModels

    private var selectedChainAddressId: Int = 1

    init {
        Log.d(TAG, "init")
    }

    override fun onSessionDelete(deletedSession: Model.DeletedSession) {
        Log.d(TAG, "onSessionDelete($deletedSession)")
        // Each callback launches its own coroutine on IO threads, so events sent close together
        // may reach collectors out of arrival order.
        scope.launch {
            // With replay = 1 and no extra buffer, emit suspends until every current subscriber
            // takes the value; with no subscribers it only replaces the replayed model.
            _wcEventModels.emit(deletedSession)
        }

    }

    override fun onSessionProposal(sessionProposal: Model.SessionProposal, verifyContext: Model.VerifyContext) {
        Log.d(TAG, "onSessionProposal($sessionProposal)")
        scope.launch {
            _wcEventModels.emit(sessionProposal)
        }

    }

    override fun onSessionRequest(sessionRequest: Model.SessionRequest, verifyContext: Model.VerifyContext) {
        Log.d(TAG, "onSessionRequest($sessionRequest)")
        scope.launch {
            _wcEventModels.emit(sessionRequest)
        }
    }

    override fun onSessionSettleResponse(settleSessionResponse: Model.SettledSessionResponse) {
        Log.d(TAG, "onSessionSettleResponse($settleSessionResponse)")
        scope.launch {
            _wcEventModels.emit(settleSessionResponse)
        }

    }

    override fun onSessionUpdateResponse(sessionUpdateResponse: Model.SessionUpdateResponse) {
        Log.d(TAG, "onSessionUpdateResponse($sessionUpdateResponse)")
        scope.launch {
            _wcEventModels.emit(sessionUpdateResponse)
        }
    }

    override fun onSessionExtend(session: Model.Session) {
    }

       override fun onConnectionStateChange(state: Model.ConnectionState) {
        Log.d(TAG, "onConnectionStateChange($state)")
    }

    override fun onError(error: Model.Error) {
        // Errors go only to the log and are never emitted to the stream.
        Log.e(TAG, error.throwable.stackTraceToString())
    }

    fun setSelectedAccount(selectedChainAddressId: Int) {
    }

    // 清除缓存的方法
    fun clearCache() {
        // Only new subscribers are affected: they get nothing until the next emitted event.
        _wcEventModels.resetReplayCache()
    }
}
