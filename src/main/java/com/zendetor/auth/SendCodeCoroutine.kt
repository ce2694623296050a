/*
 * Requests a verification code using the request stored in AuthCore and reports the outcome on the
 * main thread. A true result calls sendCodeSuccess and a false result calls sendCodeFailure, while
 * any thrown exception is sent to AuthCore.sendCodeCallback as an ErrorInfo.
 */
package com.zendetor.auth

import com.zendetor.auth.api.ParticleApi
import com.zendetor.base.data.ErrorInfo
import com.zendetor.mpc.data.ServerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendCodeCoroutine() {
    try {
        // If codeReq was never set, the !! throws a NullPointerException, which the generic catch
        // turns into code 5001.
        val result = ParticleApi.code(AuthCore.codeReq!!)
        if (result) {
            withContext(Dispatchers.Main) {
                sendCodeSuccess()
            }
        } else {
            withContext(Dispatchers.Main) {
                sendCodeFailure()
            }
        }
    } catch (ex: ServerException) {
        // ServerException is caught before Exception so that its own message and code are kept.
        ex.printStackTrace()
        withContext(Dispatchers.Main) {
            AuthCore.sendCodeCallback?.failure(
                ErrorInfo(ex.exceptionMessage, ex.code)
            )
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        withContext(Dispatchers.Main) {
            AuthCore.sendCodeCallback?.failure(
                ErrorInfo(ex.message ?: "Send Failed", 5001)
            )
        }
    }
}
