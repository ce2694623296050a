/*
 * Holds one login option; a non-null isExpanded makes its row the "more" button.
 */
package com.zendetor.connectkit.ui.login.adapter

import com.zendetor.base.model.SupportLoginType

data class SupportLoginTypeItem(val supportLoginType: SupportLoginType,
                                val isExpanded: Boolean? = null,
                                val isRecentConnected: Boolean)
