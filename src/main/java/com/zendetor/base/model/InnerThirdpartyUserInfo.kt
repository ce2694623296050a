/*
 * User record where id is required and name, email and picture may be null.
 */
package com.zendetor.base.model

data class InnerThirdpartyUserInfo(
    val id: String,
    val name: String?,
    val email: String?,
    val picture: String?,
)
