/*
 * Holds the data for a header snippet in a recycler list: title, subtitle, separator, background
 * colour or gradient, and click actions. Gson fills it from JSON using the snake_case keys in the
 * annotations. Because every constructor parameter has a default, Kotlin also gives the class a
 * no-argument constructor, so any key missing from the payload keeps its default value.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider

/**
 * The layoutConfigData, noOfItemsPerScreen and height properties have no Gson annotations, unlike
 * the rest. Height is a non-null Int, so it falls back to Int.MIN_VALUE rather than null when no
 * value is set.
 */
data class SnippetHeaderType4DataV2(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("should_show_separator")
    @Expose
    val shouldShowSeparator: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("separator_color")
    @Expose
    var separatorColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    override var noOfItemsPerScreen: Float? = null,
    override var height: Int = Int.MIN_VALUE
): InteractiveBaseSnippetData(), UniversalRvData, Identifiable, DecorationMarker, BgColorAware, GradientDataProvider, SecondaryClickActionsProvider
