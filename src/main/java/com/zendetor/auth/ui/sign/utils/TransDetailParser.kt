package com.zendetor.auth.ui.sign.utils

import com.zendetor.auth.R
import com.zendetor.base.ParticleNetwork

/**
 * Strings are read from ParticleNetwork.context once, when this file's class is first loaded.
 */
private val transDefault: TransDetail = TransDetail(
    ParticleNetwork.context
        .getString(R.string.ac_sign_title_signature),
    ParticleNetwork.context
        .getString(R.string.ac_sign_title_signature_content)
)

private val transSignMessage: TransDetail = TransDetail(
    ParticleNetwork.context
        .getString(R.string.ac_sign_title_signature_message),
    ParticleNetwork.context
        .getString(R.string.ac_sign_title_signature_content)
)
