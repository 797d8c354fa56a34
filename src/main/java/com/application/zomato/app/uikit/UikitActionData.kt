package com.application.zomato.app.uikit

import com.zomato.ui.atomiclib.data.action.ActionData

/*
 * Payload types that UikitInitProvider names for snippet and action keys which no code in the app
 * reads yet. Gson parses each payload into the bare class, so an unhandled key still parses and is
 * then ignored by the handlers.
 */

/** Snippet "feed_snippet_type_5". */
class FeedSnippetType5Data

/** Snippet "feed_snippet_type_6". */
class FeedSnippetType6Data

/** Snippet "feed_snippet_type_7". */
class FeedSnippetType7Data

/** Snippet "feed_snippet_type_8", "feed_snippet_type_10". */
class FeedSnippetType8Data

/** Snippet "instruction_snippet_type_1". */
class InstructionSnippetType1Data

/** Snippet "instruction_snippet_type_2". */
class InstructionSnippetType2Data

/** Snippet "promo_snippet_type_5". */
class PromoSnippetType5Data

/** Snippet "res_unrated_orders_snippet". */
class ResUnratedOrdersSnippetData

/** Action "make_order". */
class ActionMakeOrderData : ActionData

/** Action "add_delivery_instructions". */
class AddDeliveryInstructionsData : ActionData

/** Action "add_instructions". */
class AddInstructionsData : ActionData

/** Action "add_item_instructions". */
class AddItemInstructionsData : ActionData

/** Action "add_item_to_menu". */
class AddItemToMenuData : ActionData

/** Action "next_page_data_bank_offer". */
class BankOfferNextPageData : ActionData

/** Action "o2_buy_pro_result". */
class BuyProResultData : ActionData

/** Action "cancel_gold_membership". */
class CancelGoldMembershipData : ActionData

/** Action "change_payment_and_place_order". */
class ChangePaymentAndPlaceOrderData : ActionData

/** Action "create_update_delete_snippet". */
class CreateUpdateDeleteSnippetData : ActionData

/** Action "call_crystal_actions_api". */
class CrystalActionsApiData : ActionData

/** Action "custom_timings". */
class CustomTimingsData : ActionData

/** Action "next_page_data_daily_menu". */
class DailyMenuNextPageData : ActionData

/** Action "default_delivery_instruction". */
class DefaultDeliveryInstructionData : ActionData

/** Action "dine_add_tip". */
class DineAddTipData : ActionData

/** Action "dine_next_clear_local_cart". */
class DineClearLocalCartActionData : ActionData

/** Action "dine_open_cart". */
class DineOpenCartData : ActionData

/** Action "edit_address". */
class EditAddressData : ActionData

/** Action "unfollow_user", "unlike", "like", "follow_user". */
class FeedActionData : ActionData

/** Action "fetch_payment_info". */
class FetchPaymentsInfoData : ActionData

/** Action "next_page_data_fire_safety". */
class FireSafetyNextPageData : ActionData

/** Action "gift_card_manual_claim_sheet". */
class GiftCardManualClaimSheetData : ActionData

/** Action "next_page_data_healthy". */
class HealthyNextPageData : ActionData

/** Action "in_app_update_flexible". */
class InAppUpdateFlexibleData : ActionData

/** Action "next_page_data_instruction_suggestion". */
class InstructionSuggestionNextPageData : ActionData

/** Action "next_page_data_call". */
class NextPageDataCall : ActionData

/** Action "toggle_otof_data". */
class OTOFDataActionData : ActionData

/** Action "open_ofse_ecard_bottomsheet". */
class OfseEcardBottomSheetData : ActionData

/** Action "open_app_location_settings". */
class OpenAppLocationSettingsData : ActionData

/** Action "open_date_range_picker". */
class OpenDateRangePickerData : ActionData

/** Action "open_kyc_flow". */
class OpenKycFlowData : ActionData

/** Action "open_offer_wall". */
class OpenOfferWallData : ActionData

/** Action "open_option_menu". */
class OpenOptionMenuData : ActionData

/** Action "open_otp_page". */
class OpenOtpPageData : ActionData

/** Action "open_polling_page". */
class OpenPollingPageData : ActionData

/** Action "open_pro_plan_page". */
class OpenProPlanPageData : ActionData

/** Action "open_pro_plus_plan_page". */
class OpenProPlusPlanPageData : ActionData

/** Action "open_promo_list". */
class OpenPromoListData : ActionData

/** Action "open_res_gallery". */
class OpenResGalleryData : ActionData

/** Action "open_subcart_bottomsheet". */
class OpenSubCartBottomSheetData : ActionData

/** Action "open_system_settings". */
class OpenSystemSettingsData : ActionData

/** Action "order_for_someone_else". */
class OrderForSomeoneElseData : ActionData

/** Action "rating_alert". */
class RatingAlertData : ActionData

/** Action "open_recommended_order_items", "open_suggested_order_items". */
class RecommendedOrderItemsData : ActionData

/** Action "next_page_red_membership_refund_info". */
class RedMembershipRefundInfoNextPageData : ActionData

/** Action "refresh_tabs". */
class RefreshTabsActionData : ActionData

/** Action "remove_cart_cod_customization". */
class RemoveCartCodCustomizationData : ActionData

/** Action "remove_cart_promo". */
class RemoveCartPromoData : ActionData

/** Action "remove_salt_offer". */
class RemoveSaltOfferData : ActionData

/** Action "add_res_photo". */
class ResAddAPhotoActionData : ActionData

/** Action "save_quick_links". */
class SaveQuickLinksData : ActionData

/** Action "scroll_to_snippet". */
class ScrollToSnippetActionData : ActionData

/** Action "next_page_data_select_payment_method". */
class SelectPaymentMethodNextPageData : ActionData

/** Action "show_snippet_popup". */
class ShowSnippetPopupData : ActionData

/** Action "show_showcase". */
class ShowcaseData : ActionData

/** Action "submit_feedback". */
class SubmitFeedbackData : ActionData

/** Action "toggle_form_field". */
class ToggleFormFieldItemData : ActionData

/** Action "update_form_field". */
class UpdateFormFieldItemData : ActionData

/** Action "open_video_viewer". */
class VideoViewerActionItemData : ActionData

/** Action "wallet_linking_flow". */
class WalletLinkingFlowData : ActionData
