/*
 * Serializable Gson model for one onboarding animation row. It holds a SocialButton shown as the
 * left icon, plus a title and subtitle as TextData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.social.SocialButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData override TitleSubtitleProvider's properties. HasRightButton is
 * implemented with no members here, so anything it declares must already have a default.
 */
class SocialOnBoardingAnimationItemData(@Expose @SerializedName("left_icon_button") val leftIcon: SocialButton? = null,
                                             @Expose @SerializedName("title") override val titleData: TextData? = null,
                                             @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null) : HasRightButton, TitleSubtitleProvider, Serializable
