/*
 * success receives an output of the chosen PhantomOutput subtype, and failure receives a
 * PhantomServiceError.
 */
package com.vellenor.adapter.service

interface PhantomServiceCallback <T> where T:PhantomOutput{
    fun success(output:T)

    fun failure(errMsg:PhantomServiceError)

}
