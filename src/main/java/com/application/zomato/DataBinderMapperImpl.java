/*
 * Maps inflated layouts to their ViewDataBinding subclasses by overriding the androidx
 * DataBinderMapper hooks. getDataBinder first turns a layout resource id into a dense code through
 * layoutCodes. It then splits the codes into blocks of fifty and, in the matching case, checks
 * that the root view's tag equals that layout's expected tag string before it constructs the
 * binding; blocks 2 and 3 are passed to two public static helpers. getLayoutId goes the other way,
 * from a tag string to a resource id, through InnerLayoutIdLookup. convertBrIdToString reads
 * InnerBrLookup, and collectDependencies returns the mappers of other packages. For each layout
 * the three tables have to agree: R.layout.activity_home maps to code 8, case 8 accepts only
 * "layout/activity_home_0", and sKeys maps that same string back to R.layout.activity_home.
 */
package com.application.zomato;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.databinding.AboutUsBinding;
import com.application.zomato.databinding.BrunchSectionBinding;
import com.application.zomato.databinding.BeenHereBinding;
import com.application.zomato.databinding.ChefInfoBinding;
import com.application.zomato.databinding.CityItemBinding;
import com.application.zomato.databinding.CollectionDetailBinding;
import com.application.zomato.databinding.ContainerBinding;
import com.application.zomato.databinding.ContainerBinding2;
import com.application.zomato.databinding.ConnectOptionsBinding;
import com.application.zomato.databinding.CoverImageBinding2;
import com.application.zomato.databinding.CoverPhotosBinding2;
import com.application.zomato.databinding.CircularImageBinding;
import com.application.zomato.databinding.CountDownBannerBinding;
import com.application.zomato.databinding.CtlImageBinding;
import com.application.zomato.databinding.DailyTextMenuBinding;
import com.application.zomato.databinding.DailyTextMenuBinding3;
import com.application.zomato.databinding.DateRangeBinding;
import com.application.zomato.databinding.DoubleIconLabelBinding;
import com.application.zomato.databinding.DrawerItemBinding2;
import com.application.zomato.databinding.DrawerLayoutBinding;
import com.application.zomato.databinding.DraftReviewBinding;
import com.application.zomato.databinding.EditProfileBinding;
import com.application.zomato.databinding.EditorialItemBinding;
import com.application.zomato.databinding.EditorialPagerBinding;
import com.application.zomato.databinding.EditorialReviewBinding2;
import com.application.zomato.databinding.EditorialReviewBinding3;
import com.application.zomato.databinding.EditorialReviewBinding4;
import com.application.zomato.databinding.EditorialReviewButtonBinding;
import com.application.zomato.databinding.EditorialReviewHeaderBinding;
import com.application.zomato.databinding.EditorialReviewItemBinding;
import com.application.zomato.databinding.EditorialReviewVideoBindingImpl;
import com.application.zomato.databinding.EventListingBinding;
import com.application.zomato.databinding.ExpertPhotoRowBindingImpl;
import com.application.zomato.databinding.ExpertSubzoneTagBinding;
import com.application.zomato.databinding.FaqSectionItemBinding;
import com.application.zomato.databinding.FeedListBinding2;
import com.application.zomato.databinding.FeedPhotoBinding;
import com.application.zomato.databinding.FeedRatingBinding;
import com.application.zomato.databinding.FeedReviewBindingImpl;
import com.application.zomato.databinding.FeedReviewItemBinding;
import com.application.zomato.databinding.FeedSubzoneExpertBinding;
import com.application.zomato.databinding.GoldBannerItemBinding;
import com.application.zomato.databinding.GoldCardBinding;
import com.application.zomato.databinding.GoldCardBindingImpl;
import com.application.zomato.databinding.GoldCartBinding2;
import com.application.zomato.databinding.GoldProfileHeaderBinding;
import com.application.zomato.databinding.GoldRatingBinding;
import com.application.zomato.databinding.GoldRatingBindingImpl;
import com.application.zomato.databinding.GoldVatNumberBinding;
import com.application.zomato.databinding.HistogramBarBinding;
import com.application.zomato.databinding.HomeLayoutBinding;
import com.application.zomato.databinding.HomeRecyclerBinding;
import com.application.zomato.databinding.HomeSmallCardBinding;
import com.application.zomato.databinding.HomeSmallCardBinding2;
import com.application.zomato.databinding.HomeSmallCardBinding3;
import com.application.zomato.databinding.HorizontalDeepLinkListButtonListBinding;
import com.application.zomato.databinding.IconLabelBinding;
import com.application.zomato.databinding.IconTextBinding2;
import com.application.zomato.databinding.InterstitialRatingBinding;
import com.application.zomato.databinding.ItemResDetailCostBinding2;
import com.application.zomato.databinding.ItemResSectionFooterBinding;
import com.application.zomato.databinding.ItemTextBinding;
import com.application.zomato.databinding.KeyValueVMBinding;
import com.application.zomato.databinding.LayoutIconButtonBinding;
import com.application.zomato.databinding.LocationVideoSnippetBinding;
import com.application.zomato.databinding.LoginBlurBinding;
import com.application.zomato.databinding.LoginEmailBinding;
import com.application.zomato.databinding.LoginSignupBinding;
import com.application.zomato.databinding.MerchantPostBookmarkBinding;
import com.application.zomato.databinding.NitroMagicCellBinding;
import com.application.zomato.databinding.NitroOverlayBinding;
import com.application.zomato.databinding.NitroOverlayBinding2;
import com.application.zomato.databinding.NitroTextBinding;
import com.application.zomato.databinding.NewRestaurantButtonBinding;
import com.application.zomato.databinding.NpsReviewBinding2;
import com.application.zomato.databinding.NpsReviewBinding3;
import com.application.zomato.databinding.NpsReviewItemBinding;
import com.application.zomato.databinding.NpsTitleBinding;
import com.application.zomato.databinding.OrpShimmerBinding;
import com.application.zomato.databinding.OrpShimmerBinding2;
import com.application.zomato.databinding.OrpShimmerBinding3;
import com.application.zomato.databinding.OrpShimmerBinding4;
import com.application.zomato.databinding.OtpPageBinding;
import com.application.zomato.databinding.OtpVerificationBinding2;
import com.application.zomato.databinding.OtpVerifyBinding;
import com.application.zomato.databinding.ParagraphBinding;
import com.application.zomato.databinding.PayBillBinding;
import com.application.zomato.databinding.PaymentBindingImpl;
import com.application.zomato.databinding.PersonalDetailsLayoutBinding;
import com.application.zomato.databinding.PhoneUpdateBindingImpl;
import com.application.zomato.databinding.PhoneVerificationBinding2;
import com.application.zomato.databinding.PhoneVerificationBinding3;
import com.application.zomato.databinding.PinMapBinding;
import com.application.zomato.databinding.PlanElementsBinding;
import com.application.zomato.databinding.PlanSectionBinding;
import com.application.zomato.databinding.PostHeaderFeedBindingImpl;
import com.application.zomato.databinding.ProfileBeenHereItemBinding;
import com.application.zomato.databinding.ProfileHeaderBinding2;
import com.application.zomato.databinding.ProfileItemBinding;
import com.application.zomato.databinding.ProfileOverlayBinding;
import com.application.zomato.databinding.ProgressTextBinding;
import com.application.zomato.databinding.RatingSnippetBinding2;
import com.application.zomato.databinding.RatingSnippetBinding4;
import com.application.zomato.databinding.RatingStreakTipBinding;
import com.application.zomato.databinding.RecommendationActionsBinding;
import com.application.zomato.databinding.RecommendedItemBinding;
import com.application.zomato.databinding.RedSearchItemBinding;
import com.application.zomato.databinding.RedSearchItemBinding2;
import com.application.zomato.databinding.RedSearchItemBinding4;
import com.application.zomato.databinding.RedSearchItemBinding5;
import com.application.zomato.databinding.RedSearchItemBinding6;
import com.application.zomato.databinding.ReservationInfoBinding;
import com.application.zomato.databinding.RestaurantCardBinding;
import com.application.zomato.databinding.RestaurantDetailBinding;
import com.application.zomato.databinding.RestaurantDetailBinding2;
import com.application.zomato.databinding.RestaurantHeaderBinding;
import com.application.zomato.databinding.RestaurantListBinding;
import com.application.zomato.databinding.RestaurantPhotoBinding;
import com.application.zomato.databinding.RestaurantRatingBinding2;
import com.application.zomato.databinding.RestaurantSectionHeaderBindingImpl;
import com.application.zomato.databinding.RestaurantSnippetBinding;
import com.application.zomato.databinding.RestaurantSnippetBinding2;
import com.application.zomato.databinding.ResBannerBinding;
import com.application.zomato.databinding.ResInfoBarButtonsBinding;
import com.application.zomato.databinding.ResMenuBindingImpl;
import com.application.zomato.databinding.ResRatingHistogramBinding;
import com.application.zomato.databinding.ReviewActionsBinding;
import com.application.zomato.databinding.ReviewDisplayBinding2;
import com.application.zomato.databinding.ReviewHighlightsBindingImpl;
import com.application.zomato.databinding.ReviewShimmerBinding;
import com.application.zomato.databinding.ReviewSnippetBinding2;
import com.application.zomato.databinding.ReviewSnippetBindingImpl;
import com.application.zomato.databinding.ReviewTagSearchBinding;
import com.application.zomato.databinding.ReviewTagsBinding;
import com.application.zomato.databinding.RibbonResCardBinding;
import com.application.zomato.databinding.RoundedImageBinding2;
import com.application.zomato.databinding.SaveAddressBottomSheetBinding;
import com.application.zomato.databinding.SearchBinding;
import com.application.zomato.databinding.SearchEventsBinding;
import com.application.zomato.databinding.SearchPlaceItemBinding;
import com.application.zomato.databinding.SearchPlanSectionBindingImpl;
import com.application.zomato.databinding.SeparatorBinding;
import com.application.zomato.databinding.ShimmerBinding;
import com.application.zomato.databinding.ShimmerLayoutBinding;
import com.application.zomato.databinding.ShimmerLayoutBinding2;
import com.application.zomato.databinding.ShimmerLayoutBinding3;
import com.application.zomato.databinding.ShimmerTitleBindingImpl;
import com.application.zomato.databinding.SingleFrameBinding;
import com.application.zomato.databinding.SocialActionBinding;
import com.application.zomato.databinding.SocialActionBinding2;
import com.application.zomato.databinding.SpaceBinding2;
import com.application.zomato.databinding.SuggestedResCardBinding;
import com.application.zomato.databinding.TabbedPagerBinding;
import com.application.zomato.databinding.TagBinding;
import com.application.zomato.databinding.TagBinding2;
import com.application.zomato.databinding.TagEventListingBinding;
import com.application.zomato.databinding.TitledIconButtonBinding;
import com.application.zomato.databinding.ToolbarBookingBinding;
import com.application.zomato.databinding.TrustworthyBinding;
import com.application.zomato.databinding.TruncatableTextBinding;
import com.application.zomato.databinding.UnlockActionBinding;
import com.application.zomato.databinding.UnlockDetailsBinding;
import com.application.zomato.databinding.UnlockFlowBinding3;
import com.application.zomato.databinding.UnlockFlowItemBinding;
import com.application.zomato.databinding.UnlockFlowItemBinding2;
import com.application.zomato.databinding.UnlockFlowItemBinding3;
import com.application.zomato.databinding.UnlockIconBinding;
import com.application.zomato.databinding.UnlockTextBinding;
import com.application.zomato.databinding.UpcomingBookingBinding;
import com.application.zomato.databinding.UserActionButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and built once by class initialisers, so every instance answers the same
 * way. The overrides only read layoutCodes and the two lookup maps and never write to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the codes 1 to 169 that getDataBinder switches
   * on. The initial capacity of 169 equals the number of entries put below. SparseIntArray.get
   * answers 0 for an unknown key and no layout is given code 0, so the "code > 0" test in both
   * getDataBinder overloads doubles as the membership check.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(169);

  static {
    // Codes start at 1 and rise by one per layout, in alphabetical order of layout name. Each code
    // also picks a block through (code - 1) / 50 and a case label, so renumbering an entry here
    // means moving its case as well. A new entry appended as 170 gives (170 - 1) / 50 = 3, which
    // is the bindReviewToUserLayouts path.
    layoutCodes.put(R.layout.activity_about_us, 1);
    layoutCodes.put(R.layout.activity_choose_restaurant, 2);
    // activity_daily_n_text_menu (3) and fragment_daily_n_text_menu (26) are separate layouts with
    // separate codes. They bind DailyTextMenuBinding and DailyTextMenuBinding3 respectively.
    layoutCodes.put(R.layout.activity_daily_n_text_menu, 3);
    layoutCodes.put(R.layout.activity_edit_profile, 4);
    layoutCodes.put(R.layout.activity_editorial_review, 5);
    layoutCodes.put(R.layout.activity_gold_rating, 6);
    layoutCodes.put(R.layout.activity_gold_unlock, 7);
    // Worked path: for R.layout.activity_home, get returns 8, and (8 - 1) / 50 = 0 picks block 0.
    // Case 8 then builds HomeLayoutBinding once the view's tag reads "layout/activity_home_0".
    layoutCodes.put(R.layout.activity_home, 8);
    layoutCodes.put(R.layout.activity_nitro_bookmarks, 9);
    layoutCodes.put(R.layout.activity_nps_review, 10);
    layoutCodes.put(R.layout.activity_res_menu_cart, 11);
    layoutCodes.put(R.layout.activity_review_display, 12);
    layoutCodes.put(R.layout.activity_save_share_address, 13);
    layoutCodes.put(R.layout.activity_tabbed_restaurant, 14);
    layoutCodes.put(R.layout.activity_user_follow, 15);
    layoutCodes.put(R.layout.activity_user_profile, 16);
    layoutCodes.put(R.layout.buffet_details_layout, 17);
    layoutCodes.put(R.layout.chef_detail_item, 18);
    layoutCodes.put(R.layout.collection_header_title_subtitle, 19);
    layoutCodes.put(R.layout.editorial_button, 20);
    layoutCodes.put(R.layout.editorial_photos_view_pager, 21);
    layoutCodes.put(R.layout.faq_section_item, 22);
    // fragment_2fa_otp and fragment_2fa_update_contact get codes 23 and 24 because "2" sorts
    // before the letters that follow "fragment_".
    layoutCodes.put(R.layout.fragment_2fa_otp, 23);
    layoutCodes.put(R.layout.fragment_2fa_update_contact, 24);
    layoutCodes.put(R.layout.fragment_cover_photo, 25);
    layoutCodes.put(R.layout.fragment_daily_n_text_menu, 26);
    layoutCodes.put(R.layout.fragment_event_list, 27);
    layoutCodes.put(R.layout.fragment_feed_list, 28);
    layoutCodes.put(R.layout.fragment_generic_cart, 29);
    layoutCodes.put(R.layout.fragment_gold_cart, 30);
    layoutCodes.put(R.layout.fragment_home_list_generic_header, 31);
    layoutCodes.put(R.layout.fragment_login, 32);
    layoutCodes.put(R.layout.fragment_restaurant, 33);
    layoutCodes.put(R.layout.fragment_restaurant_know_more, 34);
    layoutCodes.put(R.layout.fragment_tr_booking, 35);
    layoutCodes.put(R.layout.fragment_video_recycler_view, 36);
    layoutCodes.put(R.layout.fragment_zomato_pay_v3_cart, 37);
    layoutCodes.put(R.layout.gold_profile_header, 38);
    layoutCodes.put(R.layout.home_user_fragment, 39);
    layoutCodes.put(R.layout.horizontal_deeplink_button_layout, 40);
    layoutCodes.put(R.layout.horizontal_deeplink_button_list_layout, 41);
    layoutCodes.put(R.layout.item_bullet_tv, 42);
    layoutCodes.put(R.layout.item_choose_restaurant, 43);
    layoutCodes.put(R.layout.item_enter_code_snippet, 44);
    layoutCodes.put(R.layout.item_footer_type_1, 45);
    layoutCodes.put(R.layout.item_gold_image, 46);
    layoutCodes.put(R.layout.item_home_small_card, 47);
    layoutCodes.put(R.layout.item_home_small_card_bottom_title, 48);
    layoutCodes.put(R.layout.item_horizontal_plan, 49);
    // Code 50 is the last one in block 0, because (50 - 1) / 50 = 0. Without the minus one, 50 /
    // 50 = 1 would send it to block 1. Block 1 has no case 50, so getDataBinder would return null
    // for this layout.
    layoutCodes.put(R.layout.item_icon_label, 50);
    // Code 51 opens block 1, because (51 - 1) / 50 = 1.
    layoutCodes.put(R.layout.item_icon_label_child_layout, 51);
    layoutCodes.put(R.layout.item_plan_header, 52);
    layoutCodes.put(R.layout.item_plan_search, 53);
    layoutCodes.put(R.layout.item_plan_story, 54);
    layoutCodes.put(R.layout.item_plan_tutorial, 55);
    layoutCodes.put(R.layout.item_predicted_location, 56);
    layoutCodes.put(R.layout.item_res_detail_cost, 57);
    layoutCodes.put(R.layout.item_res_histogram_bar, 58);
    layoutCodes.put(R.layout.item_res_info_bar, 59);
    layoutCodes.put(R.layout.item_res_interstial_rating_block, 60);
    layoutCodes.put(R.layout.item_res_rating, 61);
    layoutCodes.put(R.layout.item_res_rating_histogram, 62);
    layoutCodes.put(R.layout.item_res_rating_streak, 63);
    layoutCodes.put(R.layout.item_res_recommended_by_card, 64);
    layoutCodes.put(R.layout.item_res_review_highlight_item, 65);
    layoutCodes.put(R.layout.item_res_review_highlights, 66);
    layoutCodes.put(R.layout.item_res_section_footer, 67);
    layoutCodes.put(R.layout.item_res_section_header, 68);
    layoutCodes.put(R.layout.item_res_similar_restaurants, 69);
    layoutCodes.put(R.layout.item_res_trustworthy_layout, 70);
    layoutCodes.put(R.layout.item_res_upcoming_booking, 71);
    layoutCodes.put(R.layout.item_res_update_banner, 72);
    layoutCodes.put(R.layout.item_res_video, 73);
    layoutCodes.put(R.layout.item_restaurant_review_tags_pills, 74);
    layoutCodes.put(R.layout.item_search_label, 75);
    // The item_seperator spelling here has to match R.layout, the sKeys key and case 76's tag
    // string exactly, or the lookup or the tag check fails.
    layoutCodes.put(R.layout.item_seperator, 76);
    layoutCodes.put(R.layout.item_status_card_res_suggestion, 77);
    layoutCodes.put(R.layout.item_suspended_plan_section, 78);
    layoutCodes.put(R.layout.item_upcoming_table_booking, 79);
    layoutCodes.put(R.layout.item_user_recommendation, 80);
    layoutCodes.put(R.layout.item_vertical_plan, 81);
    layoutCodes.put(R.layout.item_vertical_plan_element, 82);
    layoutCodes.put(R.layout.item_vertical_plan_search, 83);
    layoutCodes.put(R.layout.layout_ctl, 84);
    layoutCodes.put(R.layout.layout_date_picker_item, 85);
    layoutCodes.put(R.layout.layout_drawer, 86);
    layoutCodes.put(R.layout.layout_drawer_footer, 87);
    layoutCodes.put(R.layout.layout_drawer_header, 88);
    layoutCodes.put(R.layout.layout_dummy, 89);
    layoutCodes.put(R.layout.layout_editorial_review_header, 90);
    layoutCodes.put(R.layout.layout_event_snippet, 91);
    layoutCodes.put(R.layout.layout_event_timing, 92);
    layoutCodes.put(R.layout.layout_feed_blog, 93);
    layoutCodes.put(R.layout.layout_feed_photo, 94);
    layoutCodes.put(R.layout.layout_feed_rating, 95);
    layoutCodes.put(R.layout.layout_feed_review, 96);
    layoutCodes.put(R.layout.layout_feed_social_snippet, 97);
    layoutCodes.put(R.layout.layout_feed_subzone_expert, 98);
    layoutCodes.put(R.layout.layout_flexbox_tags, 99);
    // Code 100 closes block 1, because 99 / 50 = 1.
    layoutCodes.put(R.layout.layout_generic_event, 100);
    // Code 101 is the first one routed to bindGoldToReviewLayouts, because 100 / 50 = 2.
    layoutCodes.put(R.layout.layout_gold_activated, 101);
    layoutCodes.put(R.layout.layout_gold_card, 102);
    layoutCodes.put(R.layout.layout_gold_disclaimer, 103);
    layoutCodes.put(R.layout.layout_gold_image, 104);
    layoutCodes.put(R.layout.layout_gold_plan_res, 105);
    layoutCodes.put(R.layout.layout_gold_renewal, 106);
    layoutCodes.put(R.layout.layout_gold_text_view, 107);
    layoutCodes.put(R.layout.layout_gold_user_profile, 108);
    layoutCodes.put(R.layout.layout_icon_button, 109);
    layoutCodes.put(R.layout.layout_image_selection, 110);
    layoutCodes.put(R.layout.layout_magic_cell, 111);
    layoutCodes.put(R.layout.layout_merchant_post_bookmark, 112);
    layoutCodes.put(R.layout.layout_phone_verification, 113);
    layoutCodes.put(R.layout.layout_photo_row, 114);
    layoutCodes.put(R.layout.layout_rating_snippet_item, 115);
    layoutCodes.put(R.layout.layout_res_been_here, 116);
    layoutCodes.put(R.layout.layout_review_draft_item, 117);
    layoutCodes.put(R.layout.layout_rounded_image, 118);
    layoutCodes.put(R.layout.layout_section_header_centre_aligned, 119);
    layoutCodes.put(R.layout.layout_section_header_with_image, 120);
    layoutCodes.put(R.layout.layout_small_restaurant_snippet, 121);
    layoutCodes.put(R.layout.layout_tag, 122);
    layoutCodes.put(R.layout.layout_tag_event_listing, 123);
    layoutCodes.put(R.layout.layout_video_recycler_view, 124);
    layoutCodes.put(R.layout.layout_video_snippet, 125);
    layoutCodes.put(R.layout.link_email_layout, 126);
    layoutCodes.put(R.layout.list_item_gold_vat_number, 127);
    layoutCodes.put(R.layout.list_item_key_value, 128);
    layoutCodes.put(R.layout.list_item_space, 129);
    layoutCodes.put(R.layout.login_otp, 130);
    layoutCodes.put(R.layout.login_signup, 131);
    layoutCodes.put(R.layout.login_verify, 132);
    layoutCodes.put(R.layout.membership_header, 133);
    layoutCodes.put(R.layout.nitro_select_city_msg_item, 134);
    layoutCodes.put(R.layout.nps_review_page_items_fragment, 135);
    layoutCodes.put(R.layout.otp_verification_fragment, 136);
    layoutCodes.put(R.layout.paragraph_item_layout, 137);
    layoutCodes.put(R.layout.personal_details_layout, 138);
    layoutCodes.put(R.layout.profile_fragment, 139);
    layoutCodes.put(R.layout.rating_button_item, 140);
    // rating_scale_item_view, code 141, is the only layout whose binding takes a View array. Both
    // getDataBinder overloads can build it.
    layoutCodes.put(R.layout.rating_scale_item_view, 141);
    layoutCodes.put(R.layout.recyclerview_overlay_container, 142);
    layoutCodes.put(R.layout.red_unlock_bottom_sheet, 143);
    layoutCodes.put(R.layout.res_info_bar_button_layout, 144);
    layoutCodes.put(R.layout.res_obp_base_fragment, 145);
    layoutCodes.put(R.layout.restaurant_item, 146);
    layoutCodes.put(R.layout.review_display_fragment, 147);
    layoutCodes.put(R.layout.review_search_fragment, 148);
    layoutCodes.put(R.layout.review_social_action_snippet, 149);
    // Code 150 is the last one handled by bindGoldToReviewLayouts, because 149 / 50 = 2.
    layoutCodes.put(R.layout.review_tag_search_layout, 150);
    // From 151 on, 150 / 50 = 3 routes codes to bindReviewToUserLayouts.
    layoutCodes.put(R.layout.review_text_snippet_layout, 151);
    layoutCodes.put(R.layout.search_page_layout, 152);
    layoutCodes.put(R.layout.search_page_review_tag, 153);
    layoutCodes.put(R.layout.shimmer_menu, 154);
    layoutCodes.put(R.layout.shimmer_menu_header_v2, 155);
    layoutCodes.put(R.layout.shimmer_orp, 156);
    layoutCodes.put(R.layout.shimmer_orp_grocery, 157);
    layoutCodes.put(R.layout.shimmer_restaurant_footer, 158);
    layoutCodes.put(R.layout.shimmer_restaurant_footer_new, 159);
    layoutCodes.put(R.layout.shimmer_restaurant_header, 160);
    layoutCodes.put(R.layout.shimmer_restaurant_photos_tab, 161);
    layoutCodes.put(R.layout.shimmer_restaurant_reviews_tab, 162);
    layoutCodes.put(R.layout.sneakpeek_header, 163);
    layoutCodes.put(R.layout.tile_profile_header_businessaction, 164);
    layoutCodes.put(R.layout.tile_profile_header_expertise_pill, 165);
    layoutCodes.put(R.layout.user_been_here_item, 166);
    layoutCodes.put(R.layout.user_collection_detail_empty_layout, 167);
    layoutCodes.put(R.layout.user_profile_header, 168);
    // 169 is the highest code and also the 169th entry, and it still gives (169 - 1) / 50 = 3. A
    // code of 201 or more would give block 4. getDataBinder has no case for block 4, so it would
    // return null with no error.
    layoutCodes.put(R.layout.user_review_snippet, 169);
  }

  /**
   * Supplies other mappers to stand beside this one. This class never calls them itself, so a
   * layout missing from these tables gets null or 0 from here no matter what the listed mappers
   * know.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding fifteen new mapper instances, in the order they are
    // added below. The capacity of 18 is only a starting size and does not limit the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    // The first entry is the androidx base-adapters mapper. Every later entry is a
    // DataBinderMapperImpl from another package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvizo.calvizoCommonsKit.DataBinderMapperImpl());
    result.add(new com.daldelia.quickdelivery.DataBinderMapperImpl());
    result.add(new com.library.zomato.ordering.DataBinderMapperImpl());
    result.add(new com.zomato.android.book.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
    result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
    result.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
    result.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    result.add(new payments.zomato.ui.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for view when layoutId is in layoutCodes and the tag matches. Returns null
   * for a layoutId this class doesn't know. Throws RuntimeException for a known layout whose root
   * has no tag, and IllegalArgumentException when the tag names a different layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in layoutCodes yields 0, which skips straight to the final return null
    // without touching the view.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views of other
      // layouts can carry any tag, including none.
      final Object tag = view.getTag();
      // A missing tag fails every known layout up front, before block dispatch, so the cases below
      // only ever compare against a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids
      int size = (localizedLayoutId - 1) / 50;
      // size is the block index: 0 to 3 for codes 1 to 169. Blocks 0 and 1 are handled inline.
      // Blocks 2 and 3 go to the static helpers, which receive the tag already checked to be
      // non-null.
      switch(size) {
        case  0: {
          // Inner switch on the code itself. Every case either returns a binding or throws, so
          // control reaches the break below only for a code that has no case.
          switch(localizedLayoutId) {
            // Code 1 follows the pattern every case uses. The exact tag string for the layout
            // builds the binding from component and view. Any other tag throws
            // IllegalArgumentException, whose message names the layout and the tag received.
            case  1: {
              if ("layout/activity_about_us_0".equals(tag)) {
                return new AboutUsBinding(component, view);
              }
              // Reached for a non-null tag that belongs to some other layout. No binding is built,
              // and the exception leaves getDataBinder.
              throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            // activity_choose_restaurant builds SearchBinding. Class names and layout names often
            // don't line up, so find a layout's binding through its case, not by name.
            case  2: {
              if ("layout/activity_choose_restaurant_0".equals(tag)) {
                return new SearchBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_choose_restaurant is invalid. Received: " + tag);
            }
            // Code 3; the fragment variant of this menu layout is code 26, which builds
            // DailyTextMenuBinding3.
            case  3: {
              if ("layout/activity_daily_n_text_menu_0".equals(tag)) {
                return new DailyTextMenuBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_daily_n_text_menu is invalid. Received: " + tag);
            }
            case  4: {
              if ("layout/activity_edit_profile_0".equals(tag)) {
                return new EditProfileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            // Code 5. The EditorialReviewBinding3 and EditorialReviewBinding4 classes belong to
            // item_enter_code_snippet (44) and layout_dummy (89), not to this layout.
            case  5: {
              if ("layout/activity_editorial_review_0".equals(tag)) {
                return new EditorialReviewBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_editorial_review is invalid. Received: " + tag);
            }
            // Code 6 returns the Impl class GoldRatingBindingImpl. As with every case, the
            // declared return type ViewDataBinding hides which concrete class a caller gets, so
            // callers cast to the class named here.
            case  6: {
              if ("layout/activity_gold_rating_0".equals(tag)) {
                return new GoldRatingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_gold_rating is invalid. Received: " + tag);
            }
            // activity_gold_unlock (7) builds UnlockFlowBinding3. The UnlockFlowItemBinding
            // classes are spread over codes 103, 108 and 143.
            case  7: {
              if ("layout/activity_gold_unlock_0".equals(tag)) {
                return new UnlockFlowBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_gold_unlock is invalid. Received: " + tag);
            }
            // Reached for code 8 only through block 0, because (8 - 1) / 50 = 0.
            case  8: {
              if ("layout/activity_home_0".equals(tag)) {
                return new HomeLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            // activity_nitro_bookmarks (9) builds CollectionDetailBinding.
            case  9: {
              if ("layout/activity_nitro_bookmarks_0".equals(tag)) {
                return new CollectionDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_nitro_bookmarks is invalid. Received: " + tag);
            }
            // Code 10. Its sibling layouts are nps_review_page_items_fragment (135,
            // NpsReviewBinding2) and rating_button_item (140, NpsReviewItemBinding), both handled
            // in bindGoldToReviewLayouts.
            case  10: {
              if ("layout/activity_nps_review_0".equals(tag)) {
                return new NpsReviewBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_nps_review is invalid. Received: " + tag);
            }
            // Code 11 builds the Impl class ResMenuBindingImpl.
            case  11: {
              if ("layout/activity_res_menu_cart_0".equals(tag)) {
                return new ResMenuBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_res_menu_cart is invalid. Received: " + tag);
            }
            // activity_review_display (12) uses SingleFrameBinding, while review_display_fragment
            // (147) uses ReviewDisplayBinding2.
            case  12: {
              if ("layout/activity_review_display_0".equals(tag)) {
                return new SingleFrameBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_review_display is invalid. Received: " + tag);
            }
            case  13: {
              if ("layout/activity_save_share_address_0".equals(tag)) {
                return new SaveAddressBottomSheetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_save_share_address is invalid. Received: " + tag);
            }
            // Code 14; fragment_restaurant (33) uses the sibling class RestaurantDetailBinding2.
            case  14: {
              if ("layout/activity_tabbed_restaurant_0".equals(tag)) {
                return new RestaurantDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_tabbed_restaurant is invalid. Received: " + tag);
            }
            case  15: {
              if ("layout/activity_user_follow_0".equals(tag)) {
                return new TabbedPagerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_user_follow is invalid. Received: " + tag);
            }
            // activity_user_profile (16) uses ContainerBinding, while layout_video_recycler_view
            // (124) uses ContainerBinding2.
            case  16: {
              if ("layout/activity_user_profile_0".equals(tag)) {
                return new ContainerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
            }
            case  17: {
              if ("layout/buffet_details_layout_0".equals(tag)) {
                return new BrunchSectionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for buffet_details_layout is invalid. Received: " + tag);
            }
            case  18: {
              if ("layout/chef_detail_item_0".equals(tag)) {
                return new ChefInfoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for chef_detail_item is invalid. Received: " + tag);
            }
            // collection_header_title_subtitle (19) uses HomeSmallCardBinding.
            // item_home_small_card (47) and its bottom-title variant (48) use the 2 and 3 classes.
            case  19: {
              if ("layout/collection_header_title_subtitle_0".equals(tag)) {
                return new HomeSmallCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for collection_header_title_subtitle is invalid. Received: " + tag);
            }
            case  20: {
              if ("layout/editorial_button_0".equals(tag)) {
                return new EditorialReviewButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for editorial_button is invalid. Received: " + tag);
            }
            case  21: {
              if ("layout/editorial_photos_view_pager_0".equals(tag)) {
                return new EditorialPagerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for editorial_photos_view_pager is invalid. Received: " + tag);
            }
            case  22: {
              if ("layout/faq_section_item_0".equals(tag)) {
                return new FaqSectionItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for faq_section_item is invalid. Received: " + tag);
            }
            // fragment_2fa_otp (23) builds OtpVerificationBinding2, while
            // otp_verification_fragment (136) builds PhoneVerificationBinding3. Match by layout
            // name, not by class.
            case  23: {
              if ("layout/fragment_2fa_otp_0".equals(tag)) {
                return new OtpVerificationBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_2fa_otp is invalid. Received: " + tag);
            }
            // Code 24 builds PhoneUpdateBindingImpl. layout_phone_verification (113) is a
            // different layout and builds PhoneVerificationBinding2.
            case  24: {
              if ("layout/fragment_2fa_update_contact_0".equals(tag)) {
                return new PhoneUpdateBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_2fa_update_contact is invalid. Received: " + tag);
            }
            // fragment_cover_photo (25) builds CoverPhotosBinding2, while layout_image_selection
            // (110) builds CoverImageBinding2.
            case  25: {
              if ("layout/fragment_cover_photo_0".equals(tag)) {
                return new CoverPhotosBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cover_photo is invalid. Received: " + tag);
            }
            case  26: {
              if ("layout/fragment_daily_n_text_menu_0".equals(tag)) {
                return new DailyTextMenuBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_daily_n_text_menu is invalid. Received: " + tag);
            }
            case  27: {
              if ("layout/fragment_event_list_0".equals(tag)) {
                return new SearchEventsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
            }
            case  28: {
              if ("layout/fragment_feed_list_0".equals(tag)) {
                return new FeedListBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_feed_list is invalid. Received: " + tag);
            }
            // fragment_generic_cart (29) builds PayBillBinding, while code 37 builds
            // PaymentBindingImpl.
            case  29: {
              if ("layout/fragment_generic_cart_0".equals(tag)) {
                return new PayBillBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_generic_cart is invalid. Received: " + tag);
            }
            // fragment_gold_cart (30) builds GoldCartBinding2.
            case  30: {
              if ("layout/fragment_gold_cart_0".equals(tag)) {
                return new GoldCartBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_gold_cart is invalid. Received: " + tag);
            }
            case  31: {
              if ("layout/fragment_home_list_generic_header_0".equals(tag)) {
                return new HomeRecyclerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_home_list_generic_header is invalid. Received: " + tag);
            }
            // fragment_login (32) builds LoginSignupBinding, while the login_signup layout (131)
            // builds LoginEmailBinding. The layout name, not the class name, decides the code.
            case  32: {
              if ("layout/fragment_login_0".equals(tag)) {
                return new LoginSignupBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  33: {
              if ("layout/fragment_restaurant_0".equals(tag)) {
                return new RestaurantDetailBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_restaurant is invalid. Received: " + tag);
            }
            // fragment_restaurant_know_more (34) builds RestaurantListBinding.
            case  34: {
              if ("layout/fragment_restaurant_know_more_0".equals(tag)) {
                return new RestaurantListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_restaurant_know_more is invalid. Received: " + tag);
            }
            case  35: {
              if ("layout/fragment_tr_booking_0".equals(tag)) {
                return new ToolbarBookingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_tr_booking is invalid. Received: " + tag);
            }
            // fragment_video_recycler_view (36) builds NitroOverlayBinding2, while
            // recyclerview_overlay_container (142) builds NitroOverlayBinding.
            case  36: {
              if ("layout/fragment_video_recycler_view_0".equals(tag)) {
                return new NitroOverlayBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_video_recycler_view is invalid. Received: " + tag);
            }
            case  37: {
              if ("layout/fragment_zomato_pay_v3_cart_0".equals(tag)) {
                return new PaymentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_zomato_pay_v3_cart is invalid. Received: " + tag);
            }
            // gold_profile_header (38) builds CircularImageBinding. membership_header (133) is the
            // layout that builds GoldProfileHeaderBinding.
            case  38: {
              if ("layout/gold_profile_header_0".equals(tag)) {
                return new CircularImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for gold_profile_header is invalid. Received: " + tag);
            }
            // home_user_fragment (39) builds LoginBlurBinding.
            case  39: {
              if ("layout/home_user_fragment_0".equals(tag)) {
                return new LoginBlurBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for home_user_fragment is invalid. Received: " + tag);
            }
            // Codes 40 and 41 differ only by "list" in the layout name and bind different classes.
            // Because equals is an exact comparison, one layout's tag can never satisfy the
            // other's case.
            case  40: {
              if ("layout/horizontal_deeplink_button_layout_0".equals(tag)) {
                return new NewRestaurantButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_deeplink_button_layout is invalid. Received: " + tag);
            }
            case  41: {
              if ("layout/horizontal_deeplink_button_list_layout_0".equals(tag)) {
                return new HorizontalDeepLinkListButtonListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for horizontal_deeplink_button_list_layout is invalid. Received: " + tag);
            }
            // item_bullet_tv (42) builds TruncatableTextBinding.
            case  42: {
              if ("layout/item_bullet_tv_0".equals(tag)) {
                return new TruncatableTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_bullet_tv is invalid. Received: " + tag);
            }
            // item_choose_restaurant (43) builds RestaurantSnippetBinding, while
            // layout_small_restaurant_snippet (121) builds RestaurantSnippetBinding2.
            case  43: {
              if ("layout/item_choose_restaurant_0".equals(tag)) {
                return new RestaurantSnippetBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_choose_restaurant is invalid. Received: " + tag);
            }
            // item_enter_code_snippet (44) builds EditorialReviewBinding3.
            case  44: {
              if ("layout/item_enter_code_snippet_0".equals(tag)) {
                return new EditorialReviewBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_enter_code_snippet is invalid. Received: " + tag);
            }
            // For item_footer_type_1 (45) the tag ends in "_1_0": the layout's own "_1" followed
            // by the "_0" ending that every tag string here carries.
            case  45: {
              if ("layout/item_footer_type_1_0".equals(tag)) {
                return new RoundedImageBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_footer_type_1 is invalid. Received: " + tag);
            }
            // item_gold_image (46) builds GoldBannerItemBinding, while the similarly named
            // layout_gold_image (104) builds UnlockIconBinding.
            case  46: {
              if ("layout/item_gold_image_0".equals(tag)) {
                return new GoldBannerItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_gold_image is invalid. Received: " + tag);
            }
            case  47: {
              if ("layout/item_home_small_card_0".equals(tag)) {
                return new HomeSmallCardBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_small_card is invalid. Received: " + tag);
            }
            case  48: {
              if ("layout/item_home_small_card_bottom_title_0".equals(tag)) {
                return new HomeSmallCardBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_small_card_bottom_title is invalid. Received: " + tag);
            }
            // item_horizontal_plan (49) builds RedSearchItemBinding4. The plan layouts 52 to 55
            // take the other RedSearchItemBinding classes.
            case  49: {
              if ("layout/item_horizontal_plan_0".equals(tag)) {
                return new RedSearchItemBinding4(component, view);
              }
              throw new IllegalArgumentException("The tag for item_horizontal_plan is invalid. Received: " + tag);
            }
            // Code 50, the final case of block 0, builds DoubleIconLabelBinding. Its child layout,
            // 51, is in block 1.
            case  50: {
              if ("layout/item_icon_label_0".equals(tag)) {
                return new DoubleIconLabelBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_icon_label is invalid. Received: " + tag);
            }
          }
          // Leaves block 0 for the trailing return null. Only a code without a case gets here,
          // because every case returns or throws.
          break;
        }
        case  1: {
          // Codes 51 to 100, under the same rule as block 0: an exact tag match builds the
          // binding, and anything else throws.
          switch(localizedLayoutId) {
            // (51 - 1) / 50 = 1 is why code 51 is here and not in block 0.
            case  51: {
              if ("layout/item_icon_label_child_layout_0".equals(tag)) {
                return new IconLabelBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_icon_label_child_layout is invalid. Received: " + tag);
            }
            // item_plan_header, item_plan_search, item_plan_story and item_plan_tutorial (52 to
            // 55) take, in that order, RedSearchItemBinding5, RedSearchItemBinding6, the base
            // class and RedSearchItemBinding2.
            case  52: {
              if ("layout/item_plan_header_0".equals(tag)) {
                return new RedSearchItemBinding5(component, view);
              }
              throw new IllegalArgumentException("The tag for item_plan_header is invalid. Received: " + tag);
            }
            case  53: {
              if ("layout/item_plan_search_0".equals(tag)) {
                return new RedSearchItemBinding6(component, view);
              }
              throw new IllegalArgumentException("The tag for item_plan_search is invalid. Received: " + tag);
            }
            case  54: {
              if ("layout/item_plan_story_0".equals(tag)) {
                return new RedSearchItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_plan_story is invalid. Received: " + tag);
            }
            case  55: {
              if ("layout/item_plan_tutorial_0".equals(tag)) {
                return new RedSearchItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_plan_tutorial is invalid. Received: " + tag);
            }
            // item_predicted_location (56) builds SearchPlaceItemBinding.
            case  56: {
              if ("layout/item_predicted_location_0".equals(tag)) {
                return new SearchPlaceItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_predicted_location is invalid. Received: " + tag);
            }
            case  57: {
              if ("layout/item_res_detail_cost_0".equals(tag)) {
                return new ItemResDetailCostBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_detail_cost is invalid. Received: " + tag);
            }
            // item_res_histogram_bar (58) builds HistogramBarBinding, while
            // item_res_rating_histogram (62) builds ResRatingHistogramBinding.
            case  58: {
              if ("layout/item_res_histogram_bar_0".equals(tag)) {
                return new HistogramBarBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_histogram_bar is invalid. Received: " + tag);
            }
            // item_res_info_bar (59) builds ResInfoBarButtonsBinding, while
            // res_info_bar_button_layout (144) builds UserActionButtonBinding.
            case  59: {
              if ("layout/item_res_info_bar_0".equals(tag)) {
                return new ResInfoBarButtonsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_info_bar is invalid. Received: " + tag);
            }
            // The tag repeats the interstial spelling of
            // R.layout.item_res_interstial_rating_block, and the exact comparison depends on it.
            case  60: {
              if ("layout/item_res_interstial_rating_block_0".equals(tag)) {
                return new InterstitialRatingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_interstial_rating_block is invalid. Received: " + tag);
            }
            // item_res_rating (61) builds RestaurantRatingBinding2.
            case  61: {
              if ("layout/item_res_rating_0".equals(tag)) {
                return new RestaurantRatingBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_rating is invalid. Received: " + tag);
            }
            case  62: {
              if ("layout/item_res_rating_histogram_0".equals(tag)) {
                return new ResRatingHistogramBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_rating_histogram is invalid. Received: " + tag);
            }
            // item_res_rating_streak (63) builds RatingStreakTipBinding.
            case  63: {
              if ("layout/item_res_rating_streak_0".equals(tag)) {
                return new RatingStreakTipBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_rating_streak is invalid. Received: " + tag);
            }
            case  64: {
              if ("layout/item_res_recommended_by_card_0".equals(tag)) {
                return new RecommendedItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_recommended_by_card is invalid. Received: " + tag);
            }
            // item_res_review_highlight_item (65) builds ProgressTextBinding, while the plural
            // item_res_review_highlights (66) builds ReviewHighlightsBindingImpl.
            case  65: {
              if ("layout/item_res_review_highlight_item_0".equals(tag)) {
                return new ProgressTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_review_highlight_item is invalid. Received: " + tag);
            }
            case  66: {
              if ("layout/item_res_review_highlights_0".equals(tag)) {
                return new ReviewHighlightsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_review_highlights is invalid. Received: " + tag);
            }
            case  67: {
              if ("layout/item_res_section_footer_0".equals(tag)) {
                return new ItemResSectionFooterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_section_footer is invalid. Received: " + tag);
            }
            // Code 68 builds RestaurantSectionHeaderBindingImpl. Its footer counterpart, 67,
            // builds ItemResSectionFooterBinding.
            case  68: {
              if ("layout/item_res_section_header_0".equals(tag)) {
                return new RestaurantSectionHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_section_header is invalid. Received: " + tag);
            }
            // item_res_similar_restaurants (69) builds RestaurantCardBinding.
            case  69: {
              if ("layout/item_res_similar_restaurants_0".equals(tag)) {
                return new RestaurantCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_similar_restaurants is invalid. Received: " + tag);
            }
            case  70: {
              if ("layout/item_res_trustworthy_layout_0".equals(tag)) {
                return new TrustworthyBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_trustworthy_layout is invalid. Received: " + tag);
            }
            // item_res_upcoming_booking (71) builds ReservationInfoBinding. It is distinct from
            // item_upcoming_table_booking (79), which builds UpcomingBookingBinding.
            case  71: {
              if ("layout/item_res_upcoming_booking_0".equals(tag)) {
                return new ReservationInfoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_upcoming_booking is invalid. Received: " + tag);
            }
            case  72: {
              if ("layout/item_res_update_banner_0".equals(tag)) {
                return new ResBannerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_update_banner is invalid. Received: " + tag);
            }
            // item_res_video (73) builds EditorialReviewVideoBindingImpl.
            case  73: {
              if ("layout/item_res_video_0".equals(tag)) {
                return new EditorialReviewVideoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_res_video is invalid. Received: " + tag);
            }
            // Code 74 builds ReviewTagsBinding. review_tag_search_layout (150) and
            // search_page_review_tag (153) build ShimmerBinding and ReviewActionsBinding.
            case  74: {
              if ("layout/item_restaurant_review_tags_pills_0".equals(tag)) {
                return new ReviewTagsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_restaurant_review_tags_pills is invalid. Received: " + tag);
            }
            // item_search_label (75) builds NitroTextBinding.
            case  75: {
              if ("layout/item_search_label_0".equals(tag)) {
                return new NitroTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_search_label is invalid. Received: " + tag);
            }
            // item_seperator (76) builds SeparatorBinding. The tag keeps the layout's own
            // spelling.
            case  76: {
              if ("layout/item_seperator_0".equals(tag)) {
                return new SeparatorBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seperator is invalid. Received: " + tag);
            }
            case  77: {
              if ("layout/item_status_card_res_suggestion_0".equals(tag)) {
                return new SuggestedResCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_status_card_res_suggestion is invalid. Received: " + tag);
            }
            // item_suspended_plan_section (78) builds CountDownBannerBinding.
            case  78: {
              if ("layout/item_suspended_plan_section_0".equals(tag)) {
                return new CountDownBannerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_suspended_plan_section is invalid. Received: " + tag);
            }
            case  79: {
              if ("layout/item_upcoming_table_booking_0".equals(tag)) {
                return new UpcomingBookingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_upcoming_table_booking is invalid. Received: " + tag);
            }
            // item_user_recommendation (80) builds RecommendationActionsBinding.
            case  80: {
              if ("layout/item_user_recommendation_0".equals(tag)) {
                return new RecommendationActionsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_user_recommendation is invalid. Received: " + tag);
            }
            // item_vertical_plan (81) builds PlanElementsBinding and item_vertical_plan_element
            // (82) builds PlanSectionBinding. The names cross over, so check the case before
            // reusing either class.
            case  81: {
              if ("layout/item_vertical_plan_0".equals(tag)) {
                return new PlanElementsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_vertical_plan is invalid. Received: " + tag);
            }
            case  82: {
              if ("layout/item_vertical_plan_element_0".equals(tag)) {
                return new PlanSectionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_vertical_plan_element is invalid. Received: " + tag);
            }
            // Code 83 builds SearchPlanSectionBindingImpl, one of the few Impl classes in block 1.
            case  83: {
              if ("layout/item_vertical_plan_search_0".equals(tag)) {
                return new SearchPlanSectionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_vertical_plan_search is invalid. Received: " + tag);
            }
            // layout_ctl (84) builds CtlImageBinding.
            case  84: {
              if ("layout/layout_ctl_0".equals(tag)) {
                return new CtlImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_ctl is invalid. Received: " + tag);
            }
            // layout_date_picker_item (85) builds DateRangeBinding.
            case  85: {
              if ("layout/layout_date_picker_item_0".equals(tag)) {
                return new DateRangeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_date_picker_item is invalid. Received: " + tag);
            }
            // layout_drawer (86) builds DrawerLayoutBinding. Its footer (87) builds
            // DrawerItemBinding2 and its header (88) builds GoldCardBindingImpl.
            case  86: {
              if ("layout/layout_drawer_0".equals(tag)) {
                return new DrawerLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
            }
            case  87: {
              if ("layout/layout_drawer_footer_0".equals(tag)) {
                return new DrawerItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_drawer_footer is invalid. Received: " + tag);
            }
            // Code 88 returns GoldCardBindingImpl, whereas layout_gold_card (102) returns
            // GoldCardBinding. These are different classes for different layouts.
            case  88: {
              if ("layout/layout_drawer_header_0".equals(tag)) {
                return new GoldCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_drawer_header is invalid. Received: " + tag);
            }
            // layout_dummy (89) builds EditorialReviewBinding4. This layout still needs its tag to
            // match like any other.
            case  89: {
              if ("layout/layout_dummy_0".equals(tag)) {
                return new EditorialReviewBinding4(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_dummy is invalid. Received: " + tag);
            }
            case  90: {
              if ("layout/layout_editorial_review_header_0".equals(tag)) {
                return new EditorialReviewHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_editorial_review_header is invalid. Received: " + tag);
            }
            // layout_event_snippet (91) builds EventListingBinding.
            case  91: {
              if ("layout/layout_event_snippet_0".equals(tag)) {
                return new EventListingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_event_snippet is invalid. Received: " + tag);
            }
            // layout_event_timing (92) builds IconTextBinding2.
            case  92: {
              if ("layout/layout_event_timing_0".equals(tag)) {
                return new IconTextBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_event_timing is invalid. Received: " + tag);
            }
            // layout_feed_blog (93) builds FeedReviewItemBinding. Don't confuse it with
            // layout_feed_review (96), which builds FeedReviewBindingImpl.
            case  93: {
              if ("layout/layout_feed_blog_0".equals(tag)) {
                return new FeedReviewItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_feed_blog is invalid. Received: " + tag);
            }
            case  94: {
              if ("layout/layout_feed_photo_0".equals(tag)) {
                return new FeedPhotoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_feed_photo is invalid. Received: " + tag);
            }
            case  95: {
              if ("layout/layout_feed_rating_0".equals(tag)) {
                return new FeedRatingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_feed_rating is invalid. Received: " + tag);
            }
            case  96: {
              if ("layout/layout_feed_review_0".equals(tag)) {
                return new FeedReviewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_feed_review is invalid. Received: " + tag);
            }
            // layout_feed_social_snippet (97) builds SocialActionBinding2, while
            // review_social_action_snippet (149) builds SocialActionBinding.
            case  97: {
              if ("layout/layout_feed_social_snippet_0".equals(tag)) {
                return new SocialActionBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_feed_social_snippet is invalid. Received: " + tag);
            }
            case  98: {
              if ("layout/layout_feed_subzone_expert_0".equals(tag)) {
                return new FeedSubzoneExpertBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_feed_subzone_expert is invalid. Received: " + tag);
            }
            // layout_flexbox_tags (99) builds TagEventListingBinding, while
            // layout_tag_event_listing (123) builds TagBinding2. The names are crossed relative to
            // each other.
            case  99: {
              if ("layout/layout_flexbox_tags_0".equals(tag)) {
                return new TagEventListingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_flexbox_tags is invalid. Received: " + tag);
            }
            // Code 100 is the last one in block 1, because (100 - 1) / 50 = 1. It builds
            // PostHeaderFeedBindingImpl.
            case  100: {
              if ("layout/layout_generic_event_0".equals(tag)) {
                return new PostHeaderFeedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_generic_event is invalid. Received: " + tag);
            }
          }
          // As in block 0, reached only for a code without a case, and falls through to return
          // null.
          break;
        }
        // Codes 101 to 150 go here. The helper's own switch returns a binding or throws in the
        // same way, and its null result passes straight back out.
        case  2: {
          return bindGoldToReviewLayouts(component, view, localizedLayoutId, tag);
        }
        // Codes 151 to 169 go here. A block index of 4 or more has no case, so such a code falls
        // out of this switch.
        case  3: {
          return bindReviewToUserLayouts(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Shared null exit, reached for an unknown layoutId or for a code the switches don't handle. A
    // null here means this mapper has no binding for the layout; a bad tag throws instead.
    return null;
  }

  /**
   * Multi-root variant. Only code 141 is handled: every other known layout returns null here, even
   * when views[0] carries its matching tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup. A null array would throw NullPointerException
    // when length is read.
    if(views.length == 0) {
      return null;
    }
    // The same layoutCodes table as the single-view overload, so an unknown layoutId gives 0 and
    // returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on later roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // rating_scale_item_view receives the whole array here. The single-view path instead wraps
        // its one view in a new one-element array.
        case  141: {
          if ("layout/rating_scale_item_view_0".equals(tag)) {
            return new NpsTitleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rating_scale_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for every known layout other than 141.
    return null;
  }

  /**
   * The reverse of getDataBinder's tag check: maps a tag string such as "layout/activity_home_0"
   * to R.layout.activity_home, and gives 0 when there is no match.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before InnerLayoutIdLookup is touched, so that class's static
    // initialiser runs only on the first call with a non-null tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary turns that null into 0, where
    // auto-unboxing it would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks localId up in InnerBrLookup.sKeys. Nothing in this class puts into that array, so each
   * call returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a key it doesn't hold, and the value is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles codes 101 to 150 for getDataBinder's block 2. Because it is public it can be called
   * directly, and then a code outside that range returns null without the tag being read. A null
   * tag is not rejected up front; it fails the equals check and throws IllegalArgumentException
   * ending in "Received: null".
   */
  public static ViewDataBinding bindGoldToReviewLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 101 builds UnlockDetailsBinding. It arrives here because 100 / 50 = 2.
      case  101: {
        if ("layout/layout_gold_activated_0".equals(tag)) {
          return new UnlockDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_activated is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/layout_gold_card_0".equals(tag)) {
          return new GoldCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_card is invalid. Received: " + tag);
      }
      // layout_gold_disclaimer (103) builds UnlockFlowItemBinding2.
      case  103: {
        if ("layout/layout_gold_disclaimer_0".equals(tag)) {
          return new UnlockFlowItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_disclaimer is invalid. Received: " + tag);
      }
      // layout_gold_image (104) builds UnlockIconBinding.
      case  104: {
        if ("layout/layout_gold_image_0".equals(tag)) {
          return new UnlockIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_image is invalid. Received: " + tag);
      }
      // layout_gold_plan_res (105) builds RatingSnippetBinding4. The 2 class belongs to
      // layout_rating_snippet_item (115).
      case  105: {
        if ("layout/layout_gold_plan_res_0".equals(tag)) {
          return new RatingSnippetBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_plan_res is invalid. Received: " + tag);
      }
      // layout_gold_renewal (106) builds UnlockActionBinding.
      case  106: {
        if ("layout/layout_gold_renewal_0".equals(tag)) {
          return new UnlockActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_renewal is invalid. Received: " + tag);
      }
      // layout_gold_text_view (107) builds UnlockTextBinding.
      case  107: {
        if ("layout/layout_gold_text_view_0".equals(tag)) {
          return new UnlockTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_text_view is invalid. Received: " + tag);
      }
      // layout_gold_user_profile (108) builds UnlockFlowItemBinding3.
      case  108: {
        if ("layout/layout_gold_user_profile_0".equals(tag)) {
          return new UnlockFlowItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_user_profile is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/layout_icon_button_0".equals(tag)) {
          return new LayoutIconButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_icon_button is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/layout_image_selection_0".equals(tag)) {
          return new CoverImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_selection is invalid. Received: " + tag);
      }
      // layout_magic_cell (111) builds NitroMagicCellBinding.
      case  111: {
        if ("layout/layout_magic_cell_0".equals(tag)) {
          return new NitroMagicCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_magic_cell is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/layout_merchant_post_bookmark_0".equals(tag)) {
          return new MerchantPostBookmarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_merchant_post_bookmark is invalid. Received: " + tag);
      }
      // Code 113 builds PhoneVerificationBinding2, not the 3 class used by
      // otp_verification_fragment.
      case  113: {
        if ("layout/layout_phone_verification_0".equals(tag)) {
          return new PhoneVerificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_verification is invalid. Received: " + tag);
      }
      // layout_photo_row (114) builds ExpertPhotoRowBindingImpl.
      case  114: {
        if ("layout/layout_photo_row_0".equals(tag)) {
          return new ExpertPhotoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_row is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/layout_rating_snippet_item_0".equals(tag)) {
          return new RatingSnippetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rating_snippet_item is invalid. Received: " + tag);
      }
      // layout_res_been_here (116) builds BeenHereBinding, while user_been_here_item (166) builds
      // ProfileBeenHereItemBinding.
      case  116: {
        if ("layout/layout_res_been_here_0".equals(tag)) {
          return new BeenHereBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_res_been_here is invalid. Received: " + tag);
      }
      // layout_review_draft_item (117) builds DraftReviewBinding.
      case  117: {
        if ("layout/layout_review_draft_item_0".equals(tag)) {
          return new DraftReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_draft_item is invalid. Received: " + tag);
      }
      // layout_rounded_image (118) builds RestaurantPhotoBinding. RoundedImageBinding2 belongs to
      // item_footer_type_1 (45).
      case  118: {
        if ("layout/layout_rounded_image_0".equals(tag)) {
          return new RestaurantPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rounded_image is invalid. Received: " + tag);
      }
      // The two section-header layouts, 119 and 120, build ItemTextBinding and
      // EditorialReviewItemBinding.
      case  119: {
        if ("layout/layout_section_header_centre_aligned_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_section_header_centre_aligned is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/layout_section_header_with_image_0".equals(tag)) {
          return new EditorialReviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_section_header_with_image is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/layout_small_restaurant_snippet_0".equals(tag)) {
          return new RestaurantSnippetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_small_restaurant_snippet is invalid. Received: " + tag);
      }
      // layout_tag (122) builds TagBinding and layout_tag_event_listing (123) builds TagBinding2.
      case  122: {
        if ("layout/layout_tag_0".equals(tag)) {
          return new TagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/layout_tag_event_listing_0".equals(tag)) {
          return new TagBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_event_listing is invalid. Received: " + tag);
      }
      // Code 124 builds ContainerBinding2.
      case  124: {
        if ("layout/layout_video_recycler_view_0".equals(tag)) {
          return new ContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_recycler_view is invalid. Received: " + tag);
      }
      // layout_video_snippet (125) builds LocationVideoSnippetBinding.
      case  125: {
        if ("layout/layout_video_snippet_0".equals(tag)) {
          return new LocationVideoSnippetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_snippet is invalid. Received: " + tag);
      }
      // link_email_layout (126) builds ConnectOptionsBinding.
      case  126: {
        if ("layout/link_email_layout_0".equals(tag)) {
          return new ConnectOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for link_email_layout is invalid. Received: " + tag);
      }
      // list_item_gold_vat_number (127) builds GoldVatNumberBinding.
      case  127: {
        if ("layout/list_item_gold_vat_number_0".equals(tag)) {
          return new GoldVatNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gold_vat_number is invalid. Received: " + tag);
      }
      // list_item_key_value (128) builds KeyValueVMBinding.
      case  128: {
        if ("layout/list_item_key_value_0".equals(tag)) {
          return new KeyValueVMBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_key_value is invalid. Received: " + tag);
      }
      // list_item_space (129) builds SpaceBinding2.
      case  129: {
        if ("layout/list_item_space_0".equals(tag)) {
          return new SpaceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space is invalid. Received: " + tag);
      }
      // The three login layouts, 130 to 132, build OtpPageBinding, LoginEmailBinding and
      // OtpVerifyBinding, in that order.
      case  130: {
        if ("layout/login_otp_0".equals(tag)) {
          return new OtpPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_otp is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/login_signup_0".equals(tag)) {
          return new LoginEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_signup is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/login_verify_0".equals(tag)) {
          return new OtpVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_verify is invalid. Received: " + tag);
      }
      // membership_header (133) builds GoldProfileHeaderBinding.
      case  133: {
        if ("layout/membership_header_0".equals(tag)) {
          return new GoldProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_header is invalid. Received: " + tag);
      }
      // nitro_select_city_msg_item (134) builds CityItemBinding.
      case  134: {
        if ("layout/nitro_select_city_msg_item_0".equals(tag)) {
          return new CityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nitro_select_city_msg_item is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/nps_review_page_items_fragment_0".equals(tag)) {
          return new NpsReviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for nps_review_page_items_fragment is invalid. Received: " + tag);
      }
      // otp_verification_fragment (136) builds PhoneVerificationBinding3.
      case  136: {
        if ("layout/otp_verification_fragment_0".equals(tag)) {
          return new PhoneVerificationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for otp_verification_fragment is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/paragraph_item_layout_0".equals(tag)) {
          return new ParagraphBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_item_layout is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/personal_details_layout_0".equals(tag)) {
          return new PersonalDetailsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_details_layout is invalid. Received: " + tag);
      }
      // profile_fragment (139) builds ProfileOverlayBinding.
      case  139: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      // rating_button_item (140) builds NpsReviewItemBinding.
      case  140: {
        if ("layout/rating_button_item_0".equals(tag)) {
          return new NpsReviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_button_item is invalid. Received: " + tag);
      }
      // Single-view path for code 141. The view is wrapped in a one-element array for the View[]
      // constructor, so both overloads construct NpsTitleBinding through the same constructor.
      case  141: {
        if ("layout/rating_scale_item_view_0".equals(tag)) {
          return new NpsTitleBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for rating_scale_item_view is invalid. Received: " + tag);
      }
      // recyclerview_overlay_container (142) builds NitroOverlayBinding.
      case  142: {
        if ("layout/recyclerview_overlay_container_0".equals(tag)) {
          return new NitroOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_overlay_container is invalid. Received: " + tag);
      }
      // red_unlock_bottom_sheet (143) builds UnlockFlowItemBinding, the base name of the 2 and 3
      // classes used at codes 103 and 108.
      case  143: {
        if ("layout/red_unlock_bottom_sheet_0".equals(tag)) {
          return new UnlockFlowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for red_unlock_bottom_sheet is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/res_info_bar_button_layout_0".equals(tag)) {
          return new UserActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for res_info_bar_button_layout is invalid. Received: " + tag);
      }
      // res_obp_base_fragment (145) builds RestaurantHeaderBinding.
      case  145: {
        if ("layout/res_obp_base_fragment_0".equals(tag)) {
          return new RestaurantHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for res_obp_base_fragment is invalid. Received: " + tag);
      }
      // restaurant_item (146) builds RibbonResCardBinding.
      case  146: {
        if ("layout/restaurant_item_0".equals(tag)) {
          return new RibbonResCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for restaurant_item is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/review_display_fragment_0".equals(tag)) {
          return new ReviewDisplayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for review_display_fragment is invalid. Received: " + tag);
      }
      // review_search_fragment (148) builds ReviewTagSearchBinding.
      case  148: {
        if ("layout/review_search_fragment_0".equals(tag)) {
          return new ReviewTagSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_search_fragment is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/review_social_action_snippet_0".equals(tag)) {
          return new SocialActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_social_action_snippet is invalid. Received: " + tag);
      }
      // Code 150 is the last case of this helper, because (150 - 1) / 50 = 2. It builds
      // ShimmerBinding.
      case  150: {
        if ("layout/review_tag_search_layout_0".equals(tag)) {
          return new ShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_tag_search_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is outside 101 to 150. getDataBinder never passes such a
    // code, but a direct caller can.
    return null;
  }

  /**
   * Handles codes 151 to 169 for block 3, under the same contract as bindGoldToReviewLayouts. It
   * is public, does no null-tag check of its own, and returns null for a code without a case.
   * Block 3 covers 151 to 200 by the division, so codes 170 to 200 would also arrive here and
   * return null.
   */
  public static ViewDataBinding bindReviewToUserLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 151 builds ReviewSnippetBinding2, while user_review_snippet (169) builds
      // ReviewSnippetBindingImpl.
      case  151: {
        if ("layout/review_text_snippet_layout_0".equals(tag)) {
          return new ReviewSnippetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for review_text_snippet_layout is invalid. Received: " + tag);
      }
      // search_page_layout (152) builds PinMapBinding.
      case  152: {
        if ("layout/search_page_layout_0".equals(tag)) {
          return new PinMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_layout is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/search_page_review_tag_0".equals(tag)) {
          return new ReviewActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_review_tag is invalid. Received: " + tag);
      }
      // The menu shimmers 154 and 155 build OrpShimmerBinding3 and OrpShimmerBinding4. shimmer_orp
      // (156) and its grocery variant (157) build the base class and OrpShimmerBinding2.
      case  154: {
        if ("layout/shimmer_menu_0".equals(tag)) {
          return new OrpShimmerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_menu is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/shimmer_menu_header_v2_0".equals(tag)) {
          return new OrpShimmerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_menu_header_v2 is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/shimmer_orp_0".equals(tag)) {
          return new OrpShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_orp is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/shimmer_orp_grocery_0".equals(tag)) {
          return new OrpShimmerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_orp_grocery is invalid. Received: " + tag);
      }
      // The restaurant footer shimmers 158 and 159 build ShimmerLayoutBinding and
      // ShimmerLayoutBinding2. The photos tab (161) builds ShimmerLayoutBinding3.
      case  158: {
        if ("layout/shimmer_restaurant_footer_0".equals(tag)) {
          return new ShimmerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_footer is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/shimmer_restaurant_footer_new_0".equals(tag)) {
          return new ShimmerLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_footer_new is invalid. Received: " + tag);
      }
      // shimmer_restaurant_header (160) builds ShimmerTitleBindingImpl.
      case  160: {
        if ("layout/shimmer_restaurant_header_0".equals(tag)) {
          return new ShimmerTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_header is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/shimmer_restaurant_photos_tab_0".equals(tag)) {
          return new ShimmerLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_photos_tab is invalid. Received: " + tag);
      }
      // shimmer_restaurant_reviews_tab (162) builds ReviewShimmerBinding.
      case  162: {
        if ("layout/shimmer_restaurant_reviews_tab_0".equals(tag)) {
          return new ReviewShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_reviews_tab is invalid. Received: " + tag);
      }
      // sneakpeek_header (163) builds EditorialItemBinding.
      case  163: {
        if ("layout/sneakpeek_header_0".equals(tag)) {
          return new EditorialItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sneakpeek_header is invalid. Received: " + tag);
      }
      // The two tile_profile_header layouts, 164 and 165, build ProfileItemBinding and
      // ExpertSubzoneTagBinding.
      case  164: {
        if ("layout/tile_profile_header_businessaction_0".equals(tag)) {
          return new ProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tile_profile_header_businessaction is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/tile_profile_header_expertise_pill_0".equals(tag)) {
          return new ExpertSubzoneTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tile_profile_header_expertise_pill is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/user_been_here_item_0".equals(tag)) {
          return new ProfileBeenHereItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_been_here_item is invalid. Received: " + tag);
      }
      // user_collection_detail_empty_layout (167) builds TitledIconButtonBinding.
      case  167: {
        if ("layout/user_collection_detail_empty_layout_0".equals(tag)) {
          return new TitledIconButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_collection_detail_empty_layout is invalid. Received: " + tag);
      }
      // user_profile_header (168) builds ProfileHeaderBinding2.
      case  168: {
        if ("layout/user_profile_header_0".equals(tag)) {
          return new ProfileHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_header is invalid. Received: " + tag);
      }
      // Code 169, the highest code, arrives here because (169 - 1) / 50 = 3.
      case  169: {
        if ("layout/user_review_snippet_0".equals(tag)) {
          return new ReviewSnippetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_review_snippet is invalid. Received: " + tag);
      }
    }
    // Returns null for any code without a case here, with the tag never compared.
    return null;
  }

  /**
   * Holds the table that convertBrIdToString reads. The JVM initialises this nested class only on
   * the first access to sKeys, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Created with capacity 0 and never filled in this class, so every get on it returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(0);

    /**
     * A private constructor, so the class serves only as a holder for sKeys.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * The tag-to-resource table for getLayoutId. It sits in its own class so that the 169 puts run
   * only on the first use of sKeys rather than when the outer class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Each key is a tag string that a getDataBinder case compares against, and each value is the
     * R.layout id that layoutCodes maps to that same case's code, so all three must change
     * together. A capacity of 169 is rounded up to a table of 256 with a resize threshold of 192,
     * so all 169 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(169);

    static {
      // Worked check: this key maps to R.layout.activity_about_us, layoutCodes gives 1 for that
      // id, and case 1 accepts exactly this tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_choose_restaurant_0", R.layout.activity_choose_restaurant);
      sKeys.put("layout/activity_daily_n_text_menu_0", R.layout.activity_daily_n_text_menu);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_editorial_review_0", R.layout.activity_editorial_review);
      sKeys.put("layout/activity_gold_rating_0", R.layout.activity_gold_rating);
      sKeys.put("layout/activity_gold_unlock_0", R.layout.activity_gold_unlock);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_nitro_bookmarks_0", R.layout.activity_nitro_bookmarks);
      sKeys.put("layout/activity_nps_review_0", R.layout.activity_nps_review);
      sKeys.put("layout/activity_res_menu_cart_0", R.layout.activity_res_menu_cart);
      sKeys.put("layout/activity_review_display_0", R.layout.activity_review_display);
      sKeys.put("layout/activity_save_share_address_0", R.layout.activity_save_share_address);
      sKeys.put("layout/activity_tabbed_restaurant_0", R.layout.activity_tabbed_restaurant);
      sKeys.put("layout/activity_user_follow_0", R.layout.activity_user_follow);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/buffet_details_layout_0", R.layout.buffet_details_layout);
      sKeys.put("layout/chef_detail_item_0", R.layout.chef_detail_item);
      sKeys.put("layout/collection_header_title_subtitle_0", R.layout.collection_header_title_subtitle);
      sKeys.put("layout/editorial_button_0", R.layout.editorial_button);
      sKeys.put("layout/editorial_photos_view_pager_0", R.layout.editorial_photos_view_pager);
      sKeys.put("layout/faq_section_item_0", R.layout.faq_section_item);
      sKeys.put("layout/fragment_2fa_otp_0", R.layout.fragment_2fa_otp);
      sKeys.put("layout/fragment_2fa_update_contact_0", R.layout.fragment_2fa_update_contact);
      sKeys.put("layout/fragment_cover_photo_0", R.layout.fragment_cover_photo);
      sKeys.put("layout/fragment_daily_n_text_menu_0", R.layout.fragment_daily_n_text_menu);
      sKeys.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
      sKeys.put("layout/fragment_feed_list_0", R.layout.fragment_feed_list);
      sKeys.put("layout/fragment_generic_cart_0", R.layout.fragment_generic_cart);
      sKeys.put("layout/fragment_gold_cart_0", R.layout.fragment_gold_cart);
      sKeys.put("layout/fragment_home_list_generic_header_0", R.layout.fragment_home_list_generic_header);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_restaurant_0", R.layout.fragment_restaurant);
      sKeys.put("layout/fragment_restaurant_know_more_0", R.layout.fragment_restaurant_know_more);
      sKeys.put("layout/fragment_tr_booking_0", R.layout.fragment_tr_booking);
      sKeys.put("layout/fragment_video_recycler_view_0", R.layout.fragment_video_recycler_view);
      sKeys.put("layout/fragment_zomato_pay_v3_cart_0", R.layout.fragment_zomato_pay_v3_cart);
      sKeys.put("layout/gold_profile_header_0", R.layout.gold_profile_header);
      sKeys.put("layout/home_user_fragment_0", R.layout.home_user_fragment);
      sKeys.put("layout/horizontal_deeplink_button_layout_0", R.layout.horizontal_deeplink_button_layout);
      sKeys.put("layout/horizontal_deeplink_button_list_layout_0", R.layout.horizontal_deeplink_button_list_layout);
      sKeys.put("layout/item_bullet_tv_0", R.layout.item_bullet_tv);
      sKeys.put("layout/item_choose_restaurant_0", R.layout.item_choose_restaurant);
      sKeys.put("layout/item_enter_code_snippet_0", R.layout.item_enter_code_snippet);
      sKeys.put("layout/item_footer_type_1_0", R.layout.item_footer_type_1);
      sKeys.put("layout/item_gold_image_0", R.layout.item_gold_image);
      sKeys.put("layout/item_home_small_card_0", R.layout.item_home_small_card);
      sKeys.put("layout/item_home_small_card_bottom_title_0", R.layout.item_home_small_card_bottom_title);
      sKeys.put("layout/item_horizontal_plan_0", R.layout.item_horizontal_plan);
      // The entry for code 50 and the one for code 51 sit side by side here even though they are
      // handled in different switch blocks; this map ignores blocks.
      sKeys.put("layout/item_icon_label_0", R.layout.item_icon_label);
      sKeys.put("layout/item_icon_label_child_layout_0", R.layout.item_icon_label_child_layout);
      sKeys.put("layout/item_plan_header_0", R.layout.item_plan_header);
      sKeys.put("layout/item_plan_search_0", R.layout.item_plan_search);
      sKeys.put("layout/item_plan_story_0", R.layout.item_plan_story);
      sKeys.put("layout/item_plan_tutorial_0", R.layout.item_plan_tutorial);
      sKeys.put("layout/item_predicted_location_0", R.layout.item_predicted_location);
      sKeys.put("layout/item_res_detail_cost_0", R.layout.item_res_detail_cost);
      sKeys.put("layout/item_res_histogram_bar_0", R.layout.item_res_histogram_bar);
      sKeys.put("layout/item_res_info_bar_0", R.layout.item_res_info_bar);
      sKeys.put("layout/item_res_interstial_rating_block_0", R.layout.item_res_interstial_rating_block);
      sKeys.put("layout/item_res_rating_0", R.layout.item_res_rating);
      sKeys.put("layout/item_res_rating_histogram_0", R.layout.item_res_rating_histogram);
      sKeys.put("layout/item_res_rating_streak_0", R.layout.item_res_rating_streak);
      sKeys.put("layout/item_res_recommended_by_card_0", R.layout.item_res_recommended_by_card);
      sKeys.put("layout/item_res_review_highlight_item_0", R.layout.item_res_review_highlight_item);
      sKeys.put("layout/item_res_review_highlights_0", R.layout.item_res_review_highlights);
      sKeys.put("layout/item_res_section_footer_0", R.layout.item_res_section_footer);
      sKeys.put("layout/item_res_section_header_0", R.layout.item_res_section_header);
      sKeys.put("layout/item_res_similar_restaurants_0", R.layout.item_res_similar_restaurants);
      sKeys.put("layout/item_res_trustworthy_layout_0", R.layout.item_res_trustworthy_layout);
      sKeys.put("layout/item_res_upcoming_booking_0", R.layout.item_res_upcoming_booking);
      sKeys.put("layout/item_res_update_banner_0", R.layout.item_res_update_banner);
      sKeys.put("layout/item_res_video_0", R.layout.item_res_video);
      sKeys.put("layout/item_restaurant_review_tags_pills_0", R.layout.item_restaurant_review_tags_pills);
      sKeys.put("layout/item_search_label_0", R.layout.item_search_label);
      // The key keeps the item_seperator spelling, so it matches both R.layout.item_seperator and
      // case 76's tag.
      sKeys.put("layout/item_seperator_0", R.layout.item_seperator);
      sKeys.put("layout/item_status_card_res_suggestion_0", R.layout.item_status_card_res_suggestion);
      sKeys.put("layout/item_suspended_plan_section_0", R.layout.item_suspended_plan_section);
      sKeys.put("layout/item_upcoming_table_booking_0", R.layout.item_upcoming_table_booking);
      sKeys.put("layout/item_user_recommendation_0", R.layout.item_user_recommendation);
      sKeys.put("layout/item_vertical_plan_0", R.layout.item_vertical_plan);
      sKeys.put("layout/item_vertical_plan_element_0", R.layout.item_vertical_plan_element);
      sKeys.put("layout/item_vertical_plan_search_0", R.layout.item_vertical_plan_search);
      sKeys.put("layout/layout_ctl_0", R.layout.layout_ctl);
      sKeys.put("layout/layout_date_picker_item_0", R.layout.layout_date_picker_item);
      sKeys.put("layout/layout_drawer_0", R.layout.layout_drawer);
      sKeys.put("layout/layout_drawer_footer_0", R.layout.layout_drawer_footer);
      sKeys.put("layout/layout_drawer_header_0", R.layout.layout_drawer_header);
      sKeys.put("layout/layout_dummy_0", R.layout.layout_dummy);
      sKeys.put("layout/layout_editorial_review_header_0", R.layout.layout_editorial_review_header);
      sKeys.put("layout/layout_event_snippet_0", R.layout.layout_event_snippet);
      sKeys.put("layout/layout_event_timing_0", R.layout.layout_event_timing);
      sKeys.put("layout/layout_feed_blog_0", R.layout.layout_feed_blog);
      sKeys.put("layout/layout_feed_photo_0", R.layout.layout_feed_photo);
      sKeys.put("layout/layout_feed_rating_0", R.layout.layout_feed_rating);
      sKeys.put("layout/layout_feed_review_0", R.layout.layout_feed_review);
      sKeys.put("layout/layout_feed_social_snippet_0", R.layout.layout_feed_social_snippet);
      sKeys.put("layout/layout_feed_subzone_expert_0", R.layout.layout_feed_subzone_expert);
      sKeys.put("layout/layout_flexbox_tags_0", R.layout.layout_flexbox_tags);
      sKeys.put("layout/layout_generic_event_0", R.layout.layout_generic_event);
      // First entry whose code, 101, is bound by bindGoldToReviewLayouts. The map itself doesn't
      // record codes, only resource ids.
      sKeys.put("layout/layout_gold_activated_0", R.layout.layout_gold_activated);
      sKeys.put("layout/layout_gold_card_0", R.layout.layout_gold_card);
      sKeys.put("layout/layout_gold_disclaimer_0", R.layout.layout_gold_disclaimer);
      sKeys.put("layout/layout_gold_image_0", R.layout.layout_gold_image);
      sKeys.put("layout/layout_gold_plan_res_0", R.layout.layout_gold_plan_res);
      sKeys.put("layout/layout_gold_renewal_0", R.layout.layout_gold_renewal);
      sKeys.put("layout/layout_gold_text_view_0", R.layout.layout_gold_text_view);
      sKeys.put("layout/layout_gold_user_profile_0", R.layout.layout_gold_user_profile);
      sKeys.put("layout/layout_icon_button_0", R.layout.layout_icon_button);
      sKeys.put("layout/layout_image_selection_0", R.layout.layout_image_selection);
      sKeys.put("layout/layout_magic_cell_0", R.layout.layout_magic_cell);
      sKeys.put("layout/layout_merchant_post_bookmark_0", R.layout.layout_merchant_post_bookmark);
      sKeys.put("layout/layout_phone_verification_0", R.layout.layout_phone_verification);
      sKeys.put("layout/layout_photo_row_0", R.layout.layout_photo_row);
      sKeys.put("layout/layout_rating_snippet_item_0", R.layout.layout_rating_snippet_item);
      sKeys.put("layout/layout_res_been_here_0", R.layout.layout_res_been_here);
      sKeys.put("layout/layout_review_draft_item_0", R.layout.layout_review_draft_item);
      sKeys.put("layout/layout_rounded_image_0", R.layout.layout_rounded_image);
      sKeys.put("layout/layout_section_header_centre_aligned_0", R.layout.layout_section_header_centre_aligned);
      sKeys.put("layout/layout_section_header_with_image_0", R.layout.layout_section_header_with_image);
      sKeys.put("layout/layout_small_restaurant_snippet_0", R.layout.layout_small_restaurant_snippet);
      sKeys.put("layout/layout_tag_0", R.layout.layout_tag);
      sKeys.put("layout/layout_tag_event_listing_0", R.layout.layout_tag_event_listing);
      sKeys.put("layout/layout_video_recycler_view_0", R.layout.layout_video_recycler_view);
      sKeys.put("layout/layout_video_snippet_0", R.layout.layout_video_snippet);
      sKeys.put("layout/link_email_layout_0", R.layout.link_email_layout);
      sKeys.put("layout/list_item_gold_vat_number_0", R.layout.list_item_gold_vat_number);
      sKeys.put("layout/list_item_key_value_0", R.layout.list_item_key_value);
      sKeys.put("layout/list_item_space_0", R.layout.list_item_space);
      sKeys.put("layout/login_otp_0", R.layout.login_otp);
      sKeys.put("layout/login_signup_0", R.layout.login_signup);
      sKeys.put("layout/login_verify_0", R.layout.login_verify);
      sKeys.put("layout/membership_header_0", R.layout.membership_header);
      sKeys.put("layout/nitro_select_city_msg_item_0", R.layout.nitro_select_city_msg_item);
      sKeys.put("layout/nps_review_page_items_fragment_0", R.layout.nps_review_page_items_fragment);
      sKeys.put("layout/otp_verification_fragment_0", R.layout.otp_verification_fragment);
      sKeys.put("layout/paragraph_item_layout_0", R.layout.paragraph_item_layout);
      sKeys.put("layout/personal_details_layout_0", R.layout.personal_details_layout);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/rating_button_item_0", R.layout.rating_button_item);
      // rating_scale_item_view appears once here like every other layout, even though both
      // getDataBinder overloads can build its binding.
      sKeys.put("layout/rating_scale_item_view_0", R.layout.rating_scale_item_view);
      sKeys.put("layout/recyclerview_overlay_container_0", R.layout.recyclerview_overlay_container);
      sKeys.put("layout/red_unlock_bottom_sheet_0", R.layout.red_unlock_bottom_sheet);
      sKeys.put("layout/res_info_bar_button_layout_0", R.layout.res_info_bar_button_layout);
      sKeys.put("layout/res_obp_base_fragment_0", R.layout.res_obp_base_fragment);
      sKeys.put("layout/restaurant_item_0", R.layout.restaurant_item);
      sKeys.put("layout/review_display_fragment_0", R.layout.review_display_fragment);
      sKeys.put("layout/review_search_fragment_0", R.layout.review_search_fragment);
      sKeys.put("layout/review_social_action_snippet_0", R.layout.review_social_action_snippet);
      sKeys.put("layout/review_tag_search_layout_0", R.layout.review_tag_search_layout);
      // First entry whose code, 151, is bound by bindReviewToUserLayouts.
      sKeys.put("layout/review_text_snippet_layout_0", R.layout.review_text_snippet_layout);
      sKeys.put("layout/search_page_layout_0", R.layout.search_page_layout);
      sKeys.put("layout/search_page_review_tag_0", R.layout.search_page_review_tag);
      sKeys.put("layout/shimmer_menu_0", R.layout.shimmer_menu);
      sKeys.put("layout/shimmer_menu_header_v2_0", R.layout.shimmer_menu_header_v2);
      sKeys.put("layout/shimmer_orp_0", R.layout.shimmer_orp);
      sKeys.put("layout/shimmer_orp_grocery_0", R.layout.shimmer_orp_grocery);
      sKeys.put("layout/shimmer_restaurant_footer_0", R.layout.shimmer_restaurant_footer);
      sKeys.put("layout/shimmer_restaurant_footer_new_0", R.layout.shimmer_restaurant_footer_new);
      sKeys.put("layout/shimmer_restaurant_header_0", R.layout.shimmer_restaurant_header);
      sKeys.put("layout/shimmer_restaurant_photos_tab_0", R.layout.shimmer_restaurant_photos_tab);
      sKeys.put("layout/shimmer_restaurant_reviews_tab_0", R.layout.shimmer_restaurant_reviews_tab);
      sKeys.put("layout/sneakpeek_header_0", R.layout.sneakpeek_header);
      sKeys.put("layout/tile_profile_header_businessaction_0", R.layout.tile_profile_header_businessaction);
      sKeys.put("layout/tile_profile_header_expertise_pill_0", R.layout.tile_profile_header_expertise_pill);
      sKeys.put("layout/user_been_here_item_0", R.layout.user_been_here_item);
      sKeys.put("layout/user_collection_detail_empty_layout_0", R.layout.user_collection_detail_empty_layout);
      sKeys.put("layout/user_profile_header_0", R.layout.user_profile_header);
      // The 169th and last entry, matching code 169 in layoutCodes and the map's initial capacity.
      sKeys.put("layout/user_review_snippet_0", R.layout.user_review_snippet);
    }
  }
}
