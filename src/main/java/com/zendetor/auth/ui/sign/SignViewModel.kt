/*
 * Holds the data and pre-hash set by SignActivity plus a TransDetail, surviving configuration
 * changes.
 */
package com.zendetor.auth.ui.sign

import androidx.lifecycle.ViewModel
import com.zendetor.auth.ui.sign.utils.TransDetail

class SignViewModel : ViewModel() {
    var data: String? = null
    var dataPreHash: String? = null
    var transDetail: TransDetail? = null
}
