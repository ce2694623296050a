/*
 * Response envelope pairing an id with a typed result; error is nullable and defaults to null in
 * the constructor.
 */
package com.zendetor.auth.data

import com.zendetor.base.data.ErrorInfo

data class PostResponsePayload<T>(
    val id: String,
    val result: T,
    val error: ErrorInfo? = null
)
