/*
 * Maps a section item type string to a java.lang.reflect.Type taken from one of the TypeToken
 * subclasses in this package, and so fulfils TypeTokenProvider. Each token subclass fixes its type
 * argument at compile time. That lets Gson read the full generic type, such as
 * RestaurantSectionSingleItemData<CarouselData>, which erasure would otherwise hide. The resolver
 * holds no state, and every call builds a fresh token and reads its type. Several type strings
 * share one token, so a new section type needs both a token class and a branch here.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.TypeTokenProvider
import java.lang.reflect.Type

// Resolves a restaurant section item type to the Gson type used to parse it; unknown types give null.
class SectionTypeTokenResolver : TypeTokenProvider {

    /**
     * The when has no subject, so it tests its branches from top to bottom and returns the first
     * match. If two SectionItemTypes constants ever shared a string, the earlier branch would win.
     * Matching uses exact, case-sensitive String equality. For example, a string that differs from
     * TYPE_CAROUSEL's only in letter case passes every branch and ends at the else result.
     */
    override fun getTypeToken(typeName: String): Type? = when {
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CAROUSEL.type -> CarouselTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER.type -> ResHeaderTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HORIZONTAL_ICON_LIST.type ->
            HorizontalIconListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DEEPLINK_GRID.type ->
            DeeplinkGridTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU.type ->
            ImageMenuTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CONTACT_MAP.type ->
            ContactMapTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_BUTTON_DEEPLINK.type ->
            ButtonDeeplinkTypeToken().type
        // Five type strings parse into the same snippet wrapper. The returned Type does not tell a
        // caller which of the five it came from, so any handling that differs per type must use
        // typeName itself.
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.DETAILS_BELOW_CARDS_LIST.type ||
                typeName == BaseRestaurantSectionItemData.SectionItemTypes.DETAILS_ON_CARDS_LIST.type ||
                typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_GENERIC_SNIPPET_ITEM_TYPE.type ||
                typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_SIMILAR_RES_LIST.type ||
                typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TOP_SNIPPETS.type ->
            TopSnippetsTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ADD_PHOTO.type ->
            AddPhotoTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_VIDEO_HORIZONTAL_LIST.type ->
            VideoHorizontalListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_PARAGRAPH.type ->
            ParagraphTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RATING_RESET.type ->
            RatingResetTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST.type ->
            HorizontalButtonDeeplinkListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_LIST.type ->
            TitleSubtitleListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DAILY_MENU_ITEMS_LIST.type ->
            DailyMenuItemsListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ICON_LABEL_LIST.type ->
            IconLabelListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_DESCRIPTION_LIST.type ->
            TitleDescriptionListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_DESCRIPTION_BUTTON.type ->
            TitleDescriptionButtonTypeToken().type
        // TYPE_TITLE_SUBTITLE_PHONE parses into FunctionBookingData through
        // TitleSubtitlePhoneTypeToken, so the token's name does not show the payload class.
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_PHONE.type ->
            TitleSubtitlePhoneTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CFT_DETAILS.type ->
            CftDetailsTypeToken().type
        // TITLE_TAGS_DATE and TITLE_TAGS_LIST, further down, both carry RestaurantPostItemData: as
        // a single item here and as a list there.
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TITLE_TAGS_DATE.type ->
            TitleTagsDateTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_TAGS_DATE_IMAGE.type ->
            TitleTagsDateImageTypeToken().type
        // The inactive, active and plain order item action types map to three different tokens,
        // and each one parses into its own class.
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ORDER_ITEM_ACTION_INACTIVE.type ->
            OrderItemActionInactiveTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ORDER_ITEM_ACTION_ACTIVE.type ->
            OrderItemActionActiveTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_ACTION_BUTTON.type ->
            TitleSubtitleActionButtonTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ACTION_CARD.type ->
            ActionCardTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TITLE_TAGS_LIST.type ->
            TitleTagsListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ORDER_ITEM_ACTION.type ->
            OrderItemActionTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TEXT_MENU_ITEMS_LIST.type ->
            TextMenuItemsListTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DINING_DETAILS.type ->
            DiningDetailsTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_DATE_SLOTS.type ->
            TitleSubtitleDateSlotsTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_BG_IMAGE.type ->
            TitleSubtitleBgImageTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST.type ->
            TitleSubtitleImageAlertListTypeToken().type
        // Review details, rating meta details and highlighted reviews all parse into
        // RestaurantSectionSingleItemData<ReviewSectionItemData>.
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_REVIEW_DETAILS.type ||
                typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RATING_META_DETAILS.type ||
                typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HIGHLIGHTED_REVIEWS.type ->
            ReviewDetailsTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_UPCOMING_BOOKING_ITEM.type ->
            UpcomingBookingItemTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TAGS_PILLS.type ->
            TagsPillsTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_BOTTOM_TABS.type ->
            BottomTabsTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_MULTI_RATING.type ->
            MultiRatingTypeToken().type
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_PAGE_HEADER.type ->
            PageHeaderTypeToken().type
        // This is the last listed type. Any string not listed reaches the else below, such as a
        // SectionItemTypes constant that was added without a branch here.
        typeName == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_BUFFET_SECTIONS.type ->
            BuffetSectionsTypeToken().type
        else -> null
    }
}
