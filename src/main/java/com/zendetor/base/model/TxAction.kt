/*
 * Names transaction actions; the constants are already lowercase, so toString returns them
 * unchanged.
 */
package com.zendetor.base.model

enum class TxAction {
    normal,
    speedup,
    cancel
    ;

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
