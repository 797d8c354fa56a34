/*
 * Gson model for a type 6 image-text snippet. Each field has @Expose and a @SerializedName giving
 * its JSON key. It holds texts, a tag, a button, colours, actions and an optional bottom
 * container. The overridden members implement those declared by InteractiveBaseSnippetData and the
 * listed interfaces, so shared snippet code can read this model's background colour, gradient and
 * actions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider
import java.io.Serializable

/**
 * Every parameter defaults to null, so a missing JSON key leaves its field null. bgColor and
 * gradientColorData are vars and can be reassigned after parsing.
 */
data class V3ImageTextSnippetType6Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("tag1") val tag1Data: TagData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : InteractiveBaseSnippetData(), UniversalRvData,
    DecorationMarker, BgColorAware, GradientDataProvider {

    /**
     * Nested bottom section. Its bg_gradient key belongs to this object and is separate from the
     * outer bg_gradient. shouldShowShimmer is a var, so it can be changed after parsing.
     */
    data class BottomContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,

        @Expose @SerializedName("show_shimmer")
        var shouldShowShimmer: Boolean? = null,
        @Expose @SerializedName("top_separator_gradient")
        val topSeparatorGradient: GradientColorData? = null,
        @Expose @SerializedName("bg_gradient")
        val bgGradient: GradientColorData? = null
    ) : Serializable
}
