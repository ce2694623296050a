/*
 * Output carrying one signature string, as a PhantomOutput subtype.
 */
package com.vellenor.adapter.service

data class SignMessageOutput(var signature: String): PhantomOutput()
