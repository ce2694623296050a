package com.zendetor.base.analytics

/**
 * What the user did: opened the app, logged in or signed.
 */
enum class AnalyticsAction {
    OPEN, LOGIN, SIGN
}

/**
 * The action as it is reported, e.g. "login".
 */
fun AnalyticsAction.value(): String = name.lowercase()
