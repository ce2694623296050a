/*
 * Detects an error object in a server response body and turns it into a ServerException.
 * checkAndThrow calls parse first and then throws what getException builds.
 */
package com.zendetor.mpc.utils

import com.zendetor.mpc.data.ServerError
import com.zendetor.mpc.data.ServerException

object ServerErrorHandler {
    fun parse(data: String): ServerError? {
        return try {
            // Gson returns null for an empty body, hence the null check below.
            val error = JSON.parse<ServerError>(data)
            // An object counts as an error only with a non-zero code and a non-empty message. For
            // example, code 0 or a blank message gives null, as does any parse failure.
            if (error != null && !(error.code == 0 || error.message.isNullOrEmpty())) {
                error
            } else null
        } catch (err: Exception) {
            null
        }
    }

    fun checkAndThrow(data: String) {
        val err = parse(data)
        if (err != null) {
            throw getException(err)
        }
    }

    fun getException(error: ServerError): ServerException {
        return ServerException(error.message, error.code, error.path, error.extra)
    }

    @Throws(ServerException::class)
    fun throwException(error: ServerError): ServerException {
        throw ServerException(
            error.message,
            error.code,
            error.path,
            error.extra
        )
    }
}
