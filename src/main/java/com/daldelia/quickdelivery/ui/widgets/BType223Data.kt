/*
 * Maps another widget's JSON onto Gson models: a title, a subtitle and bottom text, a button with
 * a colour, an enabled flag and a typed action, and a layout config that gives the widget's
 * background and border. Only layoutConfig is declared non-null; every other property, including
 * each nested field, is nullable.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BType223Data(

    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
    @SerializedName("button")
    @Expose
    val button: ButtonData?,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: String?,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutConfig

) : BaseWidgetData() {

    /**
     * isEnabled is a nullable Boolean, so a missing is_enabled key gives null rather than false.
     */
    data class ButtonData(
        @SerializedName("text")
        @Expose
        val text: String?,
        @SerializedName("bg_color")
        @Expose
        val bgColor: String?,
        @SerializedName("action")
        @Expose
        val action: ButtonAction?,
        @SerializedName("is_enabled")
        @Expose
        val isEnabled: Boolean?
    ): Serializable {

        data class ButtonAction(
            @SerializedName("type")
            @Expose
            val type: String?
        ) : Serializable {
            // Printed under the name ActionData
            override fun toString(): String = "ActionData(type=$type)"
        }
    }

    /**
     * Colours are kept as strings. borderSize is fractional and borderRadius is a whole number,
     * matching the JSON keys border_size and border_radius.
     */
    data class LayoutConfig(
        @SerializedName("bg_color")
        @Expose
        val bgColor: String?,
        @SerializedName("border_size")
        @Expose
        val borderSize: Float?,
        @SerializedName("border_color")
        @Expose
        val borderColor: String?,
        @SerializedName("border_radius")
        @Expose
        val borderRadius: Int?
    ): Serializable {

    }
}
