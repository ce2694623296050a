package com.zendetor.auth.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field for a verification code of [itemCount] digits.
 */
class PNPasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {
    private val itemCount = 6
    private var onTextChange: ((String, Boolean) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                onTextChange?.invoke(code, code.length == itemCount)
            }
        })
    }

    /**
     * [listener] gets the code typed so far and whether all digits are in.
     */
    fun setOnTextChangeListener(listener: (String, Boolean) -> Unit) {
        onTextChange = listener
    }

    fun setTextItemColor(color: Int) = setTextColor(color)
}
