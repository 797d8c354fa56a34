package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData

/**
 * The app's check box. setCheckBoxData shows the data's title (text and colour) and checked
 * state; null data leaves the box as it is.
 */
open class ZCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    fun setCheckBoxData(data: ZCheckboxData?) {
        data ?: return
        text = data.text.text
        setTextColor(data.text.getTextColor(context, currentTextColor))
        isChecked = data.isChecked
    }
}
