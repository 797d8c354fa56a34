package com.zomato.ui.atomiclib.data.inputtext

import android.view.inputmethod.EditorInfo
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * List item of a text input field: the field's data plus what the user typed (text, starting from
 * the prefilled value), whether a loader shows in the field, the keyboard action and the item's
 * margins.
 */
open class ZInputTypeData(val inputTextData: InputTextData?) : UniversalRvData, Identifiable {

    override val id: String?
        get() = inputTextData?.id

    var text: String? = inputTextData?.valueText?.text

    var showLoader: Boolean = false

    var imeOptions: Int = EditorInfo.IME_ACTION_NEXT

    open var layoutConfigData: LayoutConfigData? = null

    companion object {
        /**
         * An optional field left empty is valid. Otherwise the text must be non-blank and match
         * validationRegex, when the field has one.
         */
        @JvmStatic
        fun isValid(data: ZInputTypeData): Boolean {
            val text = data.text
            if (text.isNullOrBlank()) return data.inputTextData?.isOptional == true
            val regex = data.inputTextData?.validationRegex
            return regex.isNullOrEmpty() || Regex(regex).matches(text)
        }
    }
}
