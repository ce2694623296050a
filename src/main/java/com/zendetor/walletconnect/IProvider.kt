/*
 * Declares a single request call taking a method name and untyped parameters.
 */
package com.zendetor.walletconnect

interface IProvider {
    fun request(method: String, params: Any)
}
