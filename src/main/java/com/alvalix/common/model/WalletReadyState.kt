/*
 * Lists the four readiness states a wallet can be in.
 */
package com.alvalix.common.model

enum class WalletReadyState {
    Installed,
    NotDetected,
    Loadable,
    Unsupported
}
