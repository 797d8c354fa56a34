/*
 * Holds the display state of an input text field shown as a list row and form field, with title,
 * placeholder, prefix, suffix, subtitle and hint color. The companion factory builds it from an
 * InputTextDataType3.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.text.InputFilter
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.text.DecimalFormat

/**
 * Every property is mutable, nullable and null by default, so fields can be set after
 * construction. As a data class, equality and copy cover all fourteen constructor properties.
 */
data class ZInputTextDataType3(
    var titleData: ZTextData? = null,
    var placeHolderData: ZTextData? = null,
    var subtitle2Data: ZTextData? = null,
    var text: String? = null,
    var prefixText: ZTextData? = null,
    var hintColor: ZColorData? = null,
    var clickAction: ActionItemData? = null,
    var currencyFormatter: DecimalFormat? = null,
    var inputFilter: InputFilter? = null,
    var suffixTextData: ZTextData? = null,
    var disableGrouping: Boolean? = null,
    override var id: String? = null,
    override var identificationData: IdentificationData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, FormFieldData, IdentificationProvider, SpacingConfigurationHolder {

    companion object {
        /**
         * The source's hint fills both the placeholder text and the hint color, whose create call
         * also receives a grey color resource. The text, currencyFormatter, inputFilter,
         * disableGrouping, id and spacingConfiguration fields are left null.
         */
        fun fromInputTextData(data: InputTextDataType3): ZInputTextDataType3 {
            return ZInputTextDataType3(
                titleData = ZTextData.create(11, data.titleData),
                placeHolderData = ZTextData.create(49, data.hint),
                hintColor = ZColorData.create(colorData = data.hint?.color, colorRes = R.color.sushi_grey_200),
                clickAction = data.clickAction,
                prefixText = ZTextData.create(49, data.prefixTextData),
                subtitle2Data = ZTextData.create(49, data.subtitle2Data),
                identificationData = data.identificationData,
                suffixTextData = ZTextData.create(49, data.suffixTextData)
            )
        }
    }
}
