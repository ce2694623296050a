/*
 * Describes MetaMask for the connect flow and turns the SDK's transaction models into the
 * Session.TxData sent to the wallet. EIP1559 transactions are flattened into a legacy-style
 * request, while legacy ones are copied field by field.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.MobileWCWallet

import org.p2p.solanaj.core.ITransactionData
import org.teldevo.Session

class MetaMaskConnectAdapter : BaseWalletConnectAdapter() {
    override val name: String
        = MobileWCWallet.metaMask.name
    override val icon: String
        = "https://static.sdk-assets.example/wallet-icons/MetaMask.png"

    override val url: String
        = "https://metamask.io"

    override val mobileWallet: MobileWCWallet
        = MobileWCWallet.metaMask
    /**
     * Evaluated on each read against the installed apps, so it reflects the current install state.
     */
    override val readyState: WalletReadyState
        get() = if (AppUtils.isAppInstalled(ConnectManager.context, MobileWCWallet.metaMask.packageName)) {
            WalletReadyState.Installed
        } else {
            WalletReadyState.NotDetected
        }

    /**
     * Both branches put the transaction's gas limit into gas and always leave TxData.gasLimit,
     * maxPriorityFeePerGas, maxFeePerGas and txType null.
     */
    internal override fun createTxData(transaction: ITransactionData): Session.TxData {
        // For EIP1559 input, maxFeePerGas becomes gasPrice and the priority fee is dropped; for
        // example, a maxFeePerGas of 30 gwei is sent as a gasPrice of 30 gwei. Any type other than
        // these two fails the cast below with ClassCastException.
        return if (transaction is EIP1559TransactionData) {
            Session.TxData(
                from = transaction.from,
                to = transaction.to,
                nonce = transaction.nonce,
                gasPrice = transaction.maxFeePerGas,
                gasLimit = null,
                value = transaction.value,
                data = transaction.data,
                maxPriorityFeePerGas = null,
                maxFeePerGas = null,
                txType = null,
                chainId = transaction.chainId,
                gas = transaction.gasLimit,
            )
        } else {
            (transaction as LegacyTransactionData).run {
                Session.TxData(
                    from = from,
                    to = to,
                    nonce = nonce,
                    gasPrice = gasPrice,
                    gasLimit = null,
                    value = value,
                    data = data,
                    maxPriorityFeePerGas = null,
                    maxFeePerGas = null,
                    txType = null,
                    chainId = chainId,
                    gas = gasLimit,
                )
            }
        }
    }
}
