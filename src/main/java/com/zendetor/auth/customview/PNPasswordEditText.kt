package com.zendetor.auth.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The six-box code entry of the login screen: a single-line field of at most [length] characters
 * that reports each change and whether every box is filled.
 */
class PNPasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The number of boxes. */
    val length = 6

    private var itemMargin = 0
    private var onTextChange: ((code: String?, done: Boolean) -> Unit)? = null

    init {
        filters = arrayOf(InputFilter.LengthFilter(length))
        isSingleLine = true
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onTextChange?.invoke(s?.toString(), (s?.length ?: 0) == length)
            }
        })
    }

    /** Space between two boxes, in px. */
    fun setItemMargin(margin: Int) {
        itemMargin = margin
        invalidate()
    }

    /** Height of the boxes (and so of the view), in px. */
    fun setViewHeight(height: Int) {
        minimumHeight = height
        layoutParams?.let { it.height = height; layoutParams = it }
    }

    /** [listener] gets the text after each change and whether all boxes are filled. */
    fun setOnTextChangeListener(listener: (code: String?, done: Boolean) -> Unit) {
        onTextChange = listener
    }

    /** Colour of the typed digits. */
    fun setTextItemColor(color: Int) = setTextColor(color)
}
