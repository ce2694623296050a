/*
 * Error detail with a numeric code and a message; ConnectOutput holds it.
 */
package com.vellenor.adapter.service

data class ErrorInfo(
    val code: Int,
    val message: String
)
