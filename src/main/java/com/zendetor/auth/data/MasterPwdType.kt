/*
 * Two-valued enum that tells setting a master password apart from recovering one.
 */
package com.zendetor.auth.data

enum class MasterPwdType {
    SetPwd,
    RecoverPwd
}
