package com.application.zomato.newRestaurant.curators

import com.application.zomato.R
import com.application.zomato.newRestaurant.models.ResTabsHeaderRendererData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemRendererData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionListModel
import com.application.zomato.newRestaurant.models.data.v14.ResturantSectionTagPillsData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionDescriptionData
import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.CFTDetailsData
import com.application.zomato.newRestaurant.models.data.v14.ReviewSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantVideoData
import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemRendererData
import com.application.zomato.newRestaurant.models.data.v14.TSIAListItemData
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleImageAlertData
import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.FunctionBookingItemRendereData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderActiveStateItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveSateItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionBookingRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonAltertRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonRendererData
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuDishItem
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.data.v14.IconLabelListData
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantIconLabelListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSectionBuffetData
import com.application.zomato.newRestaurant.models.data.v14.TextMenuItem
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleModel
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TextDataExtended
import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionFooterRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionFooterItem
import com.library.zomato.ordering.restaurant.data.RestaurantSectionHeader
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.data.ResDiningDetailRendererData
import com.library.zomato.ordering.data.ResDiningDetailsData
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData
import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/**
 * Turns restaurant page sections into list rows: section headers, footer buttons and the
 * separators between sections.
 */
object RestaurantSectionItemsCurator {

    /**
     * Appends a separator line: end to end when isFullWidth, else the inset line. additionalMargin
     * is a dimen resource put above and below the line.
     */
    fun addSeparatorData(
        list: MutableList<UniversalRvData>,
        isFullWidth: Boolean,
        colorData: ColorData? = null,
        additionalMargin: Int = R.dimen.dimen_0
    ) {
        list.add(createSeparator(isFullWidth, colorData, additionalMargin, additionalMargin))
    }

    fun addSeparator(
        list: MutableList<UniversalRvData>,
        isFullWidth: Boolean,
        colorData: ColorData? = null,
        additionalMargin: Int = R.dimen.dimen_0
    ) = addSeparatorData(list, isFullWidth, colorData, additionalMargin)

    /** Like addSeparatorData, with its own top and bottom margins (bottom defaults to top). */
    fun addSeperatorDataCustom(
        list: MutableList<UniversalRvData>,
        isFullWidth: Boolean,
        topMargin: Int,
        bottomMargin: Int = topMargin
    ) {
        list.add(createSeparator(isFullWidth, null, topMargin, bottomMargin))
    }

    /** A header row for the section; null when the section has no type to key it by. */
    fun createSectionHeaderRenderer(
        header: RestaurantSectionHeader,
        section: RestaurantSectionModel
    ): RestaurantSectionHeaderRendererData? {
        val sectionType = section.sectionType ?: return null
        return RestaurantSectionHeaderRendererData(sectionType, header)
    }

    /**
     * The section's footer button ("See all ..."), coloured with color. Its click carries the
     * button's own action and the header title of the section. Null when there is no button.
     */
    fun createFooterButton(
        button: RestaurantSectionFooterItem?,
        sectionType: String?,
        headerTitle: String?,
        color: Int
    ): ZButtonItemRendererData? {
        val footerButton = button ?: return null
        return ZButtonItemRendererData(
            ZButtonItemData(
                id = sectionType,
                text = TextData(footerButton.text),
                suffixIcon = RestaurantSectionFooterRendererData.DEFAULT_SUFFIX_ICON,
                clickAction = SectionFooterActionItemData(headerTitle, footerButton.clickAction),
                staticColor = color
            )
        )
    }

    /**
     * Appends icon-label rows of two columns (one column for a single model), taking models from
     * startIndex on: count models when given, else all the rest.
     */
    fun addIconLabelRows(
        iconLabelModels: List<IconLabelModel>,
        rendererDataList: ArrayList<UniversalRvData>,
        startIndex: Int,
        count: Int?
    ) {
        val columnCount = if (iconLabelModels.size <= 1) 1 else 2
        val endIndex = if (count == null) iconLabelModels.size else minOf(startIndex + count, iconLabelModels.size)
        var index = maxOf(startIndex, 0)
        while (index < endIndex) {
            val rowEnd = minOf(index + columnCount, endIndex)
            rendererDataList.add(IconLabelData(IconLabelListData(ArrayList(iconLabelModels.subList(index, rowEnd)))))
            index = rowEnd
        }
    }

    /**
     * The rows of a daily menu: its timing line as a header row when showTimings (and the menu has
     * one), then one row per dish. Empty for a null menu.
     */
    fun createDailyMenuRenderers(dailyMenuItem: DailyMenuItem?, showTimings: Boolean): ArrayList<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        val menu = dailyMenuItem ?: return list
        if (showTimings) {
            menu.timings?.timingStr?.takeIf { it.isNotBlank() }?.let { list.add(MenuSectionHeaderData(it)) }
        }
        menu.dishes?.forEach { list.add(createDishRow(it)) }
        return list
    }

    /**
     * The rows of the text menus: for each category a header row with its name followed by one row
     * per dish, as the text menu screen lists them. With addSeparators, a separator line goes
     * between two categories.
     */
    fun createTextMenuRenderers(
        textMenuItemsData: RestaurantSectionMultipleItemData<*>?,
        addSeparators: Boolean
    ): ArrayList<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        textMenuItemsData?.data?.forEach { menu ->
            (menu as? TextMenuItem)?.menuCategories?.forEach { category ->
                if (addSeparators && list.isNotEmpty()) {
                    addSeparatorData(list, false)
                }
                list.add(MenuSectionHeaderData(category.name))
                category.dishes?.forEach { list.add(createDishRow(it)) }
            }
        }
        return list
    }

    /** A title, subtitle and description block; null without paragraph data. */
    fun createParagraphRenderer(paragraphData: ParagraphData?, section: RestaurantSectionModel): ParagraphVRData? {
        val paragraph = paragraphData ?: return null
        return ParagraphVRData(
            TextDataExtended(paragraph.title, android.R.attr.textColorPrimary),
            TextDataExtended(paragraph.subtitle, android.R.attr.textColorSecondary),
            TextDataExtended(paragraph.description),
            paragraph.bgColor,
            LayoutConfigData()
        )
    }

    /**
     * Appends one title, subtitle and description block per buffet, with its image on the right
     * and its click action. Unless showAll, only the
     * first collapsedCount buffets are shown (all of them when the count is missing).
     */
    fun addBuffetSection(
        buffetData: RestaurantSectionBuffetData?,
        list: MutableList<UniversalRvData>,
        showAll: Boolean
    ) {
        val buffets = buffetData?.data ?: return
        val count = if (showAll) buffets.size else minOf(buffetData.collapsedCount ?: buffets.size, buffets.size)
        buffets.take(count).forEach { buffet ->
            list.add(
                ParagraphVRData(
                    TextDataExtended(buffet.title, android.R.attr.textColorPrimary),
                    TextDataExtended(buffet.subTitle, android.R.attr.textColorSecondary),
                    TextDataExtended(buffet.description),
                    null,
                    LayoutConfigData(),
                    buffet.image,
                    buffet.actionItemData
                )
            )
        }
    }

    /** One dish row: name, price text (the display price when given) and description. */
    private fun createDishRow(dish: DailyMenuDishItem): DailyMenuSectionData =
        DailyMenuSectionData(dish.name, dish.displayPrice ?: dish.price, dish.description)

    /**
     * Appends the icon-label rows of the "other info" section, only the first collapsedCount
     * labels when a count is set. When labels are left out, the section's collapsed-mode button
     * follows. Its click (action 9, keyed "RES_OTHER_INFO") reaches the adapter interaction, which
     * expands and collapses the rows in place.
     */
    fun addIconLabelList(iconLabelListData: RestaurantIconLabelListModel?, rendererDataList: ArrayList<UniversalRvData>) {
        val models = iconLabelListData?.data ?: return
        val collapsedCount = iconLabelListData.collapsedCount
        addIconLabelRows(models, rendererDataList, 0, collapsedCount)
        if (collapsedCount == null || collapsedCount >= models.size) return
        val button = iconLabelListData.button ?: return
        val clickAction = ActionItemData(actionIdentifier = 9).apply { snippetIdentifier = OTHER_INFO_SECTION }
        rendererDataList.add(
            ZButtonItemRendererData(
                ZButtonItemData(
                    id = OTHER_INFO_SECTION,
                    text = TextData(button.text),
                    buttonType = button.type,
                    prefixIcon = button.prefixIcon,
                    suffixIcon = button.suffixIcon,
                    clickAction = clickAction
                )
            )
        )
    }

    private const val OTHER_INFO_SECTION = "RES_OTHER_INFO"

    /**
     * Appends one pill row holding all the section's review tags; nothing when there are none.
     * userHasReviewed does not change the pills.
     */
    fun addTagPills(
        tagsPillsData: ResturantSectionTagPillsData?,
        sectionType: String?,
        rendererDataList: ArrayList<UniversalRvData>,
        userHasReviewed: Boolean
    ) {
        val tags = tagsPillsData?.data?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: return
        rendererDataList.add(ReviewTagsPillData(tags, sectionType))
    }

    /** Appends a title and text row per entry; entries without a title or text are skipped. */
    fun addTitleDescriptionList(
        listModel: RestaurantTitleDescriptionListModel?,
        rendererDataList: ArrayList<UniversalRvData>,
        section: RestaurantSectionModel
    ) {
        listModel?.data?.forEach { item ->
            val title = item?.title?.text ?: return@forEach
            val text = item.description?.text ?: return@forEach
            rendererDataList.add(RestaurantSectionDescriptionData(title, text))
        }
    }

    /**
     * Appends the title and text row (when both are present), then the model's button with its
     * own click action.
     */
    fun addTitleDescriptionButton(
        buttonModel: RestaurantTitleDescriptionButtonModel?,
        rendererDataList: ArrayList<UniversalRvData>,
        section: RestaurantSectionModel
    ) {
        val model = buttonModel ?: return
        val title = model.title?.text
        val text = model.description?.text
        if (title != null && text != null) {
            rendererDataList.add(RestaurantSectionDescriptionData(title, text))
        }
        model.button?.let { button ->
            rendererDataList.add(
                ZButtonItemRendererData(
                    ZButtonItemData(
                        id = section.sectionType,
                        text = TextData(button.text),
                        buttonType = button.type,
                        prefixIcon = button.prefixIcon,
                        suffixIcon = button.suffixIcon,
                        clickAction = button.clickAction
                    )
                )
            )
        }
    }

    /**
     * Appends the rows the snippet response of the section turns into, through the shared snippet
     * curator.
     */
    fun addSnippetResponse(
        data: RestaurantSectionSingleItemData<*>?,
        rendererDataList: ArrayList<UniversalRvData>,
        sectionType: String
    ) {
        val snippet = data?.data as? RestaurantSnippetResponseDataWrapper ?: return
        rendererDataList.addAll(SnippetCurator.convertSnippetListTo(listOf(snippet)))
    }

    /** Appends the single post row of the section, when it holds a post. */
    fun addPostsSection(
        sectionData: RestaurantSectionSingleItemData<*>?,
        rendererDataList: ArrayList<UniversalRvData>,
        section: RestaurantSectionModel
    ) {
        (sectionData?.data as? RestaurantPostItemData)?.let { rendererDataList.add(RestaurantPostItemRendererData(it)) }
    }

    /** Appends one post row per post of a post list section. */
    fun addPostItem(sectionData: BaseRestaurantSectionItemData?, rendererDataList: ArrayList<UniversalRvData>) {
        (sectionData as? RestaurantSectionMultipleItemData<*>)?.data?.forEach { post ->
            (post as? RestaurantPostItemData)?.let { rendererDataList.add(RestaurantPostItemRendererData(it)) }
        }
    }

    /**
     * Appends the rating header: the first rating is shown as delivery, the second as dining (see
     * RatingHeaderRenderer). Nothing without ratings.
     */
    fun addRatingView(ratingData: RestaurantSectionMultipleItemData<*>?, rendererDataList: ArrayList<UniversalRvData>) {
        val ratings = ratingData?.data?.filterIsInstance<RestaurantMultiRatingData>()?.takeIf { it.isNotEmpty() } ?: return
        rendererDataList.add(RestaurantRatingViewRendererData(ratings))
    }

    /** Appends a title and subtitle block per entry of the list. */
    fun addTitleSubtitleList(listData: RestaurantSectionMultipleItemData<*>?, rendererDataList: ArrayList<UniversalRvData>) {
        listData?.data?.forEach { item ->
            val model = item as? TitleSubtitleModel ?: return@forEach
            rendererDataList.add(
                ParagraphVRData(
                    TextDataExtended(model.title, android.R.attr.textColorPrimary),
                    TextDataExtended(model.subtitle, android.R.attr.textColorSecondary),
                    null,
                    null,
                    LayoutConfigData()
                )
            )
        }
    }

    /**
     * Appends the cost-for-two block: the section title, then the item's title with subtitle1
     * under it, subtitle2, and one title/subtitle block per cost entry. The item title carries the
     * tooltip button's action, keyed CFT_DETAILS, so a tap on it shows the tooltip (see
     * RestaurantAdapterInteractionImpl.onTextClicked).
     */
    fun addCftDetails(cftDetailsData: CFTDetailsData?, rendererDataList: ArrayList<UniversalRvData>) {
        val item = cftDetailsData?.data ?: return
        cftDetailsData?.title?.let { rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(text = it))) }
        val titleItem = ZTextViewItemData(text = item.title, drawableRight = item.toolTipText?.suffixIcon).apply {
            itemClickIdentifier = BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CFT_DETAILS.type
            action = item.toolTipText?.clickAction
        }
        rendererDataList.add(
            ZTextViewItemRendererData(
                titleItem,
                item.subtitle1?.let { ZTextViewItemData(text = it, textColorAttr = android.R.attr.textColorSecondary) }
            )
        )
        item.subtitle2?.let {
            rendererDataList.add(ZTextViewItemRendererData(ZTextViewItemData(text = it, textColorAttr = android.R.attr.textColorSecondary)))
        }
        item.cftItems?.forEach { cft ->
            rendererDataList.add(
                ParagraphVRData(
                    TextDataExtended(cft.title, android.R.attr.textColorPrimary),
                    TextDataExtended(cft.subtitle, android.R.attr.textColorSecondary),
                    null,
                    null,
                    LayoutConfigData()
                )
            )
        }
    }

    /**
     * The horizontal rail of the section's videos, one VideoSnippetDataType4 card per video (its
     * thumbnail as the image, the video itself as the media); null without videos. The rail's id
     * is the restaurant id.
     */
    fun createVideoHorizontalContainer(videoListData: RestaurantSectionMultipleItemData<*>?, resId: Int?): UniversalRvData? {
        val videos = videoListData?.data?.filterIsInstance<RestaurantVideoData>()?.takeIf { it.isNotEmpty() } ?: return null
        val cards: List<UniversalRvData> = videos.map { video ->
            VideoSnippetDataType4(
                imageData = video.thumbnail?.url?.let { ImageData(it, aspectRatio = video.thumbnail?.aspectRatio) },
                media = Media(Media.MEDIA_TYPE_VIDEO, video),
                titleData = video.title,
                clickAction = null,
                subtitleData = null,
                endBottomImageData = null,
                spanLayoutConfig = null,
                bgColor = null,
                id = video.id
            )
        }
        return HorizontalRvData(cards, id = resId?.toString())
    }

    /**
     * Appends the review block of a review, rating-meta or highlighted-reviews section: the
     * section's ReviewSectionItemData is itself the row. Nothing when the item holds other data.
     * The holder, the page's sections and the reviewed flag do not change the row.
     */
    fun addReviewSection(
        reviewItemData: RestaurantSectionSingleItemData<*>?,
        rendererDataList: ArrayList<UniversalRvData>,
        metaDataHolder: com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder?,
        sections: List<RestaurantSectionModel?>?,
        userHasReviewed: Boolean
    ) {
        (reviewItemData?.data as? ReviewSectionItemData)?.let { rendererDataList.add(it) }
    }

    /** The dining details row (DiningDetailsView); null unless the item holds that data. */
    fun createDiningDetailsRenderer(sectionData: RestaurantSectionSingleItemData<*>?): UniversalRvData? =
        (sectionData?.data as? ResDiningDetailsData)?.let { ResDiningDetailRendererData(it) }

    /** The function (party) booking row; null without data. */
    fun createFunctionBookingRenderer(data: FunctionBookingData?): UniversalRvData? =
        data?.let { FunctionBookingItemRendereData(it) }

    /** The row of an order that can no longer be acted on; null without data. */
    fun createInactiveOrderRenderer(data: InActiveStateOrderData?): UniversalRvData? =
        data?.let { OrderInactiveSateItemRendererData(it) }

    /** The row of an order still in progress; null without data. */
    fun createActiveOrderRenderer(data: ActiveStateOrderData?): UniversalRvData? =
        data?.let { OrderActiveStateItemRendererData(it) }

    /** A title, subtitle and action button row; null unless the item holds that data. */
    fun createTitleSubtitleButtonRenderer(sectionData: RestaurantSectionSingleItemData<*>?): UniversalRvData? =
        (sectionData?.data as? TitleSubtitleButtonData)?.let { TitleSubtitleButtonRendererData(it) }

    /** The table booking row with its date slots; null unless the item holds that data. */
    fun createTableBookingRenderer(sectionData: RestaurantSectionSingleItemData<*>?): UniversalRvData? =
        (sectionData?.data as? TableBookingItemData)?.let { TableBookingItemRendererData(it) }

    /** The user's upcoming booking at this restaurant; null unless the item holds that data. */
    fun createBookingRenderer(sectionData: RestaurantSectionSingleItemData<*>?): UniversalRvData? =
        (sectionData?.data as? RestaurantSectionBookingItemData)?.let { RestaurantSectionBookingRendererData(it) }

    /** Appends one alert row per title/subtitle/image entry of the list. */
    fun addTitleSubtitleImageAlert(data: TitleSubtitleImageAlertData?, rendererDataList: ArrayList<UniversalRvData>) {
        data?.data?.forEach { item: TSIAListItemData? ->
            item?.let { rendererDataList.add(TitleSubtitleButtonAltertRendererData(it)) }
        }
    }

    /** Appends the event row when the item holds event data. */
    fun addEventsRenderer(
        sectionData: RestaurantSectionSingleItemData<*>?,
        rendererDataList: ArrayList<UniversalRvData>,
        section: RestaurantSectionModel
    ) {
        (sectionData?.data as? RestaurantEventItemData)?.let { rendererDataList.add(RestaurantEventItemRendererData(it)) }
    }

    /** Appends the page's tabs header when the item holds header data. */
    fun addTabsHeader(
        sectionData: RestaurantSectionSingleItemData<*>?,
        rendererDataList: ArrayList<UniversalRvData>,
        resTab: String?
    ) {
        (sectionData?.data as? ResTabsHeaderData)?.let { rendererDataList.add(ResTabsHeaderRendererData(it)) }
    }

    /**
     * The action card, tagged with its section type and placed at the list position it will
     * take; null without card data.
     */
    fun createActionCardRenderer(
        actionCardData: BaseActionCardData?,
        rendererDataList: ArrayList<UniversalRvData>,
        metaDataHolder: com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder?,
        sectionType: String?
    ): UniversalRvData? {
        val card = actionCardData ?: return null
        return ActionCardItemRendererData(card, sectionType.orEmpty(), rendererDataList.size)
    }

    private fun createSeparator(
        isFullWidth: Boolean,
        colorData: ColorData?,
        topMargin: Int,
        bottomMargin: Int
    ): SnippetConfigSeparatorType {
        val top = ResourceHelper.getDimensionPixelOffset(topMargin)
        val bottom = ResourceHelper.getDimensionPixelOffset(bottomMargin)
        return SnippetConfigSeparatorType(
            type = if (isFullWidth) SnippetConfigSeparatorType.LINE_END_TO_END else SnippetConfigSeparatorType.LINE,
            spacingConfiguration = object : SpacingConfiguration {
                override val topSpacing: Int = top
                override val rightSpacing: Int = 0
                override val bottomSpacing: Int = bottom
                override val leftSpacing: Int = 0
            },
            colorData = colorData
        )
    }
}
