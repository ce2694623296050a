/*
 * A WebOutput result that carries one signature string, which may be null.
 */
package com.zendetor.base.data

data class SignOutput(
    val signature: String?
) : WebOutput()
