package com.zendetor.auth.utils

import android.content.Context
import coil.Coil
import coil.ImageLoader

/**
 * The app-wide Coil image loader that the sign-in screens load icons and logos through.
 */
object CoilLoader {
    fun init(context: Context) {
        Coil.setImageLoader(ImageLoader.Builder(context.applicationContext).crossfade(true).build())
    }
}
