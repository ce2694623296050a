/*
 * Immutable group of five boolean layout flags, each collapsing, splitting or hiding one part of
 * the connect layout.
 */
package com.zendetor.connectkit

data class AdditionalLayoutOptions(
    val isCollapseWalletList: Boolean,
    val isSplitEmailAndSocial: Boolean,
    val isSplitEmailAndPhone: Boolean,
    val isHideContinueButton: Boolean,
    val isCollapsePasskey: Boolean
)
