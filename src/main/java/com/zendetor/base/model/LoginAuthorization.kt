package com.zendetor.base.model

/**
 * Pairs a nullable message with a uniq flag defaulting to false.
 */
data class LoginAuthorization(
    val message: String?,
    val uniq: Boolean = false,
)
