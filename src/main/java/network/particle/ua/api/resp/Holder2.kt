/*
 * Holds a holder's address, allocation and amount, all as strings.
 */
package network.particle.ua.api.resp

data class Holder2(
    val address: String,
    val allocation: String,
    val amount: String
)
