/*
 * Describes one wallet row: its adapter, whether it was recently connected, whether it is
 * installed, and its label.
 */
package com.zendetor.connectkit.ui.login.adapter

import com.alvalix.common.IConnectAdapter
import com.zendetor.connectkit.EnableWalletLabel

data class ConnectWithWalletItem(val adapter: IConnectAdapter,
                                 val isRecentConnected: Boolean,
                                 val isInstalled: Boolean,
                                 val label: EnableWalletLabel)
