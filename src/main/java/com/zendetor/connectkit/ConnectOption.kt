/*
 * The five sign-in methods that a ConnectKitConfig can list in connectOptions.
 */
package com.zendetor.connectkit

enum class ConnectOption {
    EMAIL, PHONE, SOCIAL, WALLET, PASSKEY
}
