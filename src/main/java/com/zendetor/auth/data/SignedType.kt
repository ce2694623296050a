/*
 * Enumerates signing request kinds; the first four count as text contexts and the last three are
 * transaction kinds.
 */
package com.zendetor.auth.data

enum class SignedType {
    Message,
    MessageUnique,
    TypedData,
    TypedDataUnique,
    SignSendTransaction,
    SignTransaction,
    SignAllTransactions;

    /**
     * Returns true only for the four message and typed-data constants and false for the three
     * transaction constants.
     */
    fun isTextContext(): Boolean {
        return this == Message
                || this == MessageUnique
                || this == TypedData
                || this == TypedDataUnique
    }
}
