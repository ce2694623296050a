/*
 * Maps each wallet encryption scheme to the integer stored in encryptedType.
 */
package com.zendetor.auth.data

enum class WalletEncryptedType(val value: Int) {
    KMS_AES(0),
    DEFAULT_MASTER_PASSWORD(1),
    MASTER_PASSWORD(2)
}
