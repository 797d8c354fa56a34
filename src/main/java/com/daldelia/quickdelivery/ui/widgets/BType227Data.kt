/*
 * Models one widget's JSON as Gson-mapped data classes: a titled list of options, each of which
 * may carry a right-hand section with its own controls and colours. Each @SerializedName maps a
 * snake_case JSON key onto a camelCase property, and @Expose marks the field for Gson setups that
 * skip unexposed fields. Every property is nullable, so readers must handle absent keys.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Top-level widget model that extends BaseWidgetData; options may be null or empty, and each entry
 * holds one row.
 */
data class BType227Data(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("options")
    @Expose
    val options: List<OptionData>?
) : BaseWidgetData() {
    /**
     * One option row. Its sectionType stays a raw string, so the code that reads it must match it
     * against expected values.
     */
    data class OptionData(
        @SerializedName("title")
        @Expose
        val title: String?,
        @SerializedName("subtitle")
        @Expose
        val subtitle: String?,
        @SerializedName("section_type")
        @Expose
        val sectionType: String?,
        @SerializedName("right_section")
        @Expose
        val rightSection: RightSectionData?
    ) : Serializable {
        /**
         * Holds a counter set (currentValue with increment and decrement icons) beside a choice
         * set (currentChoice, choices, and selected and unselected colours). Nothing here ties
         * either set to type, so any field may be null.
         */
        data class RightSectionData(
            @SerializedName("type")
            @Expose
            val type: String?,
            @SerializedName("icon_color")
            @Expose
            val iconColor: String?,
            @SerializedName("border_color")
            @Expose
            val borderColor: String?,
            @SerializedName("decrement_icon")
            @Expose
            val decrementIcon: String?,
            @SerializedName("border_size")
            @Expose
            val borderSize: Float?,
            @SerializedName("increment_icon")
            @Expose
            val incrementIcon: String?,
            @SerializedName("bg_color")
            @Expose
            val bgColor: String?,
            @SerializedName("border_radius")
            @Expose
            val borderRadius: Float?,
            @SerializedName("bg_color_selected")
            @Expose
            val bgColorSelected: String?,
            @SerializedName("bg_color_unselected")
            @Expose
            val bgColorUnselected: String?,
            @SerializedName("border_color_selected")
            @Expose
            val borderColorSelected: String?,
            @SerializedName("border_color_unselected")
            @Expose
            val borderColorUnselected: String?,

            @SerializedName("current_value")
            @Expose
            val currentValue: Int?,
            @SerializedName("current_choice")
            @Expose
            val currentChoice: String?,
            @SerializedName("choices")
            @Expose
            val choices: List<ChoiceData>?
        ) : Serializable {
            // One selectable choice, with its choiceType kept as a raw string.
            data class ChoiceData(
                @SerializedName("text")
                @Expose
                val text: String?,
                @SerializedName("img_url")
                @Expose
                val imgUrl: String?,
                @SerializedName("choice_type")
                @Expose
                val choiceType: String?
            ) : Serializable
        }
    }
}
