/*
 * Empty marker interface implemented by FeeModeGasless, FeeModeNative and FeeModeToken.
 */
package com.zendetor.base.iaa

interface FeeMode {}
