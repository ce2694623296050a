/*
 * Values returned by IAAProvider.supportedSigners to list the accepted signer kinds.
 */
package com.zendetor.base.iaa

/**
 * 最外层账户签名方式
 */
enum class SignerType {
    EOA,
    PASSKEY
}
