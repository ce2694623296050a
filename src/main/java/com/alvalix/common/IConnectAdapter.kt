package com.alvalix.common

import android.content.Context
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.Account
import com.alvalix.common.model.WalletReadyState
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.model.ChainType
import com.zendetor.mpc.data.ServerException
import java.security.SignatureException
import org.apache.commons.codec.DecoderException
import org.p2p.solanaj.core.ITransactionData

/**
 * Wallet adapter contract. Each call names the account by publicAddress and reports through a
 * callback, and every optional chainId defaults to null.
 */
interface IConnectAdapter {
    /**
     * Current applicable wallet type name
     */
    val name: String
    val icon: String
    val readyState: WalletReadyState
    val url: String
    /**
     * May be null, so callers must handle that case.
     */
    val supportChains: List<ChainType>?
    val accounts: List<Account>

    /**
     * Generic, so each adapter can accept its own ConnectConfig subtype.
     */
    fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback)

    fun connected(publicAddress: String): Boolean

    fun disconnect(publicAddress: String, callback: DisconnectCallback)

    /**
     * Signs in with an EIP-4361 message
     */
    fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback)

    /**
     * Sends a request with the given method and params
     */
    fun request(
        publicAddress: String,
        method: String,
        params: List<Any>,
        callback: RequestCallback,
    )

    /**
     * Signs a text with wallet's private key in `connector`
     */
    fun signMessage(
        publicAddress: String,
        message: String,
        callback: SignCallback,
        chainId: Long? = null,
        activityContext: Context? = null
    )

    /**
     * Signs a transaction with wallet's private key in `connector`
     */
    @Throws(ServerException::class)
    fun signTransaction(
        publicAddress: String,
        transaction: String,
        callback: SignCallback,
        chainId: Long? = null,
    )

    /**
     * Signs a transaction with wallet's private key in `connector`
     */
    fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback,
        chainId: Long? = null,
    )

    /**
     * Sign an Ethereum EIP-712 message.
     */
    @Throws(ServerException::class)
    fun signTypedData(publicAddress: String, data: String, callback: SignCallback,
                      chainId: Long? = null)

    /**
     * Signs and sends a transaction, returning the transaction id through the callback
     */
    @Throws(ServerException::class)
    fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback,
        chainId: Long? = null,
    )

    /**
     * Also declares DecoderException, for a transaction string that cannot be decoded.
     */
    @Throws(ServerException::class, DecoderException::class)
    fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback,
        chainId: Long? = null,
    )

    /**
     * Overload with an explicit FeeMode; activityContext is optional and defaults to null.
     */
    @Throws(ServerException::class)
    fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback,
        chainId: Long? = null,
        activityContext: Context? = null
    )

    /**
     * Sign a batch of transactions with the private key of the specified address
     */
    fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback,
        chainId: Long? = null,
    )

    /**
     * String-array overload; all signatures come back together in one SignAllCallback call.
     */
    @Throws(ServerException::class)
    fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback,
        chainId: Long? = null,
    )

    /**
     * Verify that the specified sign message is correct
     */
    @Throws(SignatureException::class)
    fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean
}
