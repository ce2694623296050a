/*
 * Wraps one required JWT string, with no default, as a ConnectConfig.
 */
package auth.core.adapter

import com.alvalix.common.ConnectConfig

data class ConnectConfigJWT(
    val jwt: String,
) : ConnectConfig
