/*
 * App-wide coroutine scope on the main thread; its SupervisorJob keeps one child's failure from
 * cancelling the others.
 */
package com.alvalix.common.utils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ConnectScope : CoroutineScope {
    private val scopeContext = SupervisorJob() + Dispatchers.Main
    override val coroutineContext: CoroutineContext = scopeContext
}
