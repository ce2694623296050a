/*
 * Starts the master-password screen from outside an Activity and passes its outcome back to the
 * caller. startSet or startRecover stores the callback, then launches MasterPwdActivity with the
 * matching type. The screens later call setResult, which forwards to whichever callback was stored
 * last.
 */
package com.zendetor.auth.ui.masterpwd

import android.content.Context
import android.content.Intent

import androidx.appcompat.R
import androidx.core.app.ActivityOptionsCompat

import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.MasterPwdType
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo

object MasterPwdService {
    /**
     * Only one callback is held. Starting another operation replaces it, and setResult does not
     * clear it.
     */
    private var masterPwdCallback: MasterPwdServiceCallback? = null

    fun startSet(
        setCallback: MasterPwdServiceCallback,
        changePwd: Boolean = false,
        setPwdSkipStep1: Boolean = false
    ) {
        masterPwdCallback = setCallback
        startMasterPwdOpration(MasterPwdType.SetPwd, changePwd, setPwdSkipStep1)
    }

    fun startRecover(setCallback: MasterPwdServiceCallback, changePwd: Boolean = false) {
        masterPwdCallback = setCallback
        startMasterPwdOpration(MasterPwdType.RecoverPwd, changePwd)
    }


    /**
     * Does nothing when no callback has been stored. A failure must come with a non-null errMsg.
     */
    fun setResult(isSucc: Boolean, errMsg: ErrorInfo? = null) {
        val callback = masterPwdCallback
        callback?.let {
            if (isSucc) {
                it.success()
            } else {
                it.failure(errMsg!!)
            }
        }
    }

    private fun startMasterPwdOpration(
        type: MasterPwdType,
        changePwd: Boolean = false,
        setPwdSkipStep1: Boolean = false
    ) {
        val context: Context = ParticleNetwork.context
        val intent = MasterPwdActivity.createIntent(
            context,
            type,
            changePwd,
            setPwdSkipStep1
        )
        // Starting an activity from a context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                ParticleNetwork.context,
                R.anim.abc_fade_in,
                0
            ).toBundle()
        )
    }
}
