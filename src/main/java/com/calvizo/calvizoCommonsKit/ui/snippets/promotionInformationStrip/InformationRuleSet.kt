/*
 * Describes one promotion strip state as read by Gson: title, image, background config, animation
 * data, a type, two floats lowerMov and upperMov, and ruleSet, which nests more rule sets of the
 * same shape. The JSON keys are the companion constants, and InformationStripSnippetType.bind
 * reads title, image, layoutConfig, animationData and ruleState.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class InformationRuleSet(
    @SerializedName(TITLE) @Expose val title: TextData? = null,
    @SerializedName(IMAGE) @Expose val image: ImageData? = null,
    @SerializedName(RULE_STATE) @Expose var ruleState: Int? = -1,
    @SerializedName(LAYOUT_CONFIG) @Expose val layoutConfig: StripLayoutConfig? = null,
    @SerializedName(ANIMATION_DATA) @Expose val animationData: AnimationData? = null,
    @SerializedName(TYPE) @Expose val type: String? = null,
    @SerializedName(RULE_SET) @Expose val ruleSet: List<InformationRuleSet>? = null,
    @SerializedName(LOWER_MOV) @Expose val lowerMov: Float,
    @SerializedName(UPPER_MOV) @Expose val upperMov: Float,
) : BaseWidgetData() {

    companion object {
        const val TITLE = "title"
        const val IMAGE = "image"
        const val RULE_STATE = "rule_state"
        const val LAYOUT_CONFIG = "layout_config"
        const val ANIMATION_DATA = "animation_data"
        const val TYPE = "type"
        const val RULE_SET = "ruleset"
        const val LOWER_MOV = "lower_mov"
        const val UPPER_MOV = "upper_mov"
    }
}
