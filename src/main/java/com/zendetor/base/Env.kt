package com.zendetor.base

import java.util.Locale

enum class Env {
    DEV, STAGING, PRODUCTION;

    /**
     * Locale.ROOT keeps the output the same on every device, e.g. PRODUCTION gives "production".
     */
    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
