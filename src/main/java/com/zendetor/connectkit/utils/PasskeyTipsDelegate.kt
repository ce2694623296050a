package com.zendetor.connectkit.utils

import com.blankj.utilcode.util.SPUtils

object PasskeyTipsDelegate {

    /**
     * Invokes the callback with true the first time the tips should be shown, false afterwards.
     *
     * @param callback receives whether the tips should be shown
     */
    fun showTips(callback: (Boolean) -> Unit) {
        // The callback runs before the flag is saved. The flag persists across restarts, so true
        // is delivered only once.
        if (!isShowed()) {
            callback(true)
            show()
        } else {
            callback(false)
        }
    }


    /**
     * Whether the passkey tips have already been shown.
     */
    private fun isShowed(): Boolean {
        return SPUtils.getInstance().getBoolean("passkey_tips_showed", false)
    }

    /**
     * Marks the passkey tips as shown.
     */
    private fun show() {
        SPUtils.getInstance().put("passkey_tips_showed", true)
    }
}
