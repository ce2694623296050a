/*
 * Provides a seconds countdown as a Flow that is collected in the caller's scope, and the returned
 * Job cancels it.
 */
package com.zendetor.auth.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object CountdownUtils {
    /**
     * Counts down from [total] to 1, one tick per second, on the main dispatcher.
     */
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job {
        // flowOn moves only the emitting loop to Main, so onStart, onEach and onCompletion run in
        // the scope's own context. For total 3, ticks arrive as 3, 2, 1, and onFinish follows
        // about three seconds after start. For total 0 or less, no tick fires, but onStart and
        // onFinish still run. onFinish also runs on cancellation.
        return flow {
            var i = total
            while (i > 0) {
                emit(i)
                delay(1000L)
                i--
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick(it) }
            .launchIn(scope)
    }
}
