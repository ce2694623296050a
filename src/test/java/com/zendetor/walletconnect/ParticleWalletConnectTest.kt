/*
 * Plays both sides of a WalletConnect pairing in one process. A WalletApp acts as the dapp: it
 * creates a pairing and proposes an eip155:1 session with personal_sign. The app under test pairs
 * from a web link that carries the wc: URI in its query. proposal() waits on
 * ParticleWalletDelegate's event flow for the proposal of that pairing. Each test then approves or
 * rejects it through ParticleWalletConnect and reads the dapp's answer with next.
 */
package com.zendetor.walletconnect

import com.alvalix.common.ConnectManager
import com.wallet.connect.WalletApp
import com.walletconnect.android.Core
import com.walletconnect.sign.client.Sign
import com.zendetor.walletconnect.domain.ParticleWalletDelegate
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as a wallet (ParticleWalletConnect): a dapp, another program, shows a wc: link; the app
 * pairs with it, gets the dapp's proposal and answers it.
 */
@RunWith(RobolectricTestRunner::class)
class ParticleWalletConnectTest {
    private val dapp = WalletApp(Core.Model.AppMetaData("Some Dapp", "a dapp", "https://dapp.example", emptyList(), null))
    private val account = "eip155:1:0x52908400098527886E0F7030069857D2E4169EE7"

    /** The dapp proposes a session over a new pairing; the app pairs from the link and hears it. */
    private fun proposal(): Sign.Model.SessionProposal {
        // Both error callbacks rethrow, so a failed pairing or connect ends the test with the
        // peer's own error.
        val pairing = dapp.peer.createPairing { throw it.throwable }!!
        dapp.peer.connect(Sign.Params.Connect(mapOf("eip155" to Sign.Model.Namespace.Proposal(listOf("eip155:1"),
            listOf("personal_sign"), listOf("accountsChanged"))), pairing = pairing), {}, { throw it.throwable })
        // The wc: URI is encoded into a query parameter, so isWCUri and parseWCUri have to find it
        // inside an ordinary https link.
        val link = "https://dapp.example/wc?uri=" + android.net.Uri.encode(pairing.uri)
        assertTrue(ParticleWalletConnect.isWCUri(link))
        // This bare wc: string is not accepted as a pairing link.
        assertFalse(ParticleWalletConnect.isWCUri("wc:no-key"))
        ParticleWalletConnect.connect(ParticleWalletConnect.parseWCUri(link))
        return runBlocking {
            withTimeout(5_000) {
                // Filtered by this pairing's topic because the flow may also carry proposals from
                // other pairings; 5 s without one fails the test.
                ParticleWalletDelegate.wcEventModels.filterIsInstance<Sign.Model.SessionProposal>()
                    .first { it.pairingTopic == pairing.topic }
            }
        }
    }

    @Test
    fun pairAndApprove() {
        val proposal = proposal()
        assertEquals("Some Dapp", proposal.name)
        // The proposal is answered by its proposer public key, with one account on eip155:1.
        ParticleWalletConnect.approveSession(proposal.proposerPublicKey, "eip155", listOf(account), listOf("eip155:1"))
        val approved = dapp.next<Sign.Model.ApprovedSession>()
        assertEquals(listOf(account), approved.accounts)
        // The dapp sees the app's own dApp metadata as the wallet's name.
        assertEquals(ConnectManager.dAppData!!.name, approved.metaData!!.name)
    }

    @Test
    fun pairAndReject() {
        val proposal = proposal()
        ParticleWalletConnect.rejectSession(proposal.proposerPublicKey)
        // The dapp receives the reason "rejected".
        assertEquals("rejected", dapp.next<Sign.Model.RejectedSession>().reason)
    }
}
