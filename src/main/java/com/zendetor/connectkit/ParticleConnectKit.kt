package com.zendetor.connectkit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alvalix.common.ConnectKitCallback
import com.zendetor.base.ParticleNetwork
import com.zendetor.connectkit.ui.login.ConnectKitLoginActivity

/**
 * Entry point of the login sheet: holds the config the sheet is drawn from.
 */
object ParticleConnectKit {
    var config: ConnectKitConfig? = null

    /**
     * Stores [config], makes [callback] the one that receives the result and opens the sheet from
     * [context].
     */
    fun connect(config: ConnectKitConfig, callback: ConnectKitCallback, context: Context = ParticleNetwork.context) {
        this.config = config
        ConnectKitCallbackManager.setCallback(callback)
        val intent = ConnectKitLoginActivity.createIntent(context)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
