// Stand-in for the WalletConnect SDK's shared coroutine scope (android-core).
package com.walletconnect.android.internal.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's scope for callbacks; one failing job does not cancel the others.
 */
val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
