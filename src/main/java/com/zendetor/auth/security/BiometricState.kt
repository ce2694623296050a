package com.zendetor.auth.security

/**
 * Possible outcomes of a biometric availability check.
 */
enum class BiometricState {
    READY, NONE_ENROLLED, UNSUPPORTED
}
