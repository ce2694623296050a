package com.wallet.connect.adapter

/**
 * A Binance wallet adapter: one whose connect succeeds when a session for it is already stored.
 */
abstract class BinanceWalletConnectAdapter : BaseWalletConnectAdapter()
