package com.vellenor.adapter.service

/**
 * What a deep-link wallet request gives back on success; each request has its own subclass.
 */
open class PhantomOutput
