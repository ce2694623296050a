package network.particle.ua.bridge

import com.alvalix.common.model.ConnectError

/**
 * An error as JS receives it: a code and a message.
 */
data class ReactErrorMessage(val code: Int, val message: String) {
    companion object {
        /**
         * An error with no code of its own; 10000 is the code the SDK gives such errors.
         */
        fun exceptionMsg(message: String) = ReactErrorMessage(10000, message)

        fun parseConnectError(error: ConnectError) = ReactErrorMessage(error.code, error.message)
    }
}
