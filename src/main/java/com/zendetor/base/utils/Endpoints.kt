package com.zendetor.base.utils

/**
 * Where a client sends its requests: the URL the code gives, unless the setting `endpoint.<name>`
 * (a system property) points it elsewhere, as runs here do to reach the stand-in servers on this
 * machine.
 */
object Endpoints {
    fun url(name: String, default: String): String = System.getProperty("endpoint.$name") ?: default
}
