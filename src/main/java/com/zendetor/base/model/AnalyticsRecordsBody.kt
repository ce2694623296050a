/*
 * Wraps a single record type, sent under the JSON key record_type.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

data class AnalyticsRecordsBody(
    @field:SerializedName("record_type")
    val recordType: String
)
