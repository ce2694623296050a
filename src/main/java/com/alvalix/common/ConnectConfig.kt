package com.alvalix.common

/**
 * What an adapter's connect needs; each adapter takes its own kind (email, phone, JWT, passkey, …).
 */
interface ConnectConfig
