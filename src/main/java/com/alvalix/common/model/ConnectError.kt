/*
 * Lists the errors a connection can report, each as a subclass that fixes a numeric code and a
 * message. Callers can tell the cases apart either by type or by code.
 */
package com.alvalix.common.model

sealed class ConnectError(open val code: Int, open val message: String) {
    class UnSupportChain : ConnectError(4201, "The Provider does not support the requested chain")
    class UnSupportWallet : ConnectError(4202, "The Wallet does not support the requested chain")
    class UnSupportMethod : ConnectError(4200, "The Provider does not support the requested method")
    class Rejected : ConnectError(4001, "The user rejected the request")
    class Unauthorized : ConnectError(4100, "The requested method and/or account has not been authorized by the user")
    class Disconnected : ConnectError(4900, "The Provider is disconnected from chain")
    class NotDetected : ConnectError(4910, "User not install the wallet")
    class InvalidWalletApp : ConnectError(4911, "The wallet app that answered is not a supported wallet app on this device")
    class ConnectNotInit : ConnectError(4204, "The Connect is not init,call init first")
    class UnConnectedWallet : ConnectError(4203, "Not Connected!")
    /**
     * Uses the throwable's message, falling back to its toString when the message is null.
     */
    class System(throwable: Throwable) : ConnectError(10001, throwable.message ?: throwable.toString())
    class Params : ConnectError(8002, "Param error, see doc for more info")
    class DisconnectedError : ConnectError(8003, "The Provider  disconnected failed")
    /**
     * Custom is the only case whose code comes from the caller. Being a data class, it compares
     * equal by code and message, while each other case keeps one fixed pair.
     */
    data class Custom(override val code: Int, override val message: String) : ConnectError(code, message)
}
