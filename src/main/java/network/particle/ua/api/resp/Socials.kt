/*
 * Keeps each social channel as a list of strings; whitepaper entries are typed Any.
 */
package network.particle.ua.api.resp

data class Socials(
    val twitter: List<String>,
    val discord: List<String>,
    val chat: List<String>,
    val telegram: List<String>,
    val github: List<String>,
    val reddit: List<String>,
    val whitepaper: List<Any>
)
