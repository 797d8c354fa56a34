/*
 * Maps this module's data-binding layouts to their binding classes, in both directions. A static
 * SparseIntArray turns each R.layout id into a small local number from 1 to 52. getDataBinder
 * switches on that number, checks the root view's tag string against the one or two tags the
 * layout may carry, and constructs the matching binding. getLayoutId goes the other way, from a
 * tag string to an R.layout id, through the HashMap in InnerLayoutIdLookup. Both tables are filled
 * once in static initializers, and collectDependencies hands back the mappers of twelve other
 * modules.
 */
package com.library.zomato.ordering;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.databinding.ActivityLocationSearchBindingImpl;
import com.library.zomato.ordering.databinding.ActivityReferralBindingImpl;
import com.library.zomato.ordering.databinding.ActivityScratchCardDetailedBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFullScreenVideoBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFullScreenVideoBindingLandImpl;
import com.library.zomato.ordering.databinding.FragmentLeaderboardBindingImpl;
import com.library.zomato.ordering.databinding.FragmentLocationSearchBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuToolbarBindingImpl;
import com.library.zomato.ordering.databinding.FragmentNewUserLocationBindingImpl;
import com.library.zomato.ordering.databinding.FragmentOrderMenuBindingImpl;
import com.library.zomato.ordering.databinding.FragmentReferralScratchcardBindingImpl;
import com.library.zomato.ordering.databinding.FragmentStoryType4BindingImpl;
import com.library.zomato.ordering.databinding.ImageItemBindingImpl;
import com.library.zomato.ordering.databinding.ItemAddressFieldBindingImpl;
import com.library.zomato.ordering.databinding.ItemHygieneRatingBindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesBindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesMenuBindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesObpBindingImpl;
import com.library.zomato.ordering.databinding.ItemResSeparatorBindingImpl;
import com.library.zomato.ordering.databinding.ItemResTimingPopupBindingImpl;
import com.library.zomato.ordering.databinding.ItemSponsoredResBindingImpl;
import com.library.zomato.ordering.databinding.LayoutAudioPlayerBindingImpl;
import com.library.zomato.ordering.databinding.LayoutConfirmLocationBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1BindingImpl;
import com.library.zomato.ordering.databinding.LayoutInstructionBottomSheetBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbMonthHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbPrizeHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBottomBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderTopBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationAudioBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationHeaderV2BindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationMapBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagItemBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPgFailureBindingImpl;
import com.library.zomato.ordering.databinding.LayoutRvDialogBindingImpl;
import com.library.zomato.ordering.databinding.LayoutSaveAddressBindingImpl;
import com.library.zomato.ordering.databinding.LayoutStickyCtaBindingImpl;
import com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemAddAddressBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationV2BindingImpl;
import com.library.zomato.ordering.databinding.LocationItemErrorBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemLocationBindingImpl;
import com.library.zomato.ordering.databinding.NewUserLocationMapBindingImpl;
import com.library.zomato.ordering.databinding.OpeningHoursTimingLayoutBindingImpl;
import com.library.zomato.ordering.databinding.PaymentPageHeaderLayoutBindingImpl;
import com.library.zomato.ordering.databinding.TooltipLeaderboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewBuilderUtils;

/**
 * The data-binding runtime calls these DataBinderMapper overrides with a layout id or a tag. Every
 * answer comes from the static tables below, and the class has no instance fields, so any number
 * of instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are numbered 1 to 52, in the same order as the layoutIds puts and the switch cases.
   * Zero stays unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value not above 0 as not belonging to this module. Each value must stay unique,
   * since it is both the value stored in layoutIds and a case label.
   */
  private static final int LAYOUT_ACTIVITYLOCATIONSEARCH = 1;

  private static final int LAYOUT_ACTIVITYREFERRAL = 2;

  private static final int LAYOUT_ACTIVITYSCRATCHCARDDETAILED = 3;

  /**
   * One local id covers both the default and landscape variants of fragment_full_screen_video; the
   * view's tag, not this number, decides which binding class is built.
   */
  private static final int LAYOUT_FRAGMENTFULLSCREENVIDEO = 4;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 5;

  private static final int LAYOUT_FRAGMENTLOCATIONSEARCH = 6;

  private static final int LAYOUT_FRAGMENTMENU = 7;

  private static final int LAYOUT_FRAGMENTMENUTOOLBAR = 8;

  private static final int LAYOUT_FRAGMENTNEWUSERLOCATION = 9;

  private static final int LAYOUT_FRAGMENTORDERMENU = 10;

  private static final int LAYOUT_FRAGMENTREFERRALSCRATCHCARD = 11;

  private static final int LAYOUT_FRAGMENTSTORYTYPE4 = 12;

  private static final int LAYOUT_IMAGEITEM = 13;

  private static final int LAYOUT_ITEMADDRESSFIELD = 14;

  private static final int LAYOUT_ITEMHYGIENERATING = 15;

  private static final int LAYOUT_ITEMRESFEATURES = 16;

  private static final int LAYOUT_ITEMRESFEATURESMENU = 17;

  private static final int LAYOUT_ITEMRESFEATURESOBP = 18;

  private static final int LAYOUT_ITEMRESSEPARATOR = 19;

  private static final int LAYOUT_ITEMRESTIMINGPOPUP = 20;

  private static final int LAYOUT_ITEMSPONSOREDRES = 21;

  private static final int LAYOUT_LAYOUTAUDIOPLAYER = 22;

  private static final int LAYOUT_LAYOUTCONFIRMLOCATION = 23;

  private static final int LAYOUT_LAYOUTFLOATINGVIDEOFULL = 24;

  private static final int LAYOUT_LAYOUTFLOATINGVIDOE = 25;

  private static final int LAYOUT_LAYOUTFULLSCREENVIDEOPLAYER1 = 26;

  private static final int LAYOUT_LAYOUTINSTRUCTIONBOTTOMSHEET = 27;

  private static final int LAYOUT_LAYOUTLBMONTHHEADER = 28;

  private static final int LAYOUT_LAYOUTLBPRIZEHEADER = 29;

  /**
   * The three lb_user_header layouts (this one, _BOTTOM and _TOP) each get their own id, tag and
   * binding class, and none of them falls back to another.
   */
  private static final int LAYOUT_LAYOUTLBUSERHEADER = 30;

  private static final int LAYOUT_LAYOUTLBUSERHEADERBOTTOM = 31;

  private static final int LAYOUT_LAYOUTLBUSERHEADERTOP = 32;

  private static final int LAYOUT_LAYOUTLOCATIONAUDIO = 33;

  private static final int LAYOUT_LAYOUTLOCATIONHEADERV2 = 34;

  private static final int LAYOUT_LAYOUTLOCATIONMAP = 35;

  private static final int LAYOUT_LAYOUTLOCATIONTAG = 36;

  private static final int LAYOUT_LAYOUTLOCATIONTAGITEM = 37;

  private static final int LAYOUT_LAYOUTLOCATIONTAGITEMWITHTEXT = 38;

  private static final int LAYOUT_LAYOUTPGFAILURE = 39;

  private static final int LAYOUT_LAYOUTRVDIALOG = 40;

  private static final int LAYOUT_LAYOUTSAVEADDRESS = 41;

  private static final int LAYOUT_LAYOUTSTICKYCTA = 42;

  private static final int LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL = 43;

  private static final int LAYOUT_LOCATIONITEMADDADDRESS = 44;

  private static final int LAYOUT_LOCATIONITEMCURRENTLOCATION = 45;

  private static final int LAYOUT_LOCATIONITEMCURRENTLOCATIONV2 = 46;

  private static final int LAYOUT_LOCATIONITEMERROR = 47;

  private static final int LAYOUT_LOCATIONITEMLOCATION = 48;

  private static final int LAYOUT_NEWUSERLOCATIONMAP = 49;

  private static final int LAYOUT_OPENINGHOURSTIMINGLAYOUT = 50;

  private static final int LAYOUT_PAYMENTPAGEHEADERLAYOUT = 51;

  /**
   * The highest local id, 52, equals the number of layouts and the initial capacity given to
   * layoutIds, so a newly added layout would take 53.
   */
  private static final int LAYOUT_TOOLTIPLEADERBOARD = 52;

  /**
   * Keyed by R.layout id, valued by the local ids above. It is public and mutable, and the switch
   * in getDataBinder only handles values that are one of the 52 case labels, so any other value
   * stored here makes that method fall through to null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(52);

  static {
    // Runs once when the class loads, before any method can use the table. Each layout appears
    // exactly once, even when it has more than one tag. For example, R.layout.fragment_menu maps
    // to 7, which getDataBinder later switches to FragmentMenuBindingImpl.
    layoutIds.put(R.layout.activity_location_search, LAYOUT_ACTIVITYLOCATIONSEARCH);
    layoutIds.put(R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    layoutIds.put(R.layout.activity_scratch_card_detailed, LAYOUT_ACTIVITYSCRATCHCARDDETAILED);
    // There is a single entry for this layout: both its default and landscape tags reach this
    // R.layout id, and the switch tells them apart.
    layoutIds.put(R.layout.fragment_full_screen_video, LAYOUT_FRAGMENTFULLSCREENVIDEO);
    layoutIds.put(R.layout.fragment_leaderboard, LAYOUT_FRAGMENTLEADERBOARD);
    layoutIds.put(R.layout.fragment_location_search, LAYOUT_FRAGMENTLOCATIONSEARCH);
    layoutIds.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    layoutIds.put(R.layout.fragment_menu_toolbar, LAYOUT_FRAGMENTMENUTOOLBAR);
    layoutIds.put(R.layout.fragment_new_user_location, LAYOUT_FRAGMENTNEWUSERLOCATION);
    layoutIds.put(R.layout.fragment_order_menu, LAYOUT_FRAGMENTORDERMENU);
    layoutIds.put(R.layout.fragment_referral_scratchcard, LAYOUT_FRAGMENTREFERRALSCRATCHCARD);
    layoutIds.put(R.layout.fragment_story_type_4, LAYOUT_FRAGMENTSTORYTYPE4);
    layoutIds.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    layoutIds.put(R.layout.item_address_field, LAYOUT_ITEMADDRESSFIELD);
    layoutIds.put(R.layout.item_hygiene_rating, LAYOUT_ITEMHYGIENERATING);
    layoutIds.put(R.layout.item_res_features, LAYOUT_ITEMRESFEATURES);
    layoutIds.put(R.layout.item_res_features_menu, LAYOUT_ITEMRESFEATURESMENU);
    layoutIds.put(R.layout.item_res_features_obp, LAYOUT_ITEMRESFEATURESOBP);
    layoutIds.put(R.layout.item_res_separator, LAYOUT_ITEMRESSEPARATOR);
    layoutIds.put(R.layout.item_res_timing_popup, LAYOUT_ITEMRESTIMINGPOPUP);
    layoutIds.put(R.layout.item_sponsored_res, LAYOUT_ITEMSPONSOREDRES);
    layoutIds.put(R.layout.layout_audio_player, LAYOUT_LAYOUTAUDIOPLAYER);
    layoutIds.put(R.layout.layout_confirm_location, LAYOUT_LAYOUTCONFIRMLOCATION);
    layoutIds.put(R.layout.layout_floating_video_full, LAYOUT_LAYOUTFLOATINGVIDEOFULL);
    layoutIds.put(R.layout.layout_floating_vidoe, LAYOUT_LAYOUTFLOATINGVIDOE);
    layoutIds.put(R.layout.layout_full_screen_video_player1, LAYOUT_LAYOUTFULLSCREENVIDEOPLAYER1);
    layoutIds.put(R.layout.layout_instruction_bottom_sheet, LAYOUT_LAYOUTINSTRUCTIONBOTTOMSHEET);
    layoutIds.put(R.layout.layout_lb_month_header, LAYOUT_LAYOUTLBMONTHHEADER);
    layoutIds.put(R.layout.layout_lb_prize_header, LAYOUT_LAYOUTLBPRIZEHEADER);
    layoutIds.put(R.layout.layout_lb_user_header, LAYOUT_LAYOUTLBUSERHEADER);
    layoutIds.put(R.layout.layout_lb_user_header_bottom, LAYOUT_LAYOUTLBUSERHEADERBOTTOM);
    layoutIds.put(R.layout.layout_lb_user_header_top, LAYOUT_LAYOUTLBUSERHEADERTOP);
    layoutIds.put(R.layout.layout_location_audio, LAYOUT_LAYOUTLOCATIONAUDIO);
    layoutIds.put(R.layout.layout_location_header_v2, LAYOUT_LAYOUTLOCATIONHEADERV2);
    layoutIds.put(R.layout.layout_location_map, LAYOUT_LAYOUTLOCATIONMAP);
    layoutIds.put(R.layout.layout_location_tag, LAYOUT_LAYOUTLOCATIONTAG);
    layoutIds.put(R.layout.layout_location_tag_item, LAYOUT_LAYOUTLOCATIONTAGITEM);
    layoutIds.put(R.layout.layout_location_tag_item_with_text, LAYOUT_LAYOUTLOCATIONTAGITEMWITHTEXT);
    layoutIds.put(R.layout.layout_pg_failure, LAYOUT_LAYOUTPGFAILURE);
    layoutIds.put(R.layout.layout_rv_dialog, LAYOUT_LAYOUTRVDIALOG);
    layoutIds.put(R.layout.layout_save_address, LAYOUT_LAYOUTSAVEADDRESS);
    layoutIds.put(R.layout.layout_sticky_cta, LAYOUT_LAYOUTSTICKYCTA);
    layoutIds.put(R.layout.layout_tabular_bottomsheet_cell, LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL);
    layoutIds.put(R.layout.location_item_add_address, LAYOUT_LOCATIONITEMADDADDRESS);
    layoutIds.put(R.layout.location_item_current_location, LAYOUT_LOCATIONITEMCURRENTLOCATION);
    layoutIds.put(R.layout.location_item_current_location_v2, LAYOUT_LOCATIONITEMCURRENTLOCATIONV2);
    layoutIds.put(R.layout.location_item_error, LAYOUT_LOCATIONITEMERROR);
    layoutIds.put(R.layout.location_item_location, LAYOUT_LOCATIONITEMLOCATION);
    layoutIds.put(R.layout.new_user_location_map, LAYOUT_NEWUSERLOCATIONMAP);
    layoutIds.put(R.layout.opening_hours_timing_layout, LAYOUT_OPENINGHOURSTIMINGLAYOUT);
    layoutIds.put(R.layout.payment_page_header_layout, LAYOUT_PAYMENTPAGEHEADERLAYOUT);
    layoutIds.put(R.layout.tooltip_leaderboard, LAYOUT_TOOLTIPLEADERBOARD);
  }

  /**
   * Returns a fresh list on every call, holding one new mapper per dependency, twelve in all,
   * which matches the capacity passed to the ArrayList. In androidx data binding these mappers
   * join the merged mapper, which asks each of them about layout ids this class does not know. A
   * layout from another module therefore binds only if that module's mapper is listed here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The androidx base-adapters mapper comes first, and the other eleven come from the other
    // fully qualified packages below; nothing in this class depends on their order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
    result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
    result.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    result.add(new payments.zomato.ui.android.DataBinderMapperImpl());
    result.add(new payments.zomato.upibind.DataBinderMapperImpl());
    result.add(new payments.zomato.wallet.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding in two steps: layoutIds turns layoutId into a local id, then the switch
   * compares the view's tag with the tag strings that layout may carry. An unknown layout id
   * yields 0, and the method returns null without touching the view. For a known layout, a missing
   * tag raises RuntimeException and an unmatched tag raises IllegalArgumentException. Example:
   * R.layout.item_res_separator gives 19, and a view tagged "layout/item_res_separator_0" returns
   * a new ItemResSeparatorBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why no local id uses 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts; for any other id the view is never
      // examined, so an untagged view passed with a foreign layout id does not throw here.
      final Object tag = view.getTag();
      // A null tag is rejected up front with a different exception type from a wrong tag, so a
      // missing tag can be told apart from a mismatched one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Adding a layout takes five matching edits: an import, a local id constant, a layoutIds
      // put, a case here, and a sKeys put in InnerLayoutIdLookup. Without the case, the layout
      // falls out of the switch to null. Without the layoutIds put, the case is never reached.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with the literal, build the binding from
        // component and view on a match, otherwise throw. No case falls through to the next,
        // because each block ends in a return or a throw.
        case  LAYOUT_ACTIVITYLOCATIONSEARCH: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // fails the match and reaches the throw.
          if ("layout/activity_location_search_0".equals(tag)) {
            return new ActivityLocationSearchBindingImpl(component, view);
          }
          // The message is built by passing the fixed prefix and the received tag object to
          // ViewBuilderUtils.concatObject.
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for activity_location_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREFERRAL: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ActivityReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for activity_referral is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSCRATCHCARDDETAILED: {
          if ("layout/activity_scratch_card_detailed_0".equals(tag)) {
            return new ActivityScratchCardDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for activity_scratch_card_detailed is invalid. Received: ", tag));
        }
        // This is the only layout in the table with two accepted tags.
        case  LAYOUT_FRAGMENTFULLSCREENVIDEO: {
          // Each check is an exact string match, so at most one of the two can succeed, and their
          // order only decides which comparison runs first. A view tagged
          // "layout-land/fragment_full_screen_video_0" gets
          // FragmentFullScreenVideoBindingLandImpl.
          if ("layout-land/fragment_full_screen_video_0".equals(tag)) {
            return new FragmentFullScreenVideoBindingLandImpl(component, view);
          }
          // The default-folder tag gets FragmentFullScreenVideoBindingImpl, and both classes are
          // returned through the ViewDataBinding return type.
          if ("layout/fragment_full_screen_video_0".equals(tag)) {
            return new FragmentFullScreenVideoBindingImpl(component, view);
          }
          // Reached only when the tag matches neither variant, for example the tag of some other
          // layout on a view passed with this layout id.
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_full_screen_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLEADERBOARD: {
          if ("layout/fragment_leaderboard_0".equals(tag)) {
            return new FragmentLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_leaderboard is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLOCATIONSEARCH: {
          if ("layout/fragment_location_search_0".equals(tag)) {
            return new FragmentLocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_location_search is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMENUTOOLBAR: {
          if ("layout/fragment_menu_toolbar_0".equals(tag)) {
            return new FragmentMenuToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_menu_toolbar is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWUSERLOCATION: {
          if ("layout/fragment_new_user_location_0".equals(tag)) {
            return new FragmentNewUserLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_new_user_location is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTORDERMENU: {
          if ("layout/fragment_order_menu_0".equals(tag)) {
            return new FragmentOrderMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_order_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREFERRALSCRATCHCARD: {
          if ("layout/fragment_referral_scratchcard_0".equals(tag)) {
            return new FragmentReferralScratchcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_referral_scratchcard is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSTORYTYPE4: {
          if ("layout/fragment_story_type_4_0".equals(tag)) {
            return new FragmentStoryType4BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for fragment_story_type_4 is invalid. Received: ", tag));
        }
        case  LAYOUT_IMAGEITEM: {
          if ("layout/image_item_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for image_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADDRESSFIELD: {
          if ("layout/item_address_field_0".equals(tag)) {
            return new ItemAddressFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_address_field is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHYGIENERATING: {
          if ("layout/item_hygiene_rating_0".equals(tag)) {
            return new ItemHygieneRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_hygiene_rating is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRESFEATURES: {
          if ("layout/item_res_features_0".equals(tag)) {
            return new ItemResFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_res_features is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRESFEATURESMENU: {
          if ("layout/item_res_features_menu_0".equals(tag)) {
            return new ItemResFeaturesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_res_features_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRESFEATURESOBP: {
          if ("layout/item_res_features_obp_0".equals(tag)) {
            return new ItemResFeaturesObpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_res_features_obp is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRESSEPARATOR: {
          if ("layout/item_res_separator_0".equals(tag)) {
            return new ItemResSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_res_separator is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRESTIMINGPOPUP: {
          if ("layout/item_res_timing_popup_0".equals(tag)) {
            return new ItemResTimingPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_res_timing_popup is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSPONSOREDRES: {
          if ("layout/item_sponsored_res_0".equals(tag)) {
            return new ItemSponsoredResBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_sponsored_res is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTAUDIOPLAYER: {
          if ("layout/layout_audio_player_0".equals(tag)) {
            return new LayoutAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_audio_player is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCONFIRMLOCATION: {
          if ("layout/layout_confirm_location_0".equals(tag)) {
            return new LayoutConfirmLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_confirm_location is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTFLOATINGVIDEOFULL: {
          if ("layout/layout_floating_video_full_0".equals(tag)) {
            return new LayoutFloatingVideoFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_floating_video_full is invalid. Received: ", tag));
        }
        // The tag literal uses the layout name exactly as it stands, and it must match the sKeys
        // entry character for character, or getLayoutId and this case disagree.
        case  LAYOUT_LAYOUTFLOATINGVIDOE: {
          if ("layout/layout_floating_vidoe_0".equals(tag)) {
            return new LayoutFloatingVidoeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_floating_vidoe is invalid. Received: ", tag));
        }
        // The 1 is part of the layout name in the tag, the constant and the class name alike; no
        // other numbered player layout appears in this table.
        case  LAYOUT_LAYOUTFULLSCREENVIDEOPLAYER1: {
          if ("layout/layout_full_screen_video_player1_0".equals(tag)) {
            return new LayoutFullScreenVideoPlayer1BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_full_screen_video_player1 is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTINSTRUCTIONBOTTOMSHEET: {
          if ("layout/layout_instruction_bottom_sheet_0".equals(tag)) {
            return new LayoutInstructionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_instruction_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLBMONTHHEADER: {
          if ("layout/layout_lb_month_header_0".equals(tag)) {
            return new LayoutLbMonthHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_lb_month_header is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLBPRIZEHEADER: {
          if ("layout/layout_lb_prize_header_0".equals(tag)) {
            return new LayoutLbPrizeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_lb_prize_header is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLBUSERHEADER: {
          if ("layout/layout_lb_user_header_0".equals(tag)) {
            return new LayoutLbUserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_lb_user_header is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLBUSERHEADERBOTTOM: {
          if ("layout/layout_lb_user_header_bottom_0".equals(tag)) {
            return new LayoutLbUserHeaderBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_lb_user_header_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLBUSERHEADERTOP: {
          if ("layout/layout_lb_user_header_top_0".equals(tag)) {
            return new LayoutLbUserHeaderTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_lb_user_header_top is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONAUDIO: {
          if ("layout/layout_location_audio_0".equals(tag)) {
            return new LayoutLocationAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_location_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONHEADERV2: {
          if ("layout/layout_location_header_v2_0".equals(tag)) {
            return new LayoutLocationHeaderV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_location_header_v2 is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONMAP: {
          if ("layout/layout_location_map_0".equals(tag)) {
            return new LayoutLocationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_location_map is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONTAG: {
          if ("layout/layout_location_tag_0".equals(tag)) {
            return new LayoutLocationTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_location_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONTAGITEM: {
          if ("layout/layout_location_tag_item_0".equals(tag)) {
            return new LayoutLocationTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_location_tag_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONTAGITEMWITHTEXT: {
          if ("layout/layout_location_tag_item_with_text_0".equals(tag)) {
            return new LayoutLocationTagItemWithTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_location_tag_item_with_text is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPGFAILURE: {
          if ("layout/layout_pg_failure_0".equals(tag)) {
            return new LayoutPgFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_pg_failure is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTRVDIALOG: {
          if ("layout/layout_rv_dialog_0".equals(tag)) {
            return new LayoutRvDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_rv_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSAVEADDRESS: {
          if ("layout/layout_save_address_0".equals(tag)) {
            return new LayoutSaveAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_save_address is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSTICKYCTA: {
          if ("layout/layout_sticky_cta_0".equals(tag)) {
            return new LayoutStickyCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_sticky_cta is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL: {
          if ("layout/layout_tabular_bottomsheet_cell_0".equals(tag)) {
            return new LayoutTabularBottomsheetCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_tabular_bottomsheet_cell is invalid. Received: ", tag));
        }
        case  LAYOUT_LOCATIONITEMADDADDRESS: {
          if ("layout/location_item_add_address_0".equals(tag)) {
            return new LocationItemAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for location_item_add_address is invalid. Received: ", tag));
        }
        case  LAYOUT_LOCATIONITEMCURRENTLOCATION: {
          if ("layout/location_item_current_location_0".equals(tag)) {
            return new LocationItemCurrentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for location_item_current_location is invalid. Received: ", tag));
        }
        // location_item_current_location and this _v2 layout share a prefix, but tags are compared
        // whole, so a view tagged for one never satisfies the other's case.
        case  LAYOUT_LOCATIONITEMCURRENTLOCATIONV2: {
          if ("layout/location_item_current_location_v2_0".equals(tag)) {
            return new LocationItemCurrentLocationV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for location_item_current_location_v2 is invalid. Received: ", tag));
        }
        case  LAYOUT_LOCATIONITEMERROR: {
          if ("layout/location_item_error_0".equals(tag)) {
            return new LocationItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for location_item_error is invalid. Received: ", tag));
        }
        case  LAYOUT_LOCATIONITEMLOCATION: {
          if ("layout/location_item_location_0".equals(tag)) {
            return new LocationItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for location_item_location is invalid. Received: ", tag));
        }
        case  LAYOUT_NEWUSERLOCATIONMAP: {
          if ("layout/new_user_location_map_0".equals(tag)) {
            return new NewUserLocationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for new_user_location_map is invalid. Received: ", tag));
        }
        case  LAYOUT_OPENINGHOURSTIMINGLAYOUT: {
          if ("layout/opening_hours_timing_layout_0".equals(tag)) {
            return new OpeningHoursTimingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for opening_hours_timing_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTPAGEHEADERLAYOUT: {
          if ("layout/payment_page_header_layout_0".equals(tag)) {
            return new PaymentPageHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for payment_page_header_layout is invalid. Received: ", tag));
        }
        // Last case. A local id outside 1 to 52 would skip every case and reach the null return
        // below.
        case  LAYOUT_TOOLTIPLEADERBOARD: {
          if ("layout/tooltip_leaderboard_0".equals(tag)) {
            return new TooltipLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for tooltip_leaderboard is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, or for a stored value that no case
    // matches; a matched case always returns or throws first.
    return null;
  }

  /**
   * Overload that takes several root views, with views[0] carrying the tag. It returns null on
   * every path: for an empty array, for a layout not in this table, and for a tagged first view of
   * a known layout. Its only other outcome is the RuntimeException when views[0] of a known layout
   * has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(
      DataBindingComponent component,
      View[] views, int layoutId) {
    // Checked first, so views[0] is never read from an empty array; a null array would instead
    // throw NullPointerException on length.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // The same rule as the single-view overload applies: 0 means the layout is not in this table.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns null for every id, so any caller that asks this mapper for a BR name must handle null.
   */
  @Override
  public final String convertBrIdToString(int id) {
    // This module has no BR ids of its own.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: it maps a tag string to its R.layout id through
   * InnerLayoutIdLookup.sKeys. It returns 0 for null or unknown tags, the same value that means
   * "absent" in layoutIds. Both fragment_full_screen_video tags return the same id, so this lookup
   * cannot tell the default and landscape variants apart.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The early return answers null without touching InnerLayoutIdLookup, so that nested class is
    // not initialised by a null tag.
    if (tag == null) {
      return 0;
    }
    // Per Java class-initialisation rules, the first read of sKeys initialises
    // InnerLayoutIdLookup. Its 53 puts therefore run on the first non-null tag, not when this
    // outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, since unboxing null would throw
    // NullPointerException. Example: "layout/tooltip_leaderboard_0" returns
    // R.layout.tooltip_leaderboard, and "layout/tooltip_leaderboard_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because this table lives in its own nested class, it is built only when getLayoutId first
   * reads it, independently of layoutIds.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * It holds 53 entries for 52 layouts, because fragment_full_screen_video contributes both its
     * landscape and default tags. Like layoutIds, it is public and mutable.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is the exact tag string that getDataBinder compares against, and each value is
      // the R.layout id used as a key in layoutIds, so the three places must agree entry for
      // entry.
      sKeys.put("layout/activity_location_search_0", R.layout.activity_location_search);
      sKeys.put("layout/activity_referral_0", R.layout.activity_referral);
      sKeys.put("layout/activity_scratch_card_detailed_0", R.layout.activity_scratch_card_detailed);
      // This key and the next map to one layout id; HashMap keeps them as separate entries because
      // the keys differ.
      sKeys.put("layout-land/fragment_full_screen_video_0", R.layout.fragment_full_screen_video);
      sKeys.put("layout/fragment_full_screen_video_0", R.layout.fragment_full_screen_video);
      sKeys.put("layout/fragment_leaderboard_0", R.layout.fragment_leaderboard);
      sKeys.put("layout/fragment_location_search_0", R.layout.fragment_location_search);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_menu_toolbar_0", R.layout.fragment_menu_toolbar);
      sKeys.put("layout/fragment_new_user_location_0", R.layout.fragment_new_user_location);
      sKeys.put("layout/fragment_order_menu_0", R.layout.fragment_order_menu);
      sKeys.put("layout/fragment_referral_scratchcard_0", R.layout.fragment_referral_scratchcard);
      sKeys.put("layout/fragment_story_type_4_0", R.layout.fragment_story_type_4);
      sKeys.put("layout/image_item_0", R.layout.image_item);
      sKeys.put("layout/item_address_field_0", R.layout.item_address_field);
      sKeys.put("layout/item_hygiene_rating_0", R.layout.item_hygiene_rating);
      sKeys.put("layout/item_res_features_0", R.layout.item_res_features);
      sKeys.put("layout/item_res_features_menu_0", R.layout.item_res_features_menu);
      sKeys.put("layout/item_res_features_obp_0", R.layout.item_res_features_obp);
      sKeys.put("layout/item_res_separator_0", R.layout.item_res_separator);
      sKeys.put("layout/item_res_timing_popup_0", R.layout.item_res_timing_popup);
      sKeys.put("layout/item_sponsored_res_0", R.layout.item_sponsored_res);
      sKeys.put("layout/layout_audio_player_0", R.layout.layout_audio_player);
      sKeys.put("layout/layout_confirm_location_0", R.layout.layout_confirm_location);
      sKeys.put("layout/layout_floating_video_full_0", R.layout.layout_floating_video_full);
      sKeys.put("layout/layout_floating_vidoe_0", R.layout.layout_floating_vidoe);
      sKeys.put("layout/layout_full_screen_video_player1_0", R.layout.layout_full_screen_video_player1);
      sKeys.put("layout/layout_instruction_bottom_sheet_0", R.layout.layout_instruction_bottom_sheet);
      sKeys.put("layout/layout_lb_month_header_0", R.layout.layout_lb_month_header);
      sKeys.put("layout/layout_lb_prize_header_0", R.layout.layout_lb_prize_header);
      sKeys.put("layout/layout_lb_user_header_0", R.layout.layout_lb_user_header);
      sKeys.put("layout/layout_lb_user_header_bottom_0", R.layout.layout_lb_user_header_bottom);
      sKeys.put("layout/layout_lb_user_header_top_0", R.layout.layout_lb_user_header_top);
      sKeys.put("layout/layout_location_audio_0", R.layout.layout_location_audio);
      sKeys.put("layout/layout_location_header_v2_0", R.layout.layout_location_header_v2);
      sKeys.put("layout/layout_location_map_0", R.layout.layout_location_map);
      sKeys.put("layout/layout_location_tag_0", R.layout.layout_location_tag);
      sKeys.put("layout/layout_location_tag_item_0", R.layout.layout_location_tag_item);
      sKeys.put("layout/layout_location_tag_item_with_text_0", R.layout.layout_location_tag_item_with_text);
      sKeys.put("layout/layout_pg_failure_0", R.layout.layout_pg_failure);
      sKeys.put("layout/layout_rv_dialog_0", R.layout.layout_rv_dialog);
      sKeys.put("layout/layout_save_address_0", R.layout.layout_save_address);
      sKeys.put("layout/layout_sticky_cta_0", R.layout.layout_sticky_cta);
      sKeys.put("layout/layout_tabular_bottomsheet_cell_0", R.layout.layout_tabular_bottomsheet_cell);
      sKeys.put("layout/location_item_add_address_0", R.layout.location_item_add_address);
      sKeys.put("layout/location_item_current_location_0", R.layout.location_item_current_location);
      sKeys.put("layout/location_item_current_location_v2_0", R.layout.location_item_current_location_v2);
      sKeys.put("layout/location_item_error_0", R.layout.location_item_error);
      sKeys.put("layout/location_item_location_0", R.layout.location_item_location);
      sKeys.put("layout/new_user_location_map_0", R.layout.new_user_location_map);
      sKeys.put("layout/opening_hours_timing_layout_0", R.layout.opening_hours_timing_layout);
      sKeys.put("layout/payment_page_header_layout_0", R.layout.payment_page_header_layout);
      // When editing, the puts here should number one more than the layoutIds puts, as long as
      // fragment_full_screen_video is the only layout with two tags.
      sKeys.put("layout/tooltip_leaderboard_0", R.layout.tooltip_leaderboard);
    }
  }
}
