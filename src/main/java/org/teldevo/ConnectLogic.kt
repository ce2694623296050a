/*
 * Starts a WalletConnect session proposal by reusing a stored pairing, or creating a new one, and
 * then calling SignClient.connect. The proposal carries an EVM namespace from getNameSpaceParams
 * and a sessionExpiry property set to seven days from now, in epoch seconds. On success the caller
 * gets the pairing URI. Pairing-creation and connect failures both reach onError.
 */
package org.teldevo

import com.alvalix.common.ConnectManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.Eth
import com.walletconnect.android.CoreClient
import com.walletconnect.android.internal.common.scope
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

/***
通过WalletConnect连接钱包具体业务类
 */
object ConnectLogic {

    /***
     * 通过 WalletConnect 连接钱包
     * topic：配对id
     * onProposedSequence：会话提案响应，返回uri  
     */
    fun connectToWallet(
        topic: Int = -1,
        onProposedSequence: (String) -> Unit = {},
        onError: (Sign.Model.Error) -> Unit,
    ) {
        // 判断配对是否存在，否则创建pairing对象 配对对象Pairing包含了连接的uri
        val pairing = if (topic > -1) {
            // topic is used as a position in getPairings(), not as a pairing topic string.
            CoreClient.Pairing.getPairings()[topic]
        } else {
            // On failure onError is called from this callback; a null result then returns
            // early.
            CoreClient.Pairing.create {
                // Unlike the connect callbacks below, this error is not moved to the Main
                // dispatcher, so it runs on whatever thread the pairing callback uses.
                onError(Sign.Model.Error(it.throwable))
                Timber.tag("ConnectLogic")
                    .e("createPairing error: %s", it.throwable.stackTraceToString())
            } ?: return
        }

        //设置过期时间
        val connectExpiry =
            mapOf("sessionExpiry" to (System.currentTimeMillis() / 1_000L + TimeUnit.DAYS.toSeconds(
                7L))
                .toString())
        // 获取命名空间参数
        val namespace = getNameSpaceParams()
        //使用配对和命名空间参数连接到钱包
        val connect = Sign.Params.Connect(
            namespaces = namespace ,
            pairing = pairing, properties = connectExpiry
        )
        //调用 SignClient 提供的 connect 方法，传入 Connect 参数和两个回调函数（onSuccess 和 onError）。
        SignClient.connect(
            connect = connect,
            onSuccess = {
                scope.launch(Dispatchers.Main) {
                    // The URI belongs to the pairing chosen above, either reused or new, not to
                    // anything returned by connect.
                    onProposedSequence(pairing.uri)
                }
            },
            onError = {
                scope.launch(Dispatchers.Main) {
                    // Both connect callbacks are launched on Main through scope, so caller code
                    // runs on the main thread.
                    onError(it)
                    Timber.tag("ConnectLogic")
                        .e("connectToWallet error: %s", it.throwable.stackTraceToString())
                }
            }
        )
    }

    /**
     * The returned map always holds exactly one key, Eth.chain. For supported ids 1 and 137, its
     * chains are "<Eth.chain>:1" and "<Eth.chain>:137".
     */
    private fun getNameSpaceParams(): MutableMap<String, Sign.Model.Namespace.Proposal> {
        val namespaces = mutableMapOf<String, Sign.Model.Namespace.Proposal>()
        // 使用 EVM 提案构建 Sign.Model.Namespace.Proposal的映射。
        if (ConnectManager.walletConnectSupportChains != null) {
            // A non-null but empty chain list still takes this branch and proposes no chains.
            val supportedChains = ConnectManager.walletConnectSupportChains!!.map { "${Eth.chain}:${it.id}" }
            val ns = Sign.Model.Namespace.Proposal(
                chains = supportedChains,
                methods = Eth.defaultMethods,
                events = Eth.defaultEvents
            )
            namespaces[Eth.chain] = ns
        } else {
            // The fallback proposes only the chain ParticleNetwork currently reports.
            val proposalNamespace = Sign.Model.Namespace.Proposal(
                chains = listOf("${Eth.chain}:${ParticleNetwork.getChainId()}"),
                methods = Eth.defaultMethods,
                events = Eth.defaultEvents
            )
            namespaces[Eth.chain] = proposalNamespace
        }
        return namespaces
    }

}
