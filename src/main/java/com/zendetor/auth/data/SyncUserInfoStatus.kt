/*
 * Three outcomes of a user info sync: success, user not logged in, or master password changed.
 */
package com.zendetor.auth.data

enum class SyncUserInfoStatus {
    SUCCESS,
    USER_NOT_LOGIN,
    MASTER_PASSWORD_CHANGED,
}
