/*
 * Holds the display data for one restaurant card snippet and builds it from its network model.
 * fromNetwork copies the network fields into a new instance, then passes the network object to
 * extractAndSaveBaseTrackingData on that instance before returning it. Fields that fromNetwork
 * does not copy keep their constructor defaults.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.snippets.SnippetTrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * Every field has a default, so the card can be built with no arguments. Most defaults are null,
 * and ratingSize defaults to SnippetDefaults.DEFAULT_RATING_SIZE. The var fields, such as border,
 * bgColor, snippets, layoutConfigData, ratingSize and borderColor, can be changed after the card
 * is built, while the val fields are fixed at construction.
 */
data class ZV2RestaurantCardType10Data(
    val labelsArray: List<TextData?>? = null,
    val topContainer: TagData? = null,
    val rightIcon: ZIconData? = null,
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override val imageData: ImageData? = null,
    val bottomLeftImage: ImageData? = null,
    val bottomContainer: BottomContainerData2? = null,
    override var border: Border? = null,
    val cornerRadius: Int? = null,
    override var bgColor: ColorData? = null,
    var snippets: List<UniversalRvData?>? = null,
    override val clickAction: ActionItemData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE,
    override val rightToggleButton: ToggleButtonData? = null,
    override val infoTitle: TextData? = null,
    override val isInActive: Boolean? = null,
    override val isAd: Boolean? = null,
    override val title: TextData? = null,
    override val subtitle: TextData? = null,
    override val rating: RatingData? = null,
    override val rightBottomFeatureImage: ImageData? = null,
    override var borderColor: ColorData? = null,
    val leftImage: ImageData? = null,
    val bottomButton: ButtonData? = null,
) : BaseSnippetData(), SnippetTrackingProvider, UniversalRvData, ZResCardBaseData {

  companion object {
    /**
     * Only fifteen fields are mapped here. The network image becomes imageData, and rightIcon is
     * wrapped through ZIconData.create rather than copied directly. Title, subtitle, rating,
     * snippets, layoutConfigData, rightToggleButton, infoTitle, rightBottomFeatureImage and
     * borderColor stay at their defaults.
     */
    fun fromNetwork(networkData: V2RestaurantCardType10Data): ZV2RestaurantCardType10Data {
      val data =
          ZV2RestaurantCardType10Data(
              labelsArray = networkData.labelsArray,
              topContainer = networkData.topContainer,
              rightIcon = ZIconData.create(networkData.rightIcon),
              ratingSnippetItemData = networkData.ratingSnippetItemData,
              imageData = networkData.image,
              bottomLeftImage = networkData.bottomLeftImage,
              bottomContainer = networkData.bottomContainer,
              border = networkData.border,
              cornerRadius = networkData.cornerRadius,
              bgColor = networkData.bgColor,
              clickAction = networkData.clickAction,
              isInActive = networkData.isInActive,
              isAd = networkData.isAd,
              leftImage = networkData.leftImage,
              bottomButton = networkData.bottomButton,
          )
      // This runs on the finished instance, before it is returned, so that whatever it stores from
      // networkData is already present when the caller receives the card.
      data.extractAndSaveBaseTrackingData(networkData)
      return data
    }
  }
}
