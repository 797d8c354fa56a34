/*
 * Supplies the host-side services a UI kit library asks for through HostProvider. It maps snippet
 * and action keys from JSON payloads to Gson Type objects, and rewrites image URLs with viewport
 * size parameters. It forwards taps and actions to the ordering host, and routes logging and
 * tracking to the crash reporter and event trackers. The object has no fields, so every answer is
 * worked out at call time from the helpers it delegates to: the app config holder, Firebase Remote
 * Config, stored ordering preferences and string resources. Action keys resolve in two stages: the
 * local table is tried first, and only keys it does not list reach the payments kit resolver.
 */
package com.application.zomato.app.uikit

import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.RemoveAllInCollectionActionData
import com.application.zomato.bookmarks.data.RemoveBookmarkActionData
import com.application.zomato.bookmarks.data.RemoveCollectionActionData
import com.application.zomato.bookmarks.data.RemoveFromCollectionActionData
import com.application.zomato.bookmarks.data.SaveToCollectionActionData
import android.content.Context
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.vernac.layoutinflator.VernacLayoutInflaterFactory
import com.zomato.ui.android.zvideo.SneakPeekTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncInflateConfig
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.init.providers.HostProvider
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.reflect.Type
import java.util.Locale
import payments.zomato.paymentkit.common.PaymentActionTypeResolver
import com.zomato.ui.lib.data.action.AddRemoveDonationData
import com.calvizo.calvizoCommonsKit.models.interaction.AddSnippetsActionData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.atomiclib.data.action.ApiActionData
import com.zomato.ui.lib.data.action.ApplyPromoActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.BookmarkActionData
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.zomato.ui.lib.data.action.CollectCouponData
import com.zomato.crystal.data.ContactPermissionsActionItemData
import com.zomato.crystal.data.CrystalActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.library.zomato.ordering.dine.commons.DineCloseCartActionData
import com.zomato.ui.lib.data.action.DismissActionData
import com.library.zomato.ordering.feed.snippet.model.FeedPostData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType13Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.location.model.OpenLocationPageData
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.zomato.ui.lib.data.action.OpenSelectPaymentMethodData
import com.zomato.crystal.data.PostOrderCartActionData
import com.application.zomato.gold.newgold.cart.models.RemovePromoActionData
import com.calvizo.calvizoCommonsKit.models.interaction.RemoveSnippetsActionData
import com.zomato.ui.lib.data.action.SaveAddressActionData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.library.zomato.ordering.data.ScrollToReviewsData
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.application.zomato.data.UpdateBottomButtonsData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.library.zomato.ordering.location.model.UploadAddressData
import com.library.zomato.ordering.data.ZCreditActionData
import com.zomato.ui.lib.data.action.AddBottomButtonActionData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.lib.data.action.AddRemoveBillItem
import com.zomato.ui.lib.data.action.AddToCalendarData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.ApplyPromoCodeActionData
import com.library.zomato.ordering.action.ApplySaltOfferActionData
import com.zomato.ui.lib.data.action.AskPermissionAction
import com.application.zomato.newRestaurant.models.data.v14.action.BrunchActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.CallAction
import com.library.zomato.ordering.data.CartBillSummaryV2Data
import com.library.zomato.ordering.data.CartRefreshPageData
import com.application.zomato.language.sideProfile.ConfirmAndSubmitActionData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.crystal.data.CrystalDerivedPageActionData
import com.zomato.ui.lib.data.action.CustomAlertV2ActionData
import com.application.zomato.data.CustomBottomSheetActionData
import com.application.zomato.user.genericlisting.data.DeleteIdProofActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.library.zomato.ordering.dine.commons.DineRefreshCartActionData
import com.library.zomato.ordering.dine.commons.DineSelectTipActionData
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel
import com.zomato.crystal.data.ExploreCrystalOffers
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.zomato.ui.lib.data.action.LoginConsentGrantedActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenAppRatingAction
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.data.action.OpenGenericCartActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenGenericStickyPageAction
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.application.zomato.otpBottomSheet.OtpBottomSheetData
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.application.zomato.gold.newgold.cart.models.ProCartRefreshActionData
import com.zomato.crystal.data.RateDishAction
import com.zomato.crystal.data.RefreshCrystalExplorerData
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.ui.lib.data.action.RefreshWalletData
import com.library.zomato.ordering.menucart.models.RemoveCartItemsActionData
import com.zomato.ui.lib.data.action.ReplaceSearchTextData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.library.zomato.ordering.home.data.ShareActionData
import com.zomato.ui.lib.data.action.ShowHideAliasData
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.data.action.TabsActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.lib.data.action.ToggleCarouselAutoScrollData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.action.UpdateAddressGeoLocationData
import com.zomato.crystal.data.UpdateCrystalSnippetActionData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.ui.lib.data.action.UpdateTextFieldData
import com.zomato.ui.lib.data.action.UrlBrowserActionData
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.data.ZPLRefreshPageData
import com.application.zomato.zomatoPayV3.data.ZPayV3AnimationActionData
import com.application.zomato.zomatoPay.success.models.ZomatoPayGoldRatingActionData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.application.zomato.language.sideProfile.Verification2FAData
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.application.zomato.data.EverydayCookData
import com.zomato.ui.lib.data.action.PaymentsCardConsentActionData
import com.zomato.ui.lib.data.action.OpenGenericSuccessPageData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.library.zomato.ordering.data.FilterActionData
import com.zomato.ui.lib.data.action.InputBottomSheetData
import com.application.zomato.tabbed.data.SideMenuData
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineDataType2
import com.library.zomato.ordering.action.PaymentHandshakeActionData
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Host provider for ui kit library
 */
object UikitInitProvider : HostProvider {

    /**
     * Returns whatever Gson the network helper supplies, so payloads parsed with the types from
     * getTypeFor and getActionType get the configuration that helper builds, not one made here.
     */
    override fun getGson(): Gson = ZomatoNetworkHelper.getGson()

    /**
     * Maps a snippet type key to the Gson Type used to deserialize that snippet's data. Each
     * branch builds an anonymous TypeToken subclass, which keeps the full type for Gson, and any
     * unlisted key yields null. Keys may share a type: "feed_snippet_type_8" and
     * "feed_snippet_type_10" both resolve to FeedSnippetType8Data. In a Kotlin when the first
     * matching branch wins, so a key listed twice would only ever reach its first mapping.
     */
    override fun getTypeFor(key: String): Type? =
        when (key) {
            "feed_post_type_1" -> object : TypeToken<FeedPostData>() {}.type
            "promo_snippet_type_2" -> object : TypeToken<PromoSnippetDataType2>() {}.type
            "promo_snippet_type_5" -> object : TypeToken<PromoSnippetType5Data>() {}.type
            "feed_snippet_type_1" -> object : TypeToken<FeedSnippetType1Data>() {}.type
            "timeline_type_2" -> object : TypeToken<TimelineDataType2>() {}.type
            "res_unrated_orders_snippet" -> object : TypeToken<ResUnratedOrdersSnippetData>() {}.type
            "instruction_snippet_type_1" -> object : TypeToken<InstructionSnippetType1Data>() {}.type
            "instruction_snippet_type_2" -> object : TypeToken<InstructionSnippetType2Data>() {}.type
            "feed_snippet_type_8", "feed_snippet_type_10" -> object : TypeToken<FeedSnippetType8Data>() {}.type
            "feed_snippet_type_11" -> object : TypeToken<FeedSnippetType11Data>() {}.type
            "feed_snippet_type_12" -> object : TypeToken<FeedSnippetType12Data>() {}.type
            "feed_snippet_type_13" -> object : TypeToken<FeedSnippetType13Data>() {}.type
            "feed_snippet_type_3" -> object : TypeToken<FeedSnippetType3Data>() {}.type
            "feed_snippet_type_4" -> object : TypeToken<FeedSnippetType4Data>() {}.type
            "feed_snippet_type_5" -> object : TypeToken<FeedSnippetType5Data>() {}.type
            "feed_snippet_type_6" -> object : TypeToken<FeedSnippetType6Data>() {}.type
            "feed_snippet_type_7" -> object : TypeToken<FeedSnippetType7Data>() {}.type
            "feed_snippet_type_9" -> object : TypeToken<FeedSnippetType9Data>() {}.type
            else -> null
        }

    /**
     * Maps an action key to the Gson Type of its payload. Several keys share a class:
     * "clear_scheduling_slot", "change_scheduling_slot", "open_time_slot_selector" and
     * "api_call_on_tap" all parse as ApiCallActionData, and "custom_alert" plus both numbered
     * variants parse as AlertData. "refresh_pages" and "action_list" use TypeToken so Gson sees
     * List<RefreshPagesData> or List<ActionItemData>; with a raw List the elements would come back
     * as generic maps. "update_price" returns a Class, which Gson accepts because Class implements
     * Type. A key matched locally never reaches the payments resolver.
     */
    override fun getActionType(key: String): Type? =
        when (key) {
            "remove_bookmark" -> object : TypeToken<RemoveBookmarkActionData>() {}.type
            "show_custom_error_state" -> object : TypeToken<ErrorType1Data>() {}.type
            "open_side_menu" -> object : TypeToken<SideMenuData>() {}.type
            "open_location_page" -> object : TypeToken<OpenLocationPageData>() {}.type
            "add_contact" -> object : TypeToken<AddContactActionItemData>() {}.type
            "gift_card_manual_claim_sheet" -> object : TypeToken<GiftCardManualClaimSheetData>() {}.type
            "next_page_data_bank_offer" -> object : TypeToken<BankOfferNextPageData>() {}.type
            "post_order_review" -> object : TypeToken<PostOrderReviewActionData>() {}.type
            "edition" -> object : TypeToken<EditionRefreshPagesModel>() {}.type
            "save_quick_links" -> object : TypeToken<SaveQuickLinksData>() {}.type
            "custom_timings" -> object : TypeToken<CustomTimingsData>() {}.type
            "create_collection_and_perform_action" -> object : TypeToken<CreateCollectionActionData>() {}.type
            "custom_alert_v2" -> object : TypeToken<CustomAlertV2ActionData>() {}.type
            "send_back_result", "dismiss_page" -> object : TypeToken<ActionItemData>() {}.type
            "scroll_to_snippet" -> object : TypeToken<ScrollToSnippetActionData>() {}.type
            "restaurant" -> object : TypeToken<RestaurantPageRefreshData>() {}.type
            "open_offer_item_selection_sheet" -> object : TypeToken<OfferItemSelectionSheetData>() {}.type
            "open_generic_form_bottom_sheet" -> object : TypeToken<GenericFormBottomSheetData>() {}.type
            "open_search_results_bottomsheet" -> object : TypeToken<OpenSearchResultBottomsheetData>() {}.type
            "open_contact_permissions_page" -> object : TypeToken<ContactPermissionsActionItemData>() {}.type
            "update_in_calendar" -> object : TypeToken<AddToCalendarData>() {}.type
            "gift_card_claim_success" -> object : TypeToken<ActionItemData>() {}.type
            "open_generic_cart" -> object : TypeToken<OpenGenericCartActionData>() {}.type
            "open_kyc_flow" -> object : TypeToken<OpenKycFlowData>() {}.type
            "login_consent_granted" -> object : TypeToken<LoginConsentGrantedActionData>() {}.type
            "add_res_photo" -> object : TypeToken<ResAddAPhotoActionData>() {}.type
            "update_explorer_timeline_states" -> object : TypeToken<UpdateExplorerTimelineStatesActionData>() {}.type
            "trivia_lobby" -> object : TypeToken<TriviaRefreshPagesModel>() {}.type
            "open_post_order_cart" -> object : TypeToken<PostOrderCartActionData>() {}.type
            "add_snippets" -> object : TypeToken<AddSnippetsActionData>() {}.type
            "open_generic_sticky_listing" -> object : TypeToken<OpenGenericStickyPageAction>() {}.type
            "play_animation" -> object : TypeToken<AnimationData>() {}.type
            "apply_promo" -> object : TypeToken<ApplyPromoActionData>() {}.type
            "toggle_otof_data" -> object : TypeToken<OTOFDataActionData>() {}.type
            "zcredit_action" -> object : TypeToken<ZCreditActionData>() {}.type
            "update_form_field" -> object : TypeToken<UpdateFormFieldItemData>() {}.type
            "open_recommended_order_items", "open_suggested_order_items" -> object : TypeToken<RecommendedOrderItemsData>() {}.type
            "open_promo_list" -> object : TypeToken<OpenPromoListData>() {}.type
            "delete_id_proof" -> object : TypeToken<DeleteIdProofActionData>() {}.type
            "refresh_pages" -> object : TypeToken<List<RefreshPagesData>>() {}.type
            "add_remove_bill_item" -> object : TypeToken<AddRemoveBillItem>() {}.type
            "open_pro_benefits", "add_money_payments_page", "open_transaction", "add_money_activation_page", "home_page" ->
                object : TypeToken<ZWalletAPIData>() {}.type
            "unfollow_user", "unlike", "like", "follow_user" -> object : TypeToken<FeedActionData>() {}.type
            "open_ofse_ecard_bottomsheet" -> object : TypeToken<com.library.zomato.ordering.views.subcartbottomsheet.ECardBottomSheetData>() {}.type
            "open_video_viewer" -> object : TypeToken<VideoViewerActionItemData>() {}.type
            "next_page_create_bookmark_collection_data" -> object : TypeToken<NextPageBookmarkCollectionData>() {}.type
            "next_page_action_sheet_data" -> object : TypeToken<NextPageActionSheetData>() {}.type
            "remove_salt_offer" -> object : TypeToken<com.library.zomato.ordering.action.RemoveSaltOfferActionData>() {}.type
            "open_date_range_picker" -> object : TypeToken<OpenDateRangePickerData>() {}.type
            "open_generic_bottom_sheet" -> object : TypeToken<GenericBottomSheetData>() {}.type
            "in_app_update_flexible" -> object : TypeToken<InAppUpdateFlexibleData>() {}.type
            "update_address_geolocation" -> object : TypeToken<UpdateAddressGeoLocationData>() {}.type
            "ratings_popup" -> object : TypeToken<RatingPopupData>() {}.type
            "add_item_to_menu" -> object : TypeToken<AddItemToMenuData>() {}.type
            "open_app_rating" -> object : TypeToken<OpenAppRatingAction>() {}.type
            "tooltip" -> object : TypeToken<TooltipActionData>() {}.type
            "remove_from_collection" -> object : TypeToken<RemoveFromCollectionActionData>() {}.type
            "explore_crystal_offers" -> object : TypeToken<ExploreCrystalOffers>() {}.type
            "tabs_action" -> object : TypeToken<TabsActionData>() {}.type
            "add_delivery_instructions" -> object : TypeToken<AddDeliveryInstructionsData>() {}.type
            "api_call_with_state" -> object : TypeToken<ApiActionDataWithState>() {}.type
            "open_crystal_with_delivery_rating" -> object : TypeToken<CrystalDeliveryRatingClickActionData>() {}.type
            "crystal_offer_explorer" -> object : TypeToken<RefreshCrystalExplorerData>() {}.type
            "search" -> object : TypeToken<SearchRefreshData>() {}.type
            "open_otp_bottom_sheet" -> object : TypeToken<OtpBottomSheetData>() {}.type
            "download_and_share" -> object : TypeToken<DownloadFileAndShareActionData>() {}.type
            "next_page_data_daily_menu" -> object : TypeToken<DailyMenuNextPageData>() {}.type
            "refresh_sub_tabs" -> object : TypeToken<RefreshSubTabsData>() {}.type
            "cancel_gold_membership" -> object : TypeToken<CancelGoldMembershipData>() {}.type
            "open_select_payment_methods_bottom_sheet" -> object : TypeToken<OpenSelectPaymentMethodData>() {}.type
            "next_page_data_fire_safety" -> object : TypeToken<FireSafetyNextPageData>() {}.type
            "wallet" -> object : TypeToken<RefreshWalletData>() {}.type
            "save_to_collection_view" -> object : TypeToken<SaveBookmarkCollectionModalData>() {}.type
            "replace_search_text" -> object : TypeToken<ReplaceSearchTextData>() {}.type
            "dine_add_tip" -> object : TypeToken<DineAddTipData>() {}.type
            "show_bill_summary_popup" -> object : TypeToken<CartBillSummaryV2Data>() {}.type
            "payments_open_card_tokenization_consent" -> object : TypeToken<PaymentsCardConsentActionData>() {}.type
            "media_showcase" -> object : TypeToken<EverydayCookData>() {}.type
            "edit_address" -> object : TypeToken<EditAddressData>() {}.type
            "update_price" -> UpdatePriceActionData::class.java
            "open_date_picker" -> object : TypeToken<OpenDatePickerClickActionData>() {}.type
            "remove_cart_items" -> object : TypeToken<RemoveCartItemsActionData>() {}.type
            "remove_cart_promo" -> object : TypeToken<RemoveCartPromoData>() {}.type
            "remove_promo" -> object : TypeToken<RemovePromoActionData>() {}.type
            "remove_cart_cod_customization" -> object : TypeToken<RemoveCartCodCustomizationData>() {}.type
            "wallet_linking_flow" -> object : TypeToken<WalletLinkingFlowData>() {}.type
            "open_map" -> object : TypeToken<MapActionData>() {}.type
            "open_tab" -> object : TypeToken<OpenTabActionData>() {}.type
            "clear_scheduling_slot" -> object : TypeToken<ApiCallActionData>() {}.type
            "next_page_data_call" -> object : TypeToken<NextPageDataCall>() {}.type
            "open_subscription_success_page" -> object : TypeToken<OpenGenericSuccessPageData>() {}.type
            "open_pro_plus_plan_page" -> object : TypeToken<OpenProPlusPlanPageData>() {}.type
            "show_hide_location_alias_textfield" -> object : TypeToken<ShowHideAliasData>() {}.type
            "open_filter" -> object : TypeToken<FilterActionData>() {}.type
            "screenshot" -> object : TypeToken<ScreenshotActionData>() {}.type
            "update_snippet_state_status" -> object : TypeToken<SnippetStateStatusData>() {}.type
            "copy_to_clipboard" -> object : TypeToken<CopyToClipboardData>() {}.type
            "delete_all_in_collection" -> object : TypeToken<RemoveAllInCollectionActionData>() {}.type
            "default_delivery_instruction" -> object : TypeToken<DefaultDeliveryInstructionData>() {}.type
            "submit_feedback" -> object : TypeToken<SubmitFeedbackData>() {}.type
            "show_generic_popup_item" -> object : TypeToken<PopupObject>() {}.type
            "update_action_button" -> object : TypeToken<ButtonData>() {}.type
            "open_scratch_card" -> object : TypeToken<ScratchCardDetailData>() {}.type
            "navigation_action_sheet" -> object : TypeToken<OpenNavigationActionSheetData>() {}.type
            "update_snippet_list" -> object : TypeToken<UpdateCrystalSnippetActionData>() {}.type
            "rating_alert" -> object : TypeToken<RatingAlertData>() {}.type
            "collect_coupon" -> object : TypeToken<CollectCouponData>() {}.type
            "remove_collection" -> object : TypeToken<RemoveCollectionActionData>() {}.type
            "open_subcart_bottomsheet" -> object : TypeToken<com.library.zomato.ordering.views.subcartbottomsheet.SubCartBottomSheetData>() {}.type
            "generic_cart" -> object : TypeToken<RefreshGenericCartData>() {}.type
            "change_scheduling_slot" -> object : TypeToken<ApiCallActionData>() {}.type
            "show_zpay_full_page_view", "show_zpay_input_amount_view" -> object : TypeToken<ZPayV3AnimationActionData>() {}.type
            "update_res_snippet", "update_snippet" -> object : TypeToken<UpdateSnippetActionData>() {}.type
            "trigger_animation" -> object : TypeToken<TriggerAnimationActionData>() {}.type
            "order_for_someone_else" -> object : TypeToken<OrderForSomeoneElseData>() {}.type
            "next_page_data_select_payment_method" -> object : TypeToken<SelectPaymentMethodNextPageData>() {}.type
            "next_page_data_single_serve_cart" -> object : TypeToken<SingleServeCartDataModel>() {}.type
            "open_search" -> object : TypeToken<OpenSearchClickActionData>() {}.type
            "mask_call" -> object : TypeToken<MaskCallAction>() {}.type
            "refresh_tabs" -> object : TypeToken<RefreshTabsActionData>() {}.type
            "api" -> object : TypeToken<ApiActionData>() {}.type
            "orp" -> object : TypeToken<ORPRefreshPageData>() {}.type
            "zpl" -> object : TypeToken<ZPLRefreshPageData>() {}.type
            "auth" -> object : TypeToken<AuthActionData>() {}.type
            "call" -> object : TypeToken<CallAction>() {}.type
            "cart" -> object : TypeToken<CartRefreshPageData>() {}.type
            "menu" -> object : TypeToken<MenuRefreshPageData>() {}.type
            "open_story_collection" -> object : TypeToken<OpenStoryClickActionData>() {}.type
            "alert" -> object : TypeToken<AlertActionData>() {}.type
            "share" -> object : TypeToken<ShareActionData>() {}.type
            "dine_close_cart" -> object : TypeToken<DineCloseCartActionData>() {}.type
            "open_tip_cart" -> object : TypeToken<OpenTipCartAction>() {}.type
            "change_app_location" -> object : TypeToken<ChangeAppLocationData>() {}.type
            "rate_dish" -> object : TypeToken<RateDishAction>() {}.type
            "show_toast_type_2" -> object : TypeToken<ToastType2ActionData>() {}.type
            "next_page_data_healthy" -> object : TypeToken<HealthyNextPageData>() {}.type
            "open_gallery" -> object : TypeToken<OpenGalleryActionData>() {}.type
            "ask_permission" -> object : TypeToken<AskPermissionAction>() {}.type
            "o2_buy_pro_result" -> object : TypeToken<BuyProResultData>() {}.type
            "custom_alert_type_1" -> object : TypeToken<AlertData>() {}.type
            "custom_alert_type_2" -> object : TypeToken<AlertData>() {}.type
            "update_text_field" -> object : TypeToken<UpdateTextFieldData>() {}.type
            "open_gold_plan_page" -> object : TypeToken<GoldPlanPageActionData>() {}.type
            "dine_open_cart" -> object : TypeToken<DineOpenCartData>() {}.type
            "dining_refresh_cart" -> object : TypeToken<DineRefreshCartActionData>() {}.type
            "dine_select_tip" -> object : TypeToken<DineSelectTipActionData>() {}.type
            "pro_refresh_cart" -> object : TypeToken<ProCartRefreshActionData>() {}.type
            "make_order" -> object : TypeToken<ActionMakeOrderData>() {}.type
            "add_item_instructions" -> object : TypeToken<AddItemInstructionsData>() {}.type
            "upload_address" -> object : TypeToken<UploadAddressData>() {}.type
            "deeplink" -> object : TypeToken<DeeplinkActionData>() {}.type
            "verification_2FA" -> object : TypeToken<Verification2FAData>() {}.type
            "subscription_intro_page" -> object : TypeToken<RefreshSubscriptionPage>() {}.type
            "verify_primary_number" -> object : TypeToken<VerifyPrimaryNumberActionData>() {}.type
            "remove_snippets" -> object : TypeToken<RemoveSnippetsActionData>() {}.type
            "custom_alert" -> object : TypeToken<AlertData>() {}.type
            "toggle_carousel_auto_scroll" -> object : TypeToken<ToggleCarouselAutoScrollData>() {}.type
            "gdp_refresh_cart" -> object : TypeToken<ZomatoPayRefreshCartActionData>() {}.type
            "open_app_location_settings" -> object : TypeToken<OpenAppLocationSettingsData>() {}.type
            "update_section_visibility" -> object : TypeToken<UpdateSectionVisibilityAction>() {}.type
            "payment_handshake_flow" -> object : TypeToken<PaymentHandshakeActionData>() {}.type
            "show_bottom_prompt" -> object : TypeToken<ZomatoLocation.LocationPrompt>() {}.type
            "open_system_settings" -> object : TypeToken<OpenSystemSettingsData>() {}.type
            "generic_listing" -> object : TypeToken<GenericRefreshData>() {}.type
            "add_bottom_button" -> object : TypeToken<AddBottomButtonActionData>() {}.type
            "open_tabular_bottom_sheet" -> object : TypeToken<TabularBottomSheetData>() {}.type
            "create_update_delete_snippet" -> object : TypeToken<CreateUpdateDeleteSnippetData>() {}.type
            "dine_next_clear_local_cart" -> object : TypeToken<DineClearLocalCartActionData>() {}.type
            "open_custom_bottom_sheet" -> object : TypeToken<CustomBottomSheetActionData>() {}.type
            "crystal" -> object : TypeToken<CrystalActionData>() {}.type
            "add_remove_donation" -> object : TypeToken<AddRemoveDonationData>() {}.type
            "save_address" -> object : TypeToken<SaveAddressActionData>() {}.type
            "open_time_slot_selector" -> object : TypeToken<ApiCallActionData>() {}.type
            "open_polling_page" -> object : TypeToken<OpenPollingPageData>() {}.type
            "api_call_multi_action" -> object : TypeToken<APICallMultiActionData>() {}.type
            "fetch_payment_info" -> object : TypeToken<FetchPaymentsInfoData>() {}.type
            "show_toast" -> object : TypeToken<ToastActionData>() {}.type
            "call_crystal_actions_api" -> object : TypeToken<CrystalActionsApiData>() {}.type
            "open_rider_rating_bottomsheet" -> object : TypeToken<GenericBottomSheetData>() {}.type
            "tr_booking" -> object : TypeToken<RefreshTrBookingPageActionData>() {}.type
            "open_otp_page" -> object : TypeToken<OpenOtpPageData>() {}.type
            "update_bottom_buttons" -> object : TypeToken<UpdateBottomButtonsData>() {}.type
            "delivery_instruction" -> object : TypeToken<DeliveryInstructionAction>() {}.type
            "scroll_to_reviews" -> object : TypeToken<ScrollToReviewsData>() {}.type
            "show_showcase" -> object : TypeToken<ShowcaseData>() {}.type
            "apply_promo_code" -> object : TypeToken<ApplyPromoCodeActionData>() {}.type
            "show_snippet_popup" -> object : TypeToken<ShowSnippetPopupData>() {}.type
            "open_input_bottom_sheet" -> object : TypeToken<InputBottomSheetData>() {}.type
            "next_page_data_brunch" -> object : TypeToken<BrunchActionData>() {}.type
            "dining_order_option" -> object : TypeToken<DineRefreshCartActionData>() {}.type
            "toggle_form_field" -> object : TypeToken<ToggleFormFieldItemData>() {}.type
            "open_res_gallery" -> object : TypeToken<OpenResGalleryData>() {}.type
            "gold_rating" -> object : TypeToken<ZomatoPayGoldRatingActionData>() {}.type
            "action_list" -> object : TypeToken<List<ActionItemData>>() {}.type
            "save_to_collection" -> object : TypeToken<SaveToCollectionActionData>() {}.type
            "confirm_and_submit" -> object : TypeToken<ConfirmAndSubmitActionData>() {}.type
            "open_generic_listing_page" -> object : TypeToken<OpenGenericListingPageAction>() {}.type
            "dismiss" -> object : TypeToken<DismissActionData>() {}.type
            "zpl_home" -> object : TypeToken<TriviaRefreshPagesModel>() {}.type
            "open_offers_bottom_sheet" -> object : TypeToken<OffersBottomSheetData>() {}.type
            "next_page_red_membership_refund_info" -> object : TypeToken<RedMembershipRefundInfoNextPageData>() {}.type
            "change_payment_and_place_order" -> object : TypeToken<ChangePaymentAndPlaceOrderData>() {}.type
            "open_pro_plan_page" -> object : TypeToken<OpenProPlanPageData>() {}.type
            "url_in_browser" -> object : TypeToken<UrlBrowserActionData>() {}.type
            "next_page_data_instruction_suggestion" -> object : TypeToken<InstructionSuggestionNextPageData>() {}.type
            "bookmark_res" -> object : TypeToken<BookmarkActionData>() {}.type
            "pro_activation_code_bottom_sheet" -> object : TypeToken<ProApplyActivationCodeActionData>() {}.type
            "api_call_on_tap" -> object : TypeToken<ApiCallActionData>() {}.type
            "open_crystal_derived_page" -> object : TypeToken<CrystalDerivedPageActionData>() {}.type
            "open_offer_wall" -> object : TypeToken<OpenOfferWallData>() {}.type
            "apply_salt_offer" -> object : TypeToken<ApplySaltOfferActionData>() {}.type
            "add_instructions" -> object : TypeToken<AddInstructionsData>() {}.type
            "open_option_menu" -> object : TypeToken<OpenOptionMenuData>() {}.type

            // Remaining action types are resolved by the payments kit
            else -> PaymentActionTypeResolver.resolveType(key)
        }

    /**
     * Appends viewport size parameters to an image URL only when both viewport dimensions are
     * known, and can then strip the crop parameter from the result. In every other case the input
     * comes back unchanged, null and empty strings included.
     */
    override fun transformImageUrl(url: String?, imageDimension: ImageDimensionInterface?): String? {
        // Starts from the original URL, so each path that skips the rewrite below returns the
        // caller's value untouched.
        var fullUrl = url
        // A null or empty URL, or a missing dimension object, skips all rewriting. For example,
        // url "" returns "", and a null imageDimension returns the url exactly as given.
        if (!url.isNullOrEmpty() && imageDimension != null) {
            // Int.MIN_VALUE marks an unset dimension, and both must be set. With viewportWidth 300
            // and viewportHeight Int.MIN_VALUE, no parameters are added and the original URL is
            // returned.
            if (imageDimension.viewportWidth != Int.MIN_VALUE && imageDimension.viewportHeight != Int.MIN_VALUE) {
                // viewportHeight is passed before viewportWidth. Both are Int, so the compiler
                // would not catch the two being swapped in an edit.
                fullUrl =
                    OrderUtils.appendImageParams(imageDimension.viewportHeight, imageDimension.viewportWidth, url)

                // Crop removal runs on the URL that already has the size parameters, and only when
                // the dimension object asks for it. When the size check above fails, this step
                // never runs, so an unsized URL keeps any crop parameter it had.
                if (imageDimension.dropCropParams()) {
                    fullUrl = ViewStyleUtils.removeCropQueryParam(fullUrl)
                }
            }
        }
        // The result is either the input as given or the rewritten string; a null input is the
        // only way to get null back.
        return fullUrl
    }

    /**
     * Gives each attached view the host's press feedback by playing a scale spring animation from
     * the glow animation helper's singleton.
     */
    override fun attachView(view: View?) {
        // The duration and the three float arguments are fixed literals, so every attached view
        // gets identical motion. The view is forwarded as received, still nullable.
        GlowAnimations.getInstance().playScaleSpring(view, 100L, 0.7f, 0.2f, 0.1f)
    }

    /**
     * A null action is ignored. If no ordering host is registered, the safe call also makes the
     * action do nothing. The ordering host needs a context, so a null context also does nothing.
     */
    override fun performAction(context: Context?, data: ActionItemData?) {
        if (data != null && context != null) {
            // Context and action are forwarded unchanged to the ordering host's item action
            // handler, with null as the third argument on every call from here.
            OrderingUtils.orderingHost?.handleItemAction(context, data, null)
        }
    }

    /**
     * Sends exactly one tracking event per call, named by key, with the stack trace lines spread
     * over the event's tag fields by position.
     */
    override fun setTags(key: String, stackTrace: List<String?>) {
        // The name is set on the new event before any tags, so it is present no matter how many
        // lines follow.
        val trackingEvent = CustomEventMetric.TrackingEvent().also {
            it.eventName = key
        }
        // Indices 0 to 4 fill the dedicated fields tag0 to tag4. Any later index goes through
        // setVar with that same index, so a seven-line list puts its sixth and seventh lines in
        // setVar(5, ...) and setVar(6, ...). An empty list sends an event carrying only its name,
        // and null lines are stored as null.
        stackTrace.forEachIndexed { index, s ->
            when (index) {
                // The first line of the list lands in tag0. Reordering the list before calling
                // changes which field each line is reported under.
                0 -> trackingEvent.tag0 = s
                1 -> trackingEvent.tag1 = s
                2 -> trackingEvent.tag2 = s
                3 -> trackingEvent.tag3 = s
                // Index 4 is the last dedicated field. Widening the dedicated range means moving
                // the boundary where setVar takes over, or a line would be written twice.
                4 -> trackingEvent.tag4 = s
                else -> trackingEvent.setVar(index, s)
            }
        }
        // Sent once, after the whole list has been copied into the event.
        trackingEvent.send()
    }

    override fun updateTitle(title: String?, key: String) {

    }

    /**
     * Passes the text straight to the crash reporter as a logged message rather than as an
     * exception, so it carries no throwable or stack of its own.
     */
    override fun logMessage(stackTrace: String) {
        CrashReporter.logMessage(stackTrace)
    }

    /**
     * The event name is always "sneak_peek_impression". eventType only selects the source name
     * through SneakPeekTracker.getSourceName, and page, category and label are forwarded as given,
     * nulls included.
     */
    override fun trackEvent(eventType: Int, page: String?, category: String?, label: String?) {
        SneakPeekTracker.trackEvent(
            "sneak_peek_impression",
            page,
            category,
            label,
            SneakPeekTracker.getSourceName(eventType)
        )
    }

    /**
     * Returns only the language part of the device's default locale at call time, for example "en"
     * for an English locale, with no country or variant. It is read again on each call, so a
     * locale change shows up on the next one.
     */
    override fun getTrackingId(): String = Locale.getDefault().language

    override fun logEvent(eventLabel: String?) {

    }

    /**
     * Like the other string getters below, this reads its resource through ResourceHelper on every
     * call, so the text follows whatever resources are active then. This one returns the
     * toggle_text_follow_selected string.
     */
    override fun getPageName(): String {
        return ResourceHelper.getString(R.string.toggle_text_follow_selected)
    }

    /**
     * Returns the text of the something_went_wrong_generic string resource, looked up on each
     * call.
     */
    override fun getButtonText(): String {
        return ResourceHelper.getString(R.string.something_went_wrong_generic)
    }

    /**
     * Reports the direct cause when the throwable has one, and the throwable itself otherwise.
     */
    override fun logException(throwable: Throwable) {
        // Only one level is unwrapped. For a RuntimeException wrapping an IOException that wraps a
        // SocketException, the IOException is logged, and the outer exception's own message and
        // frames are not sent.
        val cause = throwable.cause
        if (cause != null) {
            CrashReporter.logException(cause)
        } else {
            // With no cause, the throwable passed in is logged itself, so every call reports
            // exactly one exception.
            CrashReporter.logException(throwable)
        }
    }

    /**
     * Returns the bookmark animation from the stored ordering preferences. The result is null when
     * no config is stored or when the stored config has no animation data.
     */
    override fun getAnimationData(): AnimationData? {
        // Read from preferences on each call, so a newly saved config is used the next time the
        // kit asks.
        val config = OrderPrefsHelper.getBookmarkAnimationConfig()
        return config?.animationData
    }

    /**
     * Returns the UIKitDataTrackerProviderImpl object itself rather than building a provider, so
     * every caller gets the same instance.
     */
    override fun getTrackingProvider(): TrackingProvider = UIKitDataTrackerProviderImpl

    /**
     * Returns the text of the toggle_text_vote_unselected string resource.
     */
    override fun getLabel(): String {
        return ResourceHelper.getString(R.string.toggle_text_vote_unselected)
    }

    /**
     * Returns the text of the toggle_text_vote_selected string resource; no URL is built or
     * checked here.
     */
    override fun getImageUrl(): String {
        return ResourceHelper.getString(R.string.toggle_text_vote_selected)
    }

    /**
     * Delegates to the app intent helper, with the nullable deep link passed on unchecked and null
     * as the third argument.
     */
    override fun openDeepLink(context: Context, deepLink: String?) {
        AppIntentUtils.openDeepLink(context, deepLink, null)
    }

    /**
     * Returns the text of the retry string resource, looked up on each call.
     */
    override fun getTrackingKey(): String {
        return ResourceHelper.getString(R.string.retry)
    }

    /**
     * Returns the text of the toggle_text_follow_unselected string resource.
     */
    override fun getEventName(): String {
        return ResourceHelper.getString(R.string.toggle_text_follow_unselected)
    }

    /**
     * Read from the app-wide config holder on every call, so the kit sees whatever value the
     * holder has at that moment.
     */
    override fun isSizeDrivenImageLoadingEnabled(): Boolean =
        ZomatoApp.instance.configHolder.shouldEnableSizeDrivenImageLoading

    /**
     * Looked up by key in Firebase Remote Config on each call. When the key has no value,
     * getBoolean returns false, so async inflation stays off unless remote config turns it on.
     */
    override fun isLayoutAsyncInflationEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("is_layout_async_inflation_enabled")

    /**
     * Chooses the layout inflater setup for async inflation. With vernacular strings on, it uses a
     * wrapped VernacLayoutInflaterFactory; otherwise it uses a default AsyncInflateConfig.
     */
    override fun getAsyncInflateConfig(): AsyncInflateConfig =
        if (ZomatoApp.instance.configHolder.isVernacStringsEnabled) {
            // The vernacular provider is fetched and a new factory is built on every call. The
            // provider's context wrapper can be null, and then zVernacLayoutInflaterFactory is
            // null as well.
            val zVernacLayoutInflaterFactory =
                ZomatoApp.instance.vernacProvider.get().contextWrapper?.let { VernacLayoutInflaterFactory(it) }
            // Async-inflated layouts go through this wrapped factory, so their strings resolve
            // from the vernacular strings provider rather than only from bundled resources. With
            // no provider, the default config is used.
            zVernacLayoutInflaterFactory?.let { AsyncInflateConfig(LayoutInflaterFactoryWrapper(it)) } ?: AsyncInflateConfig()
        } else {
            // With the flag off, async-inflated layouts get the default config and no vernacular
            // factory, whatever the provider holds.
            AsyncInflateConfig()
        }

    /**
     * Same Remote Config pattern as the async inflation flag: a missing key reads as false, so the
     * custom text view stays off by default.
     */
    override fun isCustomTextViewEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("is_custom_text_view_enabled")

    /**
     * Builds a new config on each call. All five boolean arguments are false, two are log prefix
     * strings for onCreate and onBind timings, and four are null. The values are passed by
     * position, so they must stay in the constructor's parameter order when edited.
     */
    override fun getPerformanceAnalysisTrackerConfig(): PerformanceAnalysisTrackerConfig =
        PerformanceAnalysisTrackerConfig(
            false,
            "ZPerfTraceLogger: onCreate time taken : ",
            "ZPerfTraceLogger: onBind time taken : ",
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null
        )

    /**
     * Returns the resource id of a string array, not the phrases themselves; the caller resolves
     * the id into the actual strings.
     */
    override fun getShimmerPhrasesRes(): Int {
        return R.array.shimmer_phrases_array
    }

    /**
     * Returns the fixed literal "var1" on every call; unlike the getters above, there is no
     * resource lookup.
     */
    override fun getSubtitle(): String {
        return "var1"
    }

    /** The host sets no title of its own. */
    override fun getTitle(): String? = null
}
