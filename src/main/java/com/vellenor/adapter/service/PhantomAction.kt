/*
 * Six action names; each constant's name() gives exactly its lower camel case spelling.
 */
package com.vellenor.adapter.service

enum class PhantomAction {
    connect,
    disconnect,
    signAndSendTransaction,
    signAllTransactions,
    signTransaction,
    signMessage
}
