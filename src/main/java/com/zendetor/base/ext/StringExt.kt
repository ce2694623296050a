/*
 * Extension checks that match the whole string against the phone and email patterns below.
 */
package com.zendetor.base.ext

import java.util.regex.Pattern

val emailPattern: String = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"

/**
 * Requires a leading + or 00 followed by 8 to 16 digits, so +12345678 passes and 12345678 fails.
 */
val phoneNumberPattern: String = "^((\\+)|(00))[0-9]{8,16}$"

/**
 * 验证电话号码
 */
@JvmName("isPhone")
fun String.isPhone(): Boolean {
    return Pattern.matches(phoneNumberPattern, this)
}

/**
 * 验证邮箱
 */
@JvmName("isEmail")
fun String.isEmail(): Boolean {
    return Pattern.matches(emailPattern, this)
}
