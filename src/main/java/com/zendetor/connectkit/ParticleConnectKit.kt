package com.zendetor.connectkit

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
     * Stores [config], makes [callback] the one that receives the result and opens the sheet.
     */
    fun connect(config: ConnectKitConfig, callback: ConnectKitCallback) {
        this.config = config
        ConnectKitCallbackManager.setCallback(callback)
        val context = ParticleNetwork.context
        context.startActivity(
            ConnectKitLoginActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
