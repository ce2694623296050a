/*
 * Describes the Particle WalletConnect wallet to the connect layer: its display name, icon, site
 * and whether its app is on the device. It also turns a transaction into the Session.TxData that
 * is sent to the wallet. readyState checks with AppUtils for the package of
 * MobileWCWallet.particleWalletConnect, using the context held by ConnectManager. createTxData
 * picks its field mapping from the concrete type of the transaction.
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

class ParticleWalletConnectAdapter : BaseWalletConnectAdapter() {
    override val name = MobileWCWallet.particleWalletConnect.name
    override val icon = "https://connect.vendor.example/icons/512.png"
    override val url = "https://vendor.example"
    /**
     * The getter runs on every read and caches nothing, so installing or removing the app changes
     * the result without recreating the adapter.
     */
    override val readyState: WalletReadyState get() {
        if (AppUtils.isAppInstalled(
                ConnectManager.context,
                MobileWCWallet.particleWalletConnect.packageName
            )
        ) {
            return WalletReadyState.Installed
        }
        return WalletReadyState.NotDetected
    }

    override val mobileWallet: MobileWCWallet = MobileWCWallet.particleWalletConnect

    // EIP-1559 transactions pass their max fee per gas as the gas price
    override fun createTxData(transaction: ITransactionData): Session.TxData {
        // Apart from gasPrice, both branches copy the same fields.
        return if (transaction is EIP1559TransactionData) {
            Session.TxData(
                from = transaction.from,
                to = transaction.to,
                gas = transaction.gasLimit,
                data = transaction.data,
                gasPrice = transaction.maxFeePerGas,
                nonce = transaction.nonce,
                value = transaction.value,
                chainId = transaction.chainId,
            )
        } else {
            // Any input that is neither EIP1559TransactionData nor LegacyTransactionData fails
            // this cast with a ClassCastException, so only these two types reach Session.TxData.
            transaction as LegacyTransactionData
            Session.TxData(
                from = transaction.from,
                to = transaction.to,
                gas = transaction.gasLimit,
                data = transaction.data,
                gasPrice = transaction.gasPrice,
                nonce = transaction.nonce,
                value = transaction.value,
                chainId = transaction.chainId,
            )
        }
    }
}
