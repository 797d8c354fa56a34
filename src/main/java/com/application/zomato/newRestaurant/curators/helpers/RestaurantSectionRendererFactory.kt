/*
 * Turns one section item of a restaurant page into renderer data for a recycler list, choosing a
 * branch by comparing the item's type string with SectionItemTypes values. Most branches cast the
 * untyped section data with as? to the model they expect, so data of another type becomes a null
 * model rather than an exception. Some branches return a single renderer, while others append any
 * number of renderers to the caller's rendererDataList, often through
 * RestaurantSectionItemsCurator, and return null. The caller must therefore add a non-null result
 * to the list itself, in the right place relative to what was appended. A few branches also write
 * the bookmark count or the rating into the shared RestaurantMetaDataHolder, and curationSource,
 * resTab and the parent section model's own sectionType pick variants inside a branch.
 */
package com.application.zomato.newRestaurant.curators.helpers

import android.view.Gravity
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.CFTDetailsData
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonListData
import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType4ExtraData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMenuSectionModel
import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddPhotoSectionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddressSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantIconLabelListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSectionBuffetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionListModel
import com.application.zomato.newRestaurant.models.data.v14.ResturantSectionTagPillsData
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleImageAlertData
import com.application.zomato.newRestaurant.models.models_v14.ResStatusDetailsData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ResStatusDetailsRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantAddressCardRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreUiConstants
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData.SectionItemTypes
import com.library.zomato.ordering.restaurant.data.CoreFeaturesGridModel
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4

/**
 * Holds no state of its own; every entry point lives in the companion object, so callers use the
 * class name directly and no instance is ever needed.
 */
class RestaurantSectionRendererFactory {
    /**
     * Both functions here work only on their arguments, apart from calls into
     * RestaurantSectionItemsCurator and ResourceHelper, so calls for different sections can run
     * one after another without resetting anything.
     */
    companion object {
        /**
         * Builds the renderer data for a section item of the given type. Types that produce
         * several renderers append them to [rendererDataList] and return null.
         */
        fun createRendererData(
            sectionType: String?,
            sectionData: BaseRestaurantSectionItemData?,
            metaDataHolder: RestaurantMetaDataHolder?,
            resInfo: NewRestaurant?,
            sectionModel: RestaurantSectionModel,
            rendererDataList: ArrayList<UniversalRvData>,
            sections: List<RestaurantSectionModel?>?,
            curationSource: String,
            resTab: String?
        ): UniversalRvData? {
            // Stays null unless a single-renderer branch assigns it. It is still null on return
            // for the list-appending branches, for a hidden address block, for a deeplink button
            // under an unlisted parent section type, and for a type string that matches no branch.
            var outRendererData: UniversalRvData? = null
            // The branches form one else-if chain of string comparisons, so only the first
            // matching type runs and a sectionType that equals none of the listed types falls
            // through to a null result with the list untouched.
            if (sectionType == SectionItemTypes.TYPE_RES_HEADER.type) {
                val headerData = sectionData as? RestaurantHeaderData
                var bgVisible = curationSource != "CURATION_SOURCE_RESTAURANT"
                if (curationSource == "CURATION_SOURCE_OBP") {
                    if (TabEnum.TAB_TYPE_REVIEW.id == resTab)
                        bgVisible = false
                }
                // The header model is wrapped as is, so a null header from a failed cast still
                // gives a renderer whose info data holds null.
                val basicInfoData = RestaurantInfoData(headerData)
                outRendererData = RestaurantBasicInfoRendererData(restaurantBasicInfoData = basicInfoData)
            } else if (sectionType == SectionItemTypes.TYPE_HORIZONTAL_ICON_LIST.type) {
                // The element type is unchecked at runtime because of erasure; items are only
                // treated as UserActionButton when the loop reads them.
                val multipleItemData = sectionData as? RestaurantSectionMultipleItemData<UserActionButton>
                multipleItemData?.data?.let {
                    for (resButton in it) {
                        // Every bookmark button in the list writes to the holder, so with two
                        // bookmark buttons the count of the later one is what remains.
                        if (resButton.type != null && resButton.type!!.contentEquals(UserActionButton.TYPE_BOOKMARK)) {
                            // Int.MIN_VALUE marks a missing count, for example when a bookmark
                            // button carries data of another type or a null count, so a real zero
                            // count can still be told apart from no count.
                            val bmCount = (resButton.data as? BookmarkUserActionButtonData)?.count ?: Int.MIN_VALUE
                            // Nothing is recorded when the holder is null; the loop still runs but
                            // has no effect.
                            metaDataHolder?.bookmarkCount = bmCount
                        }
                    }
                }
                // The renderer is built even when the list is null, so the info bar always gets a
                // row in this branch and receives whatever list the cast gave.
                outRendererData  = ItemResInfoBarData(multipleItemData?.data)
            } else if (sectionType == SectionItemTypes.TYPE_CONTACT_MAP.type) {
                val singleItemData = sectionData as? RestaurantSectionSingleItemData<*>
                // The address text and the dark kitchen flag come from the restaurant's meta data,
                // not from the section item, which only supplies images and buttons.
                val addressInfo = resInfo?.metaData?.location
                //Hide whole location block if address is not available or its a DArk kitchen
                if (!addressInfo?.address.isNullOrEmpty() && addressInfo?.darkKitchen == false) {
                    val addressImages = (singleItemData?.data as RestaurantAddressSectionItemData?)?.images
                    val addressButton = (singleItemData?.data as RestaurantAddressSectionItemData?)?.buttons
                    // A fresh address model merges the restaurant's location with the section's
                    // images and buttons; when the section data is null, both images and buttons
                    // are null but the card is still built.
                    val addressData = RestaurantAddressSectionItemData(addressInfo, addressImages, addressButton)
                    outRendererData = RestaurantAddressCardRendererData(addressData)
                }
            } else if (sectionType == SectionItemTypes.TYPE_ADD_PHOTO.type) {
                // When the cast fails, buttonModel is null and the button is built with null text,
                // icon and underline, but it is still returned.
                val buttonModel = sectionData as? RestaurantAddPhotoSectionButtonModel
                val title = TextData(text = buttonModel?.buttonData?.text)
                // Both colours are resolved to colour ints here, through ResourceHelper, at the
                // moment the renderer is built.
                val strokeColor = ResourceHelper.getColor(R.color.sushi_grey_700)
                val iconData = buttonModel?.buttonData?.prefixIcon

                // The first margin value is 0 and every other entry uses the page side spacing
                // resource id, so the button sits inset from the page edges by the same amount on
                // the remaining sides.
                val layoutConfig = LayoutConfigData(0, R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side
                )
                val solidColor = ResourceHelper.getColor(R.color.sushi_grey_400)

                // The add photo button always spans the full width and uses the fixed outline
                // style and medium size, regardless of what the server sends; only text, prefix
                // icon and underline come from the section.
                val zbuttonItemData = ZButtonItemData(
                    text = title,
                    widthType = ViewGroup.LayoutParams.MATCH_PARENT,
                    heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                    buttonType = "outline",
                    buttonDimension = "medium",
                    prefixIcon = iconData,
                    clickAction = ActionItemData(null, null, 2),
                    underlineButtonData = buttonModel?.buttonData?.underlineData,
                    // For the click effect View outline
                    staticColor = solidColor,
                    staticStrokeColor = strokeColor,
                    layoutConfigData = layoutConfig
                )
                outRendererData = ZButtonItemRendererData(zbuttonItemData)
            } else if(sectionType == SectionItemTypes.TYPE_BUTTON_DEEPLINK.type) {
                // The cast to DeepLinkButtonData? is applied to whatever the single item holds,
                // and a null item skips the whole branch, leaving the result null.
                val deeplinkButtonSectionSingleItemData = sectionData as? RestaurantSectionSingleItemData<*>
                val deeplinkButton = deeplinkButtonSectionSingleItemData?.data as DeepLinkButtonData?
                deeplinkButton?.let { button ->
                    when (sectionModel.sectionType) {
                        "RES_DINING_DETAILS" -> {
                            val type = button.type
                            val prefixIcon = button.prefixIcon
                            val size = button.size
                            val suffixIcon = button.suffixIcon
                            val title = TextData(text = button.text)
                            val clickAction = button.clickAction
                            val colorData = button.colorData
                            // Here the light red colour goes into staticStrokeColor on the button;
                            // the contact and image menu variants put other reds in the same
                            // field.
                            val backgroundColor = ResourceHelper.getColor(R.color.sushi_color_light_red)

                            // Unlike the add photo button, the top margin slot uses the loose
                            // spacing and two slots are 0, so this button sits tighter to its
                            // neighbours.
                            val layoutConfig = LayoutConfigData(0, R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_loose,
                                R.dimen.sushi_spacing_page_side,
                                0,
                                0,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            )

                            // strokeSize and yOffset are set to dimension resource ids on the
                            // underline data read from the button, so any later reader of
                            // button.underlineData sees these values too; a null underline is
                            // simply skipped.
                            val underlineData = button.underlineData
                            underlineData?.strokeSize = R.dimen.sushi_spacing_nano
                            underlineData?.yOffset = R.dimen.sushi_spacing_micro

                            // This variant keeps the button to its content width and uses the
                            // server's colour as the font colour, while the other two variants
                            // pass it, or a fixed colour, as buttonColor.
                            val zbuttonItemData = ZButtonItemData(
                                widthType = ViewGroup.LayoutParams.WRAP_CONTENT,
                                heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                                buttonType = type,
                                buttonDimension = size,
                                text = title,
                                prefixIcon = prefixIcon,
                                suffixIcon = suffixIcon,
                                clickAction = clickAction,
                                fontTextColour = colorData,
                                underlineButtonData = underlineData,
                                gravity = Gravity.START or Gravity.CENTER_VERTICAL,
                                layoutConfigData = layoutConfig,
                                staticStrokeColor = backgroundColor
                            )

                            // Only this variant copies the button's base tracking data onto the
                            // renderer; the contact and image menu buttons carry none.
                            outRendererData = ZButtonItemRendererData(zbuttonItemData).also {
                                it.extractAndSaveBaseTrackingData(button)
                            }

                        }
                        "RES_CONTACT" -> {
                            val title = TextData(text = button.text)
                            val colorData = button.colorData
                            // Resolves a colour int for the same static stroke field as the other
                            // variants, using a different red.
                            val backgroundColor = ResourceHelper.getColor(R.color.sushi_red_500)

                            val type = button.type
                            val prefixIcon = button.prefixIcon

                            // Only four values are given here, so the remaining layout parameters
                            // keep their defaults, unlike the eight-value configurations used by
                            // the other button variants.
                            val layoutConfig = LayoutConfigData(0, R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            )

                            val size = button.size
                            val suffixIcon = button.suffixIcon
                            val clickAction = button.clickAction
                            val underlineData = button.underlineData

                            // Full width with start gravity, and the server's colour data goes
                            // into buttonColor rather than fontTextColour as in the dining details
                            // variant.
                            val zbuttonItemData = ZButtonItemData(
                                widthType = ViewGroup.LayoutParams.MATCH_PARENT,
                                heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                                buttonType = type,
                                buttonDimension = size,
                                text = title,
                                prefixIcon = prefixIcon,
                                suffixIcon = suffixIcon,
                                clickAction = clickAction,
                                buttonColor = colorData,
                                underlineButtonData = underlineData,
                                staticStrokeColor = backgroundColor,
                                gravity = Gravity.START,
                                layoutConfigData = layoutConfig
                            )

                            outRendererData = ZButtonItemRendererData(zbuttonItemData)
                        }
                        "RES_IMAGE_MENU" -> {
                            // Only this variant sets an identifier, marking the button as the one
                            // that opens the menu, so code that looks for that identifier finds it
                            // only on image menu buttons.
                            val identifier = ZButtonItemDataIdentifier.OPEN_O2_MENU
                            val type = button.type
                            val prefixIcon = button.prefixIcon
                            val size = button.size
                            val suffixIcon = button.suffixIcon
                            val title = TextData(text = button.text)
                            val clickAction = button.clickAction
                            val backgroundColor = ResourceHelper.getColor(R.color.sushi_color_red)

                            val layoutConfig = LayoutConfigData(0, R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                0,
                                0,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            )

                            // The button colour is fixed to the black colour type regardless of
                            // the server data, and the red resolved above goes into
                            // staticStrokeColor.
                            val strokeColor = ColorData(type = "black")
                            val underlineData = button.underlineData

                            val zbuttonItemData = ZButtonItemData(
                                identifier = identifier,
                                widthType = ViewGroup.LayoutParams.MATCH_PARENT,
                                heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                                buttonType = type,
                                buttonDimension = size,
                                text = title,
                                prefixIcon = prefixIcon,
                                suffixIcon = suffixIcon,
                                clickAction = clickAction,
                                buttonColor = strokeColor,
                                staticStrokeColor = backgroundColor,
                                gravity = Gravity.START or Gravity.CENTER_VERTICAL,
                                layoutConfigData = layoutConfig,
                                underlineButtonData = underlineData
                            )
                            outRendererData = ZButtonItemRendererData(zbuttonItemData)
                        }
                    }
                }
            } else if (sectionType == SectionItemTypes.TYPE_IMAGE_MENU.type) {
                val imageMenuData = sectionData as? RestaurantSectionMultipleItemData<RestaurantMenuSectionModel>
                // This local list is separate from the sections parameter, which this
                // branch leaves untouched. One horizontal list is always added, even an empty one
                // when there is no menu data, and nothing is returned.
                if (curationSource == "CURATION_SOURCE_RESTAURANT") {
                    // Collects one type 4 image text snippet per menu section model, in the same
                    // order as the server list.
                    val horizontalRvRendererList = ArrayList<ImageTextSnippetDataType4>()
                    if (imageMenuData?.data != null) {
                        // key is the zero-based index, passed on as itemPosition; the third menu
                        // model, for instance, gets position 2.
                        imageMenuData.data?.forEachIndexed { key, restaurantMenuSectionModel ->
                            val container = restaurantMenuSectionModel.getMenuContainers()?.getItemAt(0)
                            val imageData = container?.restaurantMenu?.url?.let { ImageData(it) }

                            // The title is built only when a label exists, with a fixed black
                            // regular font of size 200; with no label the snippet has no title.
                            val title = if (restaurantMenuSectionModel.getLabel() != null) {
                                val titleColor = ColorData(
                                    type = "black",
                                    tint = "500"
                                )

                                val titleSize = TextSizeData(
                                    weight = "regular",
                                    size = "200"
                                    )
                                TextData(
                                    text = restaurantMenuSectionModel.getLabel(),
                                    color = titleColor,
                                    font = titleSize
                                )

                            } else null

                            // The subtitle follows the same rule with a grey, smaller regular
                            // font; both texts are independent, so a model may show either, both
                            // or neither.
                            val bottomSpace = if (restaurantMenuSectionModel.getSubtitle() != null) {
                                val bottomSpaceColor = ColorData(
                                    type = "grey",
                                    tint = "500"
                                )

                                val bottomSpaceSize = TextSizeData(
                                    weight = "regular",
                                    size = "100"
                                    )

                                TextData(
                                    text = restaurantMenuSectionModel.getSubtitle(),
                                    color = bottomSpaceColor,
                                    font = bottomSpaceSize
                                )
                            } else null

                            // itemType is the same constant for every item; only the position
                            // varies between items.
                            val extraData = ImageTextSnippetType4ExtraData(
                                itemPosition = key,
                                itemType = RestaurantKnowMoreUiConstants.VALUE_TWO
                            )
                            horizontalRvRendererList.add(ImageTextSnippetDataType4(
                                imageData = imageData,
                                titleData = title,
                                subTitleData = bottomSpace,
                                extraData = extraData))
                        }
                    }
                    rendererDataList.add(HorizontalRvData(horizontalRvRendererList))
                } else if (curationSource == "CURATION_SOURCE_OBP" && imageMenuData != null) {
                    val rvData = imageMenuData.data
                    if (rvData != null) {
                        // The initial capacity of 1 is only a size hint; the list grows to one
                        // entry per menu model that has menus.
                        val menuRenderList = ArrayList<UniversalRvData>(1)
                        if (!ListUtils.isEmpty(rvData)) {
                            rvData.forEach { restaurantMenuSectionModel ->
                                if (!ListUtils.isEmpty(restaurantMenuSectionModel.getMenus())) {
                                    // The three lists are filled in step, one entry per menu, so
                                    // each index refers to the same menu across thumbnails, urls
                                    // and labels.
                                    val size = restaurantMenuSectionModel.getMenus().size
                                    val menuThumbList = ArrayList<String>(size)
                                    val menuUrlList = ArrayList<String>(size)
                                    val menuLabelList = ArrayList<String>(size)

                                    restaurantMenuSectionModel.getMenus().forEach { menu->
                                        menuThumbList.add(menu.getThmubUrl())
                                        menuUrlList.add(menu.getUrl())
                                        // The section label is repeated once per menu, so with
                                        // three menus in a section labelled Food the label array
                                        // is three copies of Food, matching the url array's
                                        // length.
                                        menuLabelList.add(restaurantMenuSectionModel.getLabel())
                                    }

                                    val menuUrlArray: Array<String> = menuUrlList.toTypedArray()
                                    val menuLabelArray: Array<String> = menuLabelList.toTypedArray()
                                    if (ListUtils.isEmpty(menuThumbList)) return@forEach
                                    val menuThumbData: MenuThumbData =
                                        MenuThumbData(restaurantMenuSectionModel.getLabel(), menuThumbList, menuUrlArray, menuLabelArray)
                                    // Every menu thumbnail block in this branch asks for bottom
                                    // padding.
                                    menuThumbData.setBottomPadding(true)
                                    menuRenderList.add(menuThumbData)
                                }
                            }
                        }
                        // Added as one batch after the loop, so the menu blocks appear in server
                        // order, and an empty result adds nothing.
                        rendererDataList.addAll(menuRenderList)
                    }
                }
            } else if(
                sectionType == SectionItemTypes.TYPE_SIMILAR_RES_LIST.type
                || sectionType == SectionItemTypes.DETAILS_BELOW_CARDS_LIST.type
                || sectionType == SectionItemTypes.TYPE_GENERIC_SNIPPET_ITEM_TYPE.type
                || sectionType == SectionItemTypes.DETAILS_ON_CARDS_LIST.type
                || sectionType == SectionItemTypes.TYPE_TOP_SNIPPETS.type
            ) {
                // The same cast is used for all five snippet types, and the curator receives the
                // parent section's type, which must be non-null here because of the !! operator.
                val multipleItemData = sectionData as? RestaurantSectionSingleItemData<*>
                RestaurantSectionItemsCurator.addSnippetResponse(data = multipleItemData, rendererDataList, sectionModel.sectionType!!)
            } else if(sectionType == SectionItemTypes.TYPE_DEEPLINK_GRID.type) {
                val deeplinkGridModel = sectionData as? CoreFeaturesGridModel
                val coreFeatureItemDataList = arrayListOf<RestaurantCoreFeatureItemData>()
                // A null grid model or a null data list leaves the item list empty, but the
                // horizontal list below is added regardless.
                deeplinkGridModel?.data?.let { gridList ->
                    for (deepLinkData in gridList) {
                        // Only the title and subtitle texts are kept from their text models, while
                        // the image, type and deeplink are passed through unchanged.
                        coreFeatureItemDataList.add(
                                RestaurantCoreFeatureItemData(
                                        title = deepLinkData.title?.text,
                                        subtitle = deepLinkData.subtitle?.text,
                                        imageUri = deepLinkData.image,
                                        type = deepLinkData.type,
                                        deeplink = deepLinkData.deepLink
                        ))
                    }
                }
                // The items are copied into a new ArrayList, and the horizontal list is always
                // appended even when it holds no items.
                rendererDataList.add(HorizontalRvData(ArrayList(coreFeatureItemDataList)))
            } else if(sectionType == SectionItemTypes.TYPE_RATING_RESET.type){
                val ratingResetSingleItemData = sectionData as? RestaurantSectionSingleItemData<*>
                // Whether the user has reviewed is read from the restaurant meta data, not from
                // the rating item.
                val userHasReviewed = hasUserReviewed(resInfo?.metaData)
                val ratingResetData: RestaurantRatingResetData? =
                    ratingResetSingleItemData?.data as RestaurantRatingResetData?
                if (metaDataHolder != null) {
                    // As with the bookmark count, Int.MIN_VALUE records a missing rating, covering
                    // a null item, null data or a null rating.
                    metaDataHolder.rating = (ratingResetSingleItemData?.data as RestaurantRatingResetData?)?.rating ?: Int.MIN_VALUE
                }
                // The reviewed flag is written onto the rating model itself before wrapping, and
                // is dropped when the model is null.
                ratingResetData?.isReviewed = userHasReviewed
                // The renderer is returned even for a null model, so this type always yields a
                // row.
                outRendererData = RestaurantRatingRendererData(ratingResetData)
            } else if(sectionType == SectionItemTypes.TYPE_TITLE_SUBTITLE_LIST.type) {
                val titleSubtitleListItemData = sectionData as? RestaurantSectionMultipleItemData<*>
                RestaurantSectionItemsCurator.addTitleSubtitleList(titleSubtitleListItemData, rendererDataList)
            } else if (sectionType == SectionItemTypes.TYPE_DAILY_MENU_ITEMS_LIST.type) {
                val dailyMenuDataItem = sectionData as? RestaurantSectionSingleItemData<*>
                // The curator's renderers are added in the order it returns them, and nothing is
                // returned from this branch.
                rendererDataList.addAll(RestaurantSectionItemsCurator.createDailyMenuRenderers(dailyMenuDataItem?.data as DailyMenuItem?, true))

            } else if (sectionType == SectionItemTypes.TYPE_TEXT_MENU_ITEMS_LIST.type) {
                val textMenuItemsData = sectionData as? RestaurantSectionMultipleItemData<*>
                rendererDataList.addAll(RestaurantSectionItemsCurator.createTextMenuRenderers(textMenuItemsData, true))

            } else if (sectionType == SectionItemTypes.TYPE_PARAGRAPH.type) {
                val paragraphData = sectionData as? ParagraphData
                // The parent section model is passed along with the paragraph, so the curator can
                // shape the paragraph by the section it sits in.
                outRendererData = RestaurantSectionItemsCurator.createParagraphRenderer(paragraphData, sectionModel)
            } else if (sectionType == SectionItemTypes.TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST.type) {
                val paragraphData = sectionData as? DeepLinkButtonListData
                val title = paragraphData?.title
                val itemsList = paragraphData?.data
                // Title and items are taken from the button list model, and a failed cast gives a
                // renderer with both null.
                outRendererData = HorizontalDeeplinkButtonListData(title,itemsList)
            } else if (sectionType == SectionItemTypes.TYPE_ICON_LABEL_LIST.type) {
                val iconLabelListData = sectionData as? RestaurantIconLabelListModel
                // The icon label list is appended by the curator, so this branch leaves the result
                // null.
                RestaurantSectionItemsCurator.addIconLabelList(iconLabelListData, rendererDataList)
            } else if(sectionType == SectionItemTypes.TYPE_TITLE_DESCRIPTION_LIST.type) {
                val titleDescriptionList = sectionData as? RestaurantTitleDescriptionListModel
                // The parent section model travels with the list so the curator can read section
                // level settings while appending.
                RestaurantSectionItemsCurator.addTitleDescriptionList(titleDescriptionList, rendererDataList, sectionModel)
            } else if(sectionType == SectionItemTypes.TYPE_TITLE_DESCRIPTION_BUTTON.type) {
                val titleDescriptionButton = sectionData as? RestaurantTitleDescriptionButtonModel
                RestaurantSectionItemsCurator.addTitleDescriptionButton(titleDescriptionButton, rendererDataList, sectionModel)
            } else if(sectionType == SectionItemTypes.TYPE_TITLE_SUBTITLE_PHONE.type){
                // The cast and the call share one line; the curator gets null when the data is of
                // another type.
                outRendererData = RestaurantSectionItemsCurator.createFunctionBookingRenderer(sectionData as? FunctionBookingData)
            } else if(sectionType == SectionItemTypes.TYPE_CFT_DETAILS.type){
                val cftDetailsData = sectionData as? CFTDetailsData
                RestaurantSectionItemsCurator.addCftDetails(cftDetailsData, rendererDataList)
            } else if(sectionType == SectionItemTypes.TYPE_TITLE_TAGS_DATE_IMAGE.type){
                 val action = sectionData as? RestaurantSectionSingleItemData<*>
                // The item is passed untyped, and the curator both reads it and appends to the
                // list, so this branch returns null.
                RestaurantSectionItemsCurator.addEventsRenderer(action, rendererDataList, sectionModel)
            } else if (sectionType == SectionItemTypes.TITLE_TAGS_DATE.type) {
                val action = sectionData as? RestaurantSectionSingleItemData<*>
               RestaurantSectionItemsCurator.addPostsSection(action, rendererDataList, sectionModel)
            }else if (sectionType == SectionItemTypes.TYPE_ORDER_ITEM_ACTION_INACTIVE.type) {
                val inactiveOrderData = sectionData as? InActiveStateOrderData
                // Inactive and active order items go to separate curator builders and each returns
                // one renderer.
                outRendererData = RestaurantSectionItemsCurator.createInactiveOrderRenderer(inactiveOrderData)
            } else if (sectionType == SectionItemTypes.TYPE_ORDER_ITEM_ACTION_ACTIVE.type) {
                val activeOrderData = sectionData as? ActiveStateOrderData
                outRendererData = RestaurantSectionItemsCurator.createActiveOrderRenderer(activeOrderData)
            } else if(sectionType == SectionItemTypes.TYPE_TITLE_SUBTITLE_ACTION_BUTTON.type) {
                val titleSubtitleButtonSectionData = sectionData as? RestaurantSectionSingleItemData<*>
                outRendererData = RestaurantSectionItemsCurator.createTitleSubtitleButtonRenderer(titleSubtitleButtonSectionData)
            } else if (sectionType == SectionItemTypes.TYPE_ACTION_CARD.type) {
                val baseActionCardData = sectionData as? BaseActionCardData
                // This curator call may append to the list and also returns a renderer, and
                // receives the holder and parent section type as well.
                outRendererData = RestaurantSectionItemsCurator.createActionCardRenderer(baseActionCardData, rendererDataList, metaDataHolder,  sectionModel.sectionType)
            } else if (sectionType == SectionItemTypes.TITLE_TAGS_LIST.type) {
                // The raw section data is handed over without any cast, leaving its interpretation
                // to the curator.
                RestaurantSectionItemsCurator.addPostItem(sectionData, rendererDataList)
            }  else if(sectionType == SectionItemTypes.TYPE_TITLE_SUBTITLE_DATE_SLOTS.type){
                val titleSubtitleDateSlotsSectionData = sectionData as? RestaurantSectionSingleItemData<*>
                outRendererData = RestaurantSectionItemsCurator.createTableBookingRenderer(titleSubtitleDateSlotsSectionData)
            } else if(sectionType == SectionItemTypes.TYPE_TITLE_SUBTITLE_BG_IMAGE.type){
                val resStatusDetailsData  = sectionData as? ResStatusDetailsData
                // The status details model is wrapped directly, so a null model still yields a
                // renderer.
                outRendererData = ResStatusDetailsRendererData(resStatusDetailsData)
            } else if (sectionType == SectionItemTypes.TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST.type) {
                val imageAlertListData = sectionData as? TitleSubtitleImageAlertData
                RestaurantSectionItemsCurator.addTitleSubtitleImageAlert(imageAlertListData, rendererDataList)
            } else if (sectionType == SectionItemTypes.TYPE_VIDEO_HORIZONTAL_LIST.type) {
                val videoListData = sectionData as? RestaurantSectionMultipleItemData<*>
                // The restaurant id comes from the holder and is null when the holder is null.
                val resId = metaDataHolder?.resId
                outRendererData = RestaurantSectionItemsCurator.createVideoHorizontalContainer(videoListData, resId)
            } else if (sectionType == SectionItemTypes.TYPE_REVIEW_DETAILS.type || sectionType == SectionItemTypes.TYPE_RATING_META_DETAILS.type ||
                sectionType == SectionItemTypes.TYPE_HIGHLIGHTED_REVIEWS.type) {
                val reviewItemData = sectionData as? RestaurantSectionSingleItemData<*>
                val userHasReviewed = hasUserReviewed(resInfo?.metaData)
                // The caller's sections list, which may be null, is passed through to the review
                // section together with the reviewed flag.
                RestaurantSectionItemsCurator.addReviewSection(reviewItemData, rendererDataList, metaDataHolder,  sections, userHasReviewed)
            } else if (sectionType == SectionItemTypes.TYPE_UPCOMING_BOOKING_ITEM.type) {
                val bookingItemData = sectionData as? RestaurantSectionSingleItemData<*>
                outRendererData = RestaurantSectionItemsCurator.createBookingRenderer(bookingItemData)
            } else if (sectionType == SectionItemTypes.TYPE_TAGS_PILLS.type) {
                val tagsPillsData = sectionData as? ResturantSectionTagPillsData
                val sectionDataType: String? = sectionModel.sectionType
                val userHasReviewed = hasUserReviewed(resInfo?.metaData)
                // Tag pills get the parent section type and the reviewed flag, both derived here,
                // so the curator does not need the meta data itself.
                RestaurantSectionItemsCurator.addTagPills(tagsPillsData, sectionDataType, rendererDataList, userHasReviewed)
            } else if (sectionType == SectionItemTypes.TYPE_MULTI_RATING.type) {
                val multipleRatingItemData = sectionData as? RestaurantSectionMultipleItemData<*>
                RestaurantSectionItemsCurator.addRatingView(multipleRatingItemData, rendererDataList)
            } else if (sectionType == SectionItemTypes.TYPE_PAGE_HEADER.type) {
                val pageHeaderItemData = sectionData as? RestaurantSectionSingleItemData<*>
                // The page header receives resTab, so the same header data can reflect which tab
                // is currently shown.
                RestaurantSectionItemsCurator.addTabsHeader(pageHeaderItemData, rendererDataList, resTab)
            } else if(sectionType == SectionItemTypes.TYPE_DINING_DETAILS.type){
                val diningDetailsData = sectionData as? RestaurantSectionSingleItemData<*>
                outRendererData = RestaurantSectionItemsCurator.createDiningDetailsRenderer(diningDetailsData)
            } else if (sectionType == SectionItemTypes.TYPE_BUFFET_SECTIONS.type) {
                val buffetData = sectionData as? RestaurantSectionBuffetData
                // Buffet sections are appended with a fixed false flag on every call.
                RestaurantSectionItemsCurator.addBuffetSection(buffetData, rendererDataList, false)
            }
            // The caller must check for null, since many branches add their output to
            // rendererDataList and return nothing.
            return outRendererData
        }

        /**
         * Treats both 0 and a missing id as not reviewed: a null meta data or null userReviewId
         * becomes Int.MIN_VALUE and gives false, an id of 0 gives false, and an id such as 123
         * gives true.
         */
        fun hasUserReviewed(metaData: RestaurantMetaData?): Boolean {
            val userReviewId = metaData?.userReviewId ?: Int.MIN_VALUE
            return (userReviewId != Int.MIN_VALUE && userReviewId != 0)
        }
    }
}
