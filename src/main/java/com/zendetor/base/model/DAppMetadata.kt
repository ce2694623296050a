/*
 * Open class holding display details, where redirect and verifyUrl are optional.
 */
package com.zendetor.base.model

open class DAppMetadata(
    val name: String,
    val icon: String,
    val url: String,
    val description: String,
    val redirect: String? = null,
    val verifyUrl: String? = null,
)
