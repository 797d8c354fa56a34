package com.application.zomato.feedingindia.cartPage.data.model

import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.lib.data.interfaces.PostKeyProvider

/**
 * A copy of a text field's data that also carries the key its value is posted under. A null
 * source gives a field with every value null.
 */
class InputTextDataWithPostKey(
    data: InputTextData?,
    override val postKey: String?
) : InputTextData(
    data?.id, data?.titleData, data?.hint, data?.helpText, data?.errorText, data?.alternateErrorText,
    data?.valueText, data?.prefixTextData, data?.suffixTextData, data?.prefixSymbol, data?.inputType,
    data?.validationRegex, data?.isOptional, data?.isDisabled, data?.isSelected, data?.minValue,
    data?.maxValue, data?.fieldName, data?.fieldValue
), PostKeyProvider
