/*
 * Common contract for transaction payloads. The descriptive fields are read-only, while v, r, s,
 * action and gasLevel are mutable, so callers can fill them after construction; serialize gives
 * the string form.
 */
package com.zendetor.base.model

abstract class ITxData {
    abstract val nonce: String?
    abstract val gasLimit: String?
    abstract val from: String?
    abstract val to: String?
    abstract val value: String?
    abstract val data: String?
    abstract val chainId: String?
    abstract val type: String
    abstract var v: String?
    abstract var r: String?
    abstract var s: String?
    abstract var action: String?
    abstract var gasLevel: String

    abstract fun serialize(): String
}
