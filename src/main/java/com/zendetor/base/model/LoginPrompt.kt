/*
 * Maps login prompt keywords to enum constants, each keeping its lowercase string in value.
 */
package com.zendetor.base.model

enum class LoginPrompt(val value: String) {
    None("none"),
    ConSent("consent"),
    SelectAccount("select_account"),
    ;

    companion object {
        /**
         * Matching ignores case, so "CONSENT" yields ConSent; SelectAccount also accepts its
         * camel-case spelling, and null or unknown text returns null.
         */
        fun parse(value: String?): LoginPrompt? {
            if (value == null) return null
            if (value.equals("none", true)) {
                return None
            }

            if (value.equals("consent", true)) {
                return ConSent
            }

            if (value.equals("select_account", true) || value.equals("SelectAccount", true)) {
                return SelectAccount
            }
            return null
        }
    }
}
