/*
 * Stands in for Android-SpinKit's SpinKitView (com.github.ybq, not on Maven Central): an
 * indeterminate progress spinner.
 */
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
