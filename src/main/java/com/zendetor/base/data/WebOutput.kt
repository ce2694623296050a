/*
 * Open base type carrying an optional ErrorInfo and a redirect type string.
 */
package com.zendetor.base.data

import com.google.gson.annotations.SerializedName

open class WebOutput {

    var error: ErrorInfo? = null

    /**
     * Gson maps the JSON key redirect_type to this field.
     */
    @SerializedName("redirect_type")
    var redirectType: String = ""
}
