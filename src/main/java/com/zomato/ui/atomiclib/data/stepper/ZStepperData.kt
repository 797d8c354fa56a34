/*
 * Holds display data for a stepper control and builds it from StepperData. fromStepperData copies
 * each field across, replaces nulls with defaults and turns the countType string into an int code.
 * It then copies the base tracking data from the source onto the result.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ZStepperData(
    val title: ZTextData? = null,
    val size: String = "normal",
    val clickAction: ActionItemData? = null,
    var count: Int = 0,
    val countType: Int = 1,
    val activeState: StepperState = StepperState.EnabledState,
    val disabledMessageTextViewType: Int? = null,
    val limitConfigData: BaseLimitConfigData? = null,
    val colorConfig: StepperColorConfig? = null,
    val secondaryClickActions: List<ActionItemData>? = null
) : BaseTrackingData() {
    companion object {
        /**
         * Gives null for null input; the caller supplies the view type for the disabled message.
         */
        fun fromStepperData(data: StepperData?, disabledMessageTextViewType: Int? = null): ZStepperData? {
            data ?: return null
            // For example, countType "binary" becomes 0 and any other value, null included,
            // becomes 1. A null size becomes "normal", a null count 0 and a null activeState
            // EnabledState.
            return ZStepperData(
                title = ZTextData.create(23, data.title),
                size = data.size ?: "normal",
                clickAction = data.clickAction,
                count = data.count ?: 0,
                countType = if (data.countType == "binary") 0 else 1,
                activeState = data.activeState ?: StepperState.EnabledState,
                disabledMessageTextViewType = disabledMessageTextViewType,
                limitConfigData = data.limitConfigData,
                colorConfig = data.colorConfig,
                secondaryClickActions = data.secondaryClickActions
            ).apply {
                // Runs on the new instance, so the source's tracking fields are copied after
                // construction.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }
}
