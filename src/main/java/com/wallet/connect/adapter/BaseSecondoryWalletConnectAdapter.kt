package com.wallet.connect.adapter

/**
 * The secondary wallets (the connect sheet's second page): WalletConnect adapters like the others.
 */
abstract class BaseSecondoryWalletConnectAdapter : BaseWalletConnectAdapter()
