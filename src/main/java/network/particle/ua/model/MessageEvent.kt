/*
 * Holds an event name paired with its data, both as strings.
 */
package network.particle.ua.model

data class MessageEvent(
    val eventName: String, val eventData: String,
)
