/*
 * A WebOutput result that carries a list of signature strings.
 */
package com.zendetor.base.data

data class SignAllOutput(
    val signatures: List<String>
) : WebOutput()
