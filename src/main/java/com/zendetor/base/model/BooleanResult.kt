/*
 * Holds a single success flag for results that report nothing else.
 */
package com.zendetor.base.model

data class BooleanResult(
    val success: Boolean
)
