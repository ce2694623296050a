/*
 * Checks that the bridge's smart-account report for a new EOA carries that EOA, the wallet name
 * and a distinct 40-digit lowercase hex address, and that getting it costs one
 * particle_aa_getSmartAccount request. It then switches the SDK to each chain the AA provider
 * lists and expects the same address with no further request. The @After puts the chain back to
 * Ethereum so the next test doesn't start on whatever chain the loop ended on.
 */
package com.zendetor.erc4337

import com.alvalix.common.model.Account
import com.facebook.react.bridge.Callback
import com.google.gson.JsonParser
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import network.particle.ua.bridge.onConnectedSmartAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Keys

/** The smart account of a connected EOA, as the bridge reports it (onConnectedSmartAccount → getAAService().getSmartAccount). */
@RunWith(RobolectricTestRunner::class)
class SmartAccountTest {
  @After
  fun backToEthereum() = ParticleConnect.setChain(ChainInfo.Ethereum)

  @Test
  fun smartAccountComesFromTheRpcOnceThenFromTheDatabaseOnEverySupportedChain() {
    // A fresh random key each run, so the host has never seen this EOA and the first lookup has to
    // reach the RPC.
    val eoa = "0x" + Keys.getAddress(Keys.createEcKeyPair())
    val reports = mutableListOf<String>()
    val callback = Callback { args -> reports += args[0] as String }
    // The host's request log is shared by every test in the process, so counts are compared to
    // this baseline, not to zero.
    val rpcCalls = AAHost.served("particle_aa_getSmartAccount")

    runBlocking { onConnectedSmartAccount(Account(eoa), "MetaMask", callback) }
    // single() also fails if the callback fired more or less than once.
    val data = JsonParser.parseString(reports.single()).asJsonObject.getAsJsonObject("data")
    assertEquals(eoa, data.get("eoaAddress").asString)
    assertEquals("MetaMask", data.get("wallet").asString)
    val ua = data.get("uaAddress").asString
    assertTrue(ua.matches(Regex("0x[0-9a-f]{40}")) && ua != eoa)
    assertEquals(rpcCalls + 1, AAHost.served("particle_aa_getSmartAccount"))

    val chains = ParticleNetwork.getAAService().iAAProvider.getSupportedChainInfos()
    // Guards the loop below: with no chains it would pass without checking anything.
    assertTrue(chains.size > 5)
    for (chain in chains) {
      ParticleConnect.setChain(chain)
      runBlocking { onConnectedSmartAccount(Account(eoa), "MetaMask", callback) }
      // The chain name is the assertion message, so a failure names the chain whose address
      // differed.
      assertEquals(chain.name, ua, JsonParser.parseString(reports.last()).asJsonObject.getAsJsonObject("data").get("uaAddress").asString)
    }
    // Still baseline + 1 after every chain: the loop's reports were answered without asking the
    // host again.
    assertEquals(rpcCalls + 1, AAHost.served("particle_aa_getSmartAccount"))
  }
}
