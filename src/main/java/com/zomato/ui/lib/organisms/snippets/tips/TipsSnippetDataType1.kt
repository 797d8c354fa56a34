/*
 * Gson-mapped model for a tips snippet with a title, two subtitles, tip pill buttons, a save-tip
 * checkbox, a right-side title and button, and selected and unselected styles for pills. Each
 * field is read from the JSON key in its @SerializedName, and @Expose keeps it when Gson filters
 * by exposure. The nested types are plain holders that implement Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * when Gson uses it, a missing "disable_deselect" key leaves false rather than null. bgColor is a
 * var, so it can be reassigned after parsing.
 */
data class TipsSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("pill_buttons")
    @Expose
    val pillButtons: List<ZTipPillViewData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("save_tip_checkbox")
    @Expose
    val tipCheckBoxData: SaveTipCheckBox? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainer? = null,
    @SerializedName("states")
    @Expose
    val states: List<States.Container>? = null,
    @SerializedName("disable_deselect")
    @Expose
    val disableDeselect: Boolean? = false
) : BaseSnippetData(), SubtitleDataProvider, BgColorProvider, TitleDataProvider {

    /**
     * isChecked is a var, so the checked state can be flipped in place without copying the object.
     */
    data class SaveTipCheckBox(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("is_checked")
        @Expose
        var isChecked: Boolean? = false,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
    ) : Serializable

    /**
     * Implements TitleDataProvider, so titleData can be read through that interface like the outer
     * snippet's title.
     */
    data class RightContainer(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null
    ) : TitleDataProvider, Serializable

     /**
      * All three fields are nullable, so a key absent from the JSON leaves that style value unset.
      */
     data class States(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("should_deselect_previous")
        @Expose
        val shouldDeselectPrevious:Boolean? = null
    ): Serializable {

       /**
        * Pairs the style for a pill's selected state with the style for its unselected state.
        */
       data class Container(
           @SerializedName("selected")
           @Expose
           val selected: States? = null,
           @SerializedName("unselected")
           @Expose
           val unselected: States? = null
       ): Serializable

    }

}
