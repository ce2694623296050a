/*
 * Signs the current user out. If a user exists, it asks the server to log out that uuid, then
 * clears local state, notifies listeners and reports success on the main thread.
 */
package com.zendetor.auth

import com.zendetor.auth.api.ParticleApi
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.base.model.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun disconnectCoroutine(callback: ResultCallback) {
    // With no current user the server call is skipped, but the local logout still runs.
    AuthCore.userInfo?.let {
        try {
            ParticleApi.logout(it.uuid)
        } catch (exception: Exception) {
            // a failed server logout does not stop the local logout
        }
    }
    AuthCorePersist.logout()
    for (listener in AuthCore.listeners) {
        listener.onDisconnect()
    }
    withContext(Dispatchers.Main) {
        callback.success()
    }
}
