/*
 * Disconnect output carrying a single Boolean result, as a PhantomOutput.
 */
package com.vellenor.adapter.service

data class DisConnectOutput(var result: Boolean):PhantomOutput()
