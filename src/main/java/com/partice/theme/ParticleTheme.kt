package com.partice.theme

import androidx.annotation.StyleRes

/**
 * The theme the SDK's screens switch to when the app sets one; null keeps each screen's own.
 */
object ParticleTheme {
    @StyleRes
    var theme: Int? = null
}
