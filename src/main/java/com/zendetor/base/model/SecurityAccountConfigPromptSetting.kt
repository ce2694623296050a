package com.zendetor.base.model

/** prompt setting when user first sign master password or payment password
 * @property [NONE] no prompt
 * @property [ONCE] prompt once
 * @property [ALWAYS] always prompt
 * @property [FORCE] force user to set master password or payment password
 * @property [FORCE_IGNORE_SET_REMIND] same value as [FORCE]
 */
enum class SecurityAccountConfigPromptSetting(val value: Int) {
    NONE(0),
    ONCE(1),
    ALWAYS(2),
    FORCE(3),
    /**
     * Shares value 3 with FORCE, so a lookup by Int cannot tell these two apart.
     */
    FORCE_IGNORE_SET_REMIND(3),
}
