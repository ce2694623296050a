package com.zendetor.auth.ui.account

/**
 * The account web pages AuthCore opens: account and security, and the master-password
 * description.
 */
enum class WebPath {
    Security, MasterPwdDesc
}
