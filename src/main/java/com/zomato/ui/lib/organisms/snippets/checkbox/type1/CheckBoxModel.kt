/*
 * Holds the data for one checkbox form row. Title, subtitle, checked state, id, tint colour and
 * click action come from JSON through Gson's Expose and SerializedName annotations. Spacing,
 * layout config and border have no serialized names, so only code sets them. CheckBoxView.setData
 * reads this object to draw the row, then writes the user's choice back into isChecked and hands
 * the same instance to the form-field callback.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.data.textfield.FormFieldData

/**
 * isChecked is a nullable var: setData treats null as unchecked and replaces it with true or false
 * on every toggle. The color field, read from bg_color, is used by CheckBoxView as the checkbox
 * button tint.
 */
class CheckBoxModel(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("bg_color") val color: ColorData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var border: Border? = null
) : BaseTrackingData(), FormFieldData, UniversalRvData, SpacingConfigurationHolder, BorderHolder {
    /**
     * All four sides use the SpacingConfigurationHolder defaults, so they follow one spacing rule.
     */
    override val topSpacing: Int get() = super<SpacingConfigurationHolder>.topSpacing

    override val bottomSpacing: Int get() = super<SpacingConfigurationHolder>.bottomSpacing

    override val rightSpacing: Int get() = super<SpacingConfigurationHolder>.rightSpacing

    override val leftSpacing: Int get() = super<SpacingConfigurationHolder>.leftSpacing
}
