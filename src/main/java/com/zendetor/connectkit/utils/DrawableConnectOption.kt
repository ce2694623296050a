package com.zendetor.connectkit.utils

/**
 * One drawn section of the sheet; combined entries draw two sections in the order of their names.
 */
enum class DrawableConnectOption {
    NONE, OR, EMAIL, PHONE, SOCIAL, WALLET, PASSKEY, EMAILPHONE, EMAIL_SOCIAL, PHONE_SOCIAL,
    EMAILPHONE_SOCIAL, SOCIAL_EMAILPHONE, SOCAIL_PHONE, SOCAIL_EMAIL
}
