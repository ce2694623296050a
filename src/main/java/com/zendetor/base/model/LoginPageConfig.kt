package com.zendetor.base.model

/**
 * Carries an untyped image reference plus project name and description text.
 */
data class LoginPageConfig(
    val imagePath: Any,
    val projectName: String,
    val description: String,
)
