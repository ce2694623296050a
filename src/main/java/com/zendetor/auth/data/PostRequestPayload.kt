package com.zendetor.auth.data

// Generic payload used to wrap a request.
data class PostRequestPayload<T>(
    // Request identifier.
    val id: String,
    // Method name.
    val method: String,
    // Actual parameters object for the request. Generic so each method can define its own shape.
    val params: T
)
