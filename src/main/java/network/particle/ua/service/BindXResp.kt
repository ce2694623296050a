/*
 * Holds the nullable code and turnstile token read from a redirect.
 */
package network.particle.ua.service

data class BindXResp(
    val code: String?,
    val cfTurnstileResponse: String?
)
