/*
 * Defines the string values for the login and logout redirect kinds.
 */
package com.zendetor.auth.controller

enum class RedirectType(val value: String) {
    login("login"),
    logout("logout")
}
