/*
 * Holds the delivery instructions snippet: a header, a list of pills, bottom checkbox actions and
 * a post body string. Each pill is parsed by DeliveryInstructionsPillData's own deserializer. The
 * isExpanded, id, bgColor and radius fields are there to meet the ExpandableSnippet, Identifiable
 * and BgColorAware contracts.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.ExpandableSnippet

/**
 * Many fields are var, so they can change after parsing. Because the data class builds equals and
 * hashCode from them, changing one changes equality.
 */
data class DeliveryInstructionsV2Data (
    @SerializedName("header_data")
    @Expose
    val headerData: AudioInstructionHeader? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("items")
    @Expose
    val items: List<DeliveryInstructionsPillData>? = null,
    @SerializedName("bottom_actions")
    @Expose
    val bottomActions: ImageTextCheckBox3Data? = null,
    @SerializedName("post_body")
    @Expose
    var deliveryInstructionPostParams: String? = null,
    @SerializedName("is_expanded")
    @Expose
    override var isExpanded: Boolean?= null,
    var shouldShowBottomButton: Boolean = false,
    override var id: String? = null,
    var curatedValue: Boolean = true,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseSnippetData(), UniversalRvData, ExpandableSnippet, Identifiable, BgColorAware
