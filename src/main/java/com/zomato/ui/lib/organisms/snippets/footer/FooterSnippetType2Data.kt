/*
 * Describes a footer row with an image, title, subtitle, gradient or colour background and click
 * action. Fields with a serialized name come from JSON; the rest have no key and stay null unless
 * code sets them. FooterSnippetType2View reads this data in setData. There the image falls back to
 * defaultImageRes, and each null layout config falls back to fixed spacing. The interfaces it
 * implements let shared code reach these fields through common property names.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

data class FooterSnippetType2Data(

    @Expose @SerializedName("image") override val imageData: ImageData? = null,

    @Expose @SerializedName("title") override val titleData: TextData? = null,

    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,

    @Expose @SerializedName ("gradient") val bgGradient: GradientColorData? = null,

    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,

    val defaultImageRes: Int?= null,

    val layoutConfigData: LayoutConfigData? = null,

    val textLayoutConfigData: LayoutConfigData? = null,

    val imageLayoutConfigData: LayoutConfigData? = null,

    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,

    val drawablePadding: Int? = null,

    override var topRadius: Float? = null,

    override var bottomRadius: Float? = null,

    /** Padding of the footer (dimension resource ids), set by the curator. */
    val spacingConfiguration: LayoutConfigData? = null,

    /** Padding around the separator above the title (dimension resource ids). */
    val titleTopSeparatorSpacingConfiguration: LayoutConfigData? = null,

    /** Bottom corner radius in pixels, set by the curator. */
    val bottomRadiusProvided: Int? = null

) : BaseTrackingData(), UniversalFooterViewRenderer.FooterData, FooterSnippetData, HasRightIcon, HasRightButton,
    TitleDataProvider, BgColorAware, RadiusHolder, SubtitleDataProvider
