/*
 * Toggles whether a password field shows its text and swaps the eye icon to match.
 */
package com.zendetor.auth.ext

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zendetor.auth.R

fun Fragment.editTextShowHidePwd(editText: EditText, eyeIv: ImageView) {
    val method: TransformationMethod
    // A PasswordTransformationMethod means the text is masked, so this branch reveals it and shows
    // the open eye; any other method counts as visible and gets masked.
    if (editText.transformationMethod is PasswordTransformationMethod) {
        // 不可见状态
        eyeIv.setImageDrawable(resources.getDrawable(R.drawable.ac_ic_eye_open))
        method = HideReturnsTransformationMethod.getInstance()
    } else {
        // 可见状态
        eyeIv.setImageDrawable(resources.getDrawable(R.drawable.ac_ic_eye_close))
        method = PasswordTransformationMethod.getInstance()
    }
    editText.transformationMethod = method
    // Puts the cursor after the last character once the method is swapped.
    editText.setSelection(editText.text.length)
}
