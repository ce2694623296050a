/*
 * Plays a second WalletConnect client on the test relay: it connects a WalletConnectPeer,
 * registers both a wallet and a dapp delegate, and pushes each event a test may assert on into one
 * queue. Tests drive the peer directly (pair, approve, reject, respond) and then wait with next
 * for the event of the type they expect, dropping events of other types in passing.
 */
package com.wallet.connect

import com.walletconnect.android.Core
import com.walletconnect.android.WalletConnectPeer
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignInterface
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Another app on the WalletConnect relay (a wallet, or a dapp): what it is told arrives in [events].
 */
class WalletApp(metaData: Core.Model.AppMetaData) {
    /**
     * Filled from the relay's threads and drained by next on the test thread; a blocking queue
     * lets both sides share it.
     */
    val events = LinkedBlockingQueue<Sign.Model>()
    val peer = WalletConnectPeer(metaData, AppWallets.relayUrl).apply {
        // A relay connection failure is queued as an Error event rather than thrown, so it
        // surfaces only to a test that waits for Error.
        relay.connect { events.add(Sign.Model.Error(it.throwable)) }
        walletDelegate = object : SignInterface.WalletDelegate {
            override fun onSessionProposal(sessionProposal: Sign.Model.SessionProposal, verifyContext: Sign.Model.VerifyContext) { events.add(sessionProposal) }
            override fun onSessionRequest(sessionRequest: Sign.Model.SessionRequest, verifyContext: Sign.Model.VerifyContext) { events.add(sessionRequest) }
            override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) { events.add(deletedSession) }
            // Extend, update responses and connection-state changes are not queued, so next can
            // never wait for them.
            override fun onSessionExtend(session: Sign.Model.Session) {}
            override fun onSessionSettleResponse(settleSessionResponse: Sign.Model.SettledSessionResponse) { events.add(settleSessionResponse) }
            override fun onSessionUpdateResponse(sessionUpdateResponse: Sign.Model.SessionUpdateResponse) {}
            override fun onConnectionStateChange(state: Sign.Model.ConnectionState) {}
            override fun onError(error: Sign.Model.Error) { events.add(error) }
        }
        dappDelegate = object : SignInterface.DappDelegate {
            override fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession) { events.add(approvedSession) }
            override fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession) { events.add(rejectedSession) }
            override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) { events.add(deletedSession) }
            override fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse) { events.add(response) }
            override fun onConnectionStateChange(state: Sign.Model.ConnectionState) {}
            override fun onError(error: Sign.Model.Error) { events.add(error) }
        }
    }

    /** The next event of type [T] this app is told, skipping others. */
    inline fun <reified T : Sign.Model> next(): T {
        // Polls in 50 ms steps for up to 5 seconds; an event of another type is removed and lost,
        // so a later next for that type won't see it.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            val event = events.poll(50, TimeUnit.MILLISECONDS) ?: continue
            if (event is T) return event
        }
        throw AssertionError("${T::class.simpleName} never came")
    }
}
