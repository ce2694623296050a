/*
 * Stores the most recent login method in shared preferences and turns the configured connect
 * options into the ordered list of entries the connect screen draws. The wallet and social records
 * are written as a pair, and each setter clears the other key to an empty string.
 * getDrawableConnectOption maps each option through typeParse, drops NONE results and repeats, and
 * puts OR between neighbours. typeParse reads the split flags it is given plus the global
 * ParticleConnectKit.config, which it dereferences with !!, so that config must be set before
 * these functions run.
 */
package com.zendetor.connectkit.utils

import com.zendetor.base.ParticleNetwork
import com.zendetor.connectkit.ConnectKitConfig
import com.zendetor.connectkit.ConnectOption
import com.zendetor.connectkit.ParticleConnectKit
import com.blankj.utilcode.util.SPUtils

/**
 * After either setter runs, at most one of the two keys holds a non-empty value.
 */
fun setRecentWalletConnected(walletName: String) {
    SPUtils.getInstance().put("recentWalletConnected", walletName)
    SPUtils.getInstance().put("recentSocialConnected", "")
}

/**
 * Returns an empty string if nothing was stored or if a social login was recorded later.
 */
fun getRecentWalletConnected(): String {
    return SPUtils.getInstance().getString("recentWalletConnected", "")
}

fun getRecentSocial(): String {
    return SPUtils.getInstance().getString("recentSocialConnected", "")
}

fun setRecentSocial(social: String) {
    SPUtils.getInstance().put("recentSocialConnected", social)
    SPUtils.getInstance().put("recentWalletConnected", "")
}

/**
 * Iterates the receiver's connectOptions, but typeParse checks membership against
 * ParticleConnectKit.config. Example: [EMAIL, PHONE, SOCIAL, WALLET] with both split flags false
 * and wallet providers set gives EMAILPHONE_SOCIAL, NONE, NONE, WALLET, which becomes
 * [EMAILPHONE_SOCIAL, OR, WALLET].
 */
fun ConnectKitConfig.getDrawableConnectOption(): List<DrawableConnectOption> {
    val storeOption = ArrayList<DrawableConnectOption>()
    val connectOptions = ArrayList<DrawableConnectOption>()
    val isSplitEmailAndPhone = additionalLayoutOptions.isSplitEmailAndPhone
    val isSplitEmailAndSocial = additionalLayoutOptions.isSplitEmailAndSocial
    this.connectOptions.forEachIndexed { _, connectOption ->
        val drawOption = typeParse(isSplitEmailAndPhone, isSplitEmailAndSocial, connectOption)
        // Repeats are common: with social split but email and phone not split, EMAIL and PHONE
        // both map to EMAILPHONE. Only the first occurrence is kept, so the entries stay in
        // configured order.
        if (!storeOption.contains(drawOption) && drawOption != DrawableConnectOption.NONE) {
            storeOption.add(drawOption)
        }
    }
    storeOption.forEachIndexed { index, drawableConnectOption ->
        connectOptions.add(drawableConnectOption)
        // OR goes only between entries. An empty list stays empty, and a single entry gets no OR.
        if (index < storeOption.size - 1) {
            connectOptions.add(DrawableConnectOption.OR)
        }
    }
    return connectOptions
}

/**
 * The outer branch decides whether email and phone get separate entries or one combined EMAILPHONE
 * entry. When social is not split, it is folded into the email or phone entry, and its position in
 * the config list decides whether it is drawn before or after that entry.
 */
fun typeParse(
    isSplitEmailAndPhone: Boolean,
    isSplitEmailAndSocial: Boolean,
    connectOption: ConnectOption
): DrawableConnectOption {
    return if (isSplitEmailAndPhone) {
        when (connectOption) {
            ConnectOption.EMAIL -> {
                if (isSplitEmailAndSocial) DrawableConnectOption.EMAIL
                else {
                    // Example: config [SOCIAL, EMAIL] puts SOCIAL at index 0, before EMAIL at 1,
                    // so the result is SOCAIL_EMAIL.
                    if (ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.SOCIAL)) {
                        if (isSocialBefore(ParticleConnectKit.config!!.connectOptions, ConnectOption.EMAIL)) {
                            DrawableConnectOption.SOCAIL_EMAIL
                        } else {
                            DrawableConnectOption.EMAIL_SOCIAL
                        }
                    } else {
                        DrawableConnectOption.EMAIL
                    }
                }
            }

            ConnectOption.PHONE -> {
                if (isSplitEmailAndSocial) DrawableConnectOption.PHONE
                else {
                    // If email is configured, social is folded into the email entry, so phone
                    // stays plain.
                    if (ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.EMAIL)) {
                        DrawableConnectOption.PHONE
                    } else {
                        if (ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.SOCIAL)) {
                            if (isSocialBefore(ParticleConnectKit.config!!.connectOptions, ConnectOption.PHONE)) {
                                DrawableConnectOption.SOCAIL_PHONE
                            } else {
                                DrawableConnectOption.PHONE_SOCIAL
                            }
                        } else {
                            DrawableConnectOption.PHONE
                        }
                    }
                }
            }

            ConnectOption.SOCIAL -> {
                // Only an explicitly empty provider list hides social. A null socialProviders
                // makes the comparison false, so social still shows.
                if (ParticleConnectKit.config!!.socialProviders?.isEmpty() == true) {
                    DrawableConnectOption.NONE
                } else {
                    // When not split, social is drawn inside the email or phone entry if either is
                    // configured, and otherwise gets an entry of its own.
                    if (isSplitEmailAndSocial) {
                        DrawableConnectOption.SOCIAL
                    } else if (ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.EMAIL) ||
                        ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.PHONE)
                    ) {
                        DrawableConnectOption.NONE
                    } else DrawableConnectOption.SOCIAL
                }
            }

            ConnectOption.WALLET -> {
                // Unlike social, wallet is hidden for both a null and an empty provider list.
                if (ParticleConnectKit.config!!.walletProviders?.isEmpty() == true || ParticleConnectKit.config!!.walletProviders == null) {
                    DrawableConnectOption.NONE
                } else {
                    DrawableConnectOption.WALLET
                }
            }

            ConnectOption.PASSKEY -> {
                // Passkey depends only on AA mode and ignores both split flags.
                if (ParticleNetwork.getAAService().isAAModeEnable()) {
                    DrawableConnectOption.PASSKEY
                } else {
                    DrawableConnectOption.NONE
                }
            }
        }
    } else {
        when (connectOption) {
            ConnectOption.EMAIL -> {
                if (isSplitEmailAndSocial) DrawableConnectOption.EMAILPHONE
                else {
                    if (ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.SOCIAL)) {
                        if (isSocialBefore(ParticleConnectKit.config!!.connectOptions, ConnectOption.EMAIL)) {
                            DrawableConnectOption.SOCIAL_EMAILPHONE
                        } else {
                            DrawableConnectOption.EMAILPHONE_SOCIAL
                        }
                    } else {
                        DrawableConnectOption.EMAILPHONE
                    }
                }
            }

            ConnectOption.PHONE -> {
                if (isSplitEmailAndSocial) DrawableConnectOption.EMAILPHONE
                else {
                    // The email entry already stands for both email and phone, so phone yields
                    // nothing. Only phone without email produces the combined entry.
                    if (ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.EMAIL)) {
                        DrawableConnectOption.NONE
                    } else {
                        if (ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.SOCIAL)) {
                            if (isSocialBefore(ParticleConnectKit.config!!.connectOptions, ConnectOption.PHONE)) {
                                DrawableConnectOption.SOCIAL_EMAILPHONE
                            } else {
                                DrawableConnectOption.EMAILPHONE_SOCIAL
                            }
                        } else {
                            DrawableConnectOption.EMAILPHONE
                        }
                    }
                }
            }

            ConnectOption.SOCIAL -> {
                if (ParticleConnectKit.config!!.socialProviders?.isEmpty() == true) {
                    DrawableConnectOption.NONE
                } else {
                    if (isSplitEmailAndSocial) {
                        DrawableConnectOption.SOCIAL
                    } else {
                        if (ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.EMAIL) ||
                            ParticleConnectKit.config!!.connectOptions.contains(ConnectOption.PHONE)
                        ) {
                            DrawableConnectOption.NONE
                        } else {
                            DrawableConnectOption.SOCIAL
                        }
                    }
                }
            }

            ConnectOption.WALLET -> {
                if (ParticleConnectKit.config!!.walletProviders?.isEmpty() == true || ParticleConnectKit.config!!.walletProviders == null) {
                    DrawableConnectOption.NONE
                } else {
                    DrawableConnectOption.WALLET
                }
            }

            ConnectOption.PASSKEY -> {
                if (ParticleNetwork.getAAService().isAAModeEnable()) {
                    DrawableConnectOption.PASSKEY
                } else {
                    DrawableConnectOption.NONE
                }
            }
        }
    }
}

/**
 * Compares first positions. A missing SOCIAL gives index -1, which would count as before any
 * present option, so callers check contains(SOCIAL) first. Example: [EMAIL, SOCIAL] gives 1 < 0,
 * which is false, so the result is EMAIL_SOCIAL.
 */
fun isSocialBefore(connectOptions: List<ConnectOption>, options: ConnectOption): Boolean {
    return connectOptions.indexOf(ConnectOption.SOCIAL) < connectOptions.indexOf(options)
}
