/*
 * Value passed to PhantomServiceCallback.failure, holding a message first and then a numeric code.
 */
package com.vellenor.adapter.service

data class PhantomServiceError(
    val message: String,
    val code: Int
)
