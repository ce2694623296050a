/*
 * Pairs each theme with the string sent in web URLs and its AppCompat night mode.
 */
package com.zendetor.base

import androidx.appcompat.app.AppCompatDelegate

enum class ThemeEnum(val value: String,val mode:Int) {
    SYSTEM("auto",AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT("light",AppCompatDelegate.MODE_NIGHT_NO),
    DARK("dark",AppCompatDelegate.MODE_NIGHT_YES);
}
