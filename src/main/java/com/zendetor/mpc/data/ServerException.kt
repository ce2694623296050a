/*
 * IOException that carries the server error fields, so it can travel through IO-typed failure
 * paths.
 */
package com.zendetor.mpc.data

import com.google.gson.JsonElement
import java.io.IOException

data class ServerException(override val message: String, val code: Int, val path: String?, val extra: JsonElement?) : IOException("$message, code: $code, extra: $extra, path: $path") {
    /**
     * Adds extra after message, or nothing when extra is null, so a trailing space always remains.
     */
    val exceptionMessage: String
        get() = "$message ${extra ?: ""} "
}
