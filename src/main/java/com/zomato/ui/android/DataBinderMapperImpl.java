/*
 * Translates between this module's layout resources, the tags on their inflated root views, and
 * the binding classes built for them. getDataBinder first turns a resource id into a small local
 * index through INTERNAL_LAYOUT_ID_LOOKUP. That index picks a switch case, which checks the root's
 * tag against one expected string and only then constructs the binding. getLayoutId goes the other
 * way, from a tag string to an R.layout id, through the InnerLayoutIdLookup map. The two static
 * tables and the switch cases all use the same tag strings, so a layout added to only some of them
 * is either never found or found and then rejected.
 */
package com.zomato.ui.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.ActionButtonItemBinding;
import com.zomato.ui.android.databinding.ActionButtonsBinding;
import com.zomato.ui.android.databinding.ActionViewBinding;
import com.zomato.ui.android.databinding.AlertDialogBinding;
import com.zomato.ui.android.databinding.ConfirmationItemBinding2;
import com.zomato.ui.android.databinding.ContinueQuitDialogBinding;
import com.zomato.ui.android.databinding.CurrentLocationBinding;
import com.zomato.ui.android.databinding.DualTextBinding;
import com.zomato.ui.android.databinding.FeedHeaderSnippetBinding;
import com.zomato.ui.android.databinding.FeedTypeItemBinding;
import com.zomato.ui.android.databinding.FooterBindingImpl;
import com.zomato.ui.android.databinding.GuideBindingImpl;
import com.zomato.ui.android.databinding.IconFontBindingImpl;
import com.zomato.ui.android.databinding.IconTextBinding;
import com.zomato.ui.android.databinding.ImageTextBinding;
import com.zomato.ui.android.databinding.ItemSelectionBinding;
import com.zomato.ui.android.databinding.ListItemBinding2;
import com.zomato.ui.android.databinding.ListItemBinding3;
import com.zomato.ui.android.databinding.ListItemBindingImpl;
import com.zomato.ui.android.databinding.ListItemBindingImpl2;
import com.zomato.ui.android.databinding.ListItemSeparatorBindingImpl;
import com.zomato.ui.android.databinding.MvvmRecyclerBinding;
import com.zomato.ui.android.databinding.NitroHeaderBindingImpl;
import com.zomato.ui.android.databinding.NitroTextImageBinding;
import com.zomato.ui.android.databinding.NitroTextImageBinding2;
import com.zomato.ui.android.databinding.NitroTextViewBinding2;
import com.zomato.ui.android.databinding.OverlayBindingImpl;
import com.zomato.ui.android.databinding.PageHeaderAltBinding;
import com.zomato.ui.android.databinding.PageHeaderBinding3;
import com.zomato.ui.android.databinding.PageHeaderBindingImpl;
import com.zomato.ui.android.databinding.ProgressFooterBinding;
import com.zomato.ui.android.databinding.QaBinaryItemBinding;
import com.zomato.ui.android.databinding.RatedTextBinding;
import com.zomato.ui.android.databinding.RatingItemBindingImpl;
import com.zomato.ui.android.databinding.ReasonItemBinding2;
import com.zomato.ui.android.databinding.RestaurantCarouselBindingImpl;
import com.zomato.ui.android.databinding.RestaurantSnippetBinding2;
import com.zomato.ui.android.databinding.ReviewTranslationFeedbackBinding;
import com.zomato.ui.android.databinding.ReviewTranslationFeedbackBinding2;
import com.zomato.ui.android.databinding.SeparatorBinding;
import com.zomato.ui.android.databinding.SeparatorBinding2;
import com.zomato.ui.android.databinding.SnippetBinding;
import com.zomato.ui.android.databinding.TimelineItemBinding2;
import com.zomato.ui.android.databinding.ToolbarOverlayBinding;
import com.zomato.ui.android.databinding.UserProfileBinding;
import com.zomato.ui.android.databinding.UserSnippetBindingImpl;
import com.zomato.ui.android.databinding.WideButtonBinding2;
import com.zomato.ui.android.databinding.WideButtonBindingImpl;
import com.zomato.ui.android.databinding.ZButtonBindingImpl;
import com.zomato.ui.android.databinding.ZTextButtonBinding;
import com.zomato.ui.android.databinding.ZUKButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewBuilderUtils;

/**
 * Maps this module's layout resource ids to their binding classes, and tags back to layout ids.
 * Ids and tags not listed here give null or 0. collectDependencies supplies the other mappers that are
 * consulted alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices for the layouts below, one per layout and all distinct. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so in getDataBinder 0 has to mean "not a
   * layout of this module". The values only need to be unique, not in name order:
   * feedback_page_ui_kit is 5, while feed_header_snippet and feed_type, declared after it, are 3
   * and 4.
   */
  private static final int LAYOUT_ACTIVITYNITRORECYCLERVIEW = 1;
  private static final int LAYOUT_CUSTOMALERTDIALOGLAYOUT = 2;
  private static final int LAYOUT_FEEDBACKPAGEUIKIT = 5;
  private static final int LAYOUT_FEEDHEADERSNIPPET = 3;
  private static final int LAYOUT_FEEDTYPE = 4;
  private static final int LAYOUT_ICONFONTROUNDEDTEXT = 6;
  private static final int LAYOUT_IMAGECOLLAGEVIEW = 7;
  private static final int LAYOUT_ITEMACTIONBUTTONSNIPPET = 8;
  private static final int LAYOUT_ITEMCONFIRMATION = 9;
  private static final int LAYOUT_ITEMCURRENTLOCATION = 10;
  private static final int LAYOUT_ITEMDROPDOWNHEADER = 11;
  private static final int LAYOUT_ITEMDUALTEXT = 12;
  private static final int LAYOUT_ITEMHEADERLAYOUT = 13;
  private static final int LAYOUT_ITEMHOMEFOOTER = 14;
  private static final int LAYOUT_ITEMHORIZONTALRVLIST = 15;
  private static final int LAYOUT_ITEMNEWRESADDRESS = 16;
  private static final int LAYOUT_ITEMNITROTEXTVIEW = 17;
  private static final int LAYOUT_ITEMQABINARY = 18;
  private static final int LAYOUT_ITEMRATING = 19;
  private static final int LAYOUT_ITEMREASON = 20;
  private static final int LAYOUT_ITEMRESPONSE = 21;
  private static final int LAYOUT_ITEMTIMELINELAYOUT = 22;
  private static final int LAYOUT_ITEMUVSEPARATOR = 23;
  private static final int LAYOUT_ITEMWIDEBUTTON = 24;
  private static final int LAYOUT_ITEMZACTIONVIEW = 25;
  private static final int LAYOUT_ITEMZLISTITEM = 26;
  private static final int LAYOUT_ITEMZTEXTBUTTON = 27;
  private static final int LAYOUT_ITEMZUKBUTTON = 28;
  private static final int LAYOUT_LAYOUTCAPTIONIMAGEVIEW = 29;
  private static final int LAYOUT_LAYOUTFAKEREVIEWSBANNER = 30;
  private static final int LAYOUT_LAYOUTFEEDBOTTOM = 31;
  private static final int LAYOUT_LAYOUTREVIEWSUMMARY = 32;
  private static final int LAYOUT_LAYOUTUSERSNIPPET = 33;
  private static final int LAYOUT_LAYOUTZBUTTONVIEW = 34;
  private static final int LAYOUT_NITROGUIDESNIPPET = 35;
  private static final int LAYOUT_NITRORESTAURANTSNIPPET = 36;
  private static final int LAYOUT_NITROUSERSNIPPET = 37;
  private static final int LAYOUT_PAGEHEADERLAYOUT = 38;
  private static final int LAYOUT_PAGEHEADERLAYOUTUIKIT = 39;
  private static final int LAYOUT_PHOTOTEXTVIEW = 40;
  private static final int LAYOUT_QUITDIALOGLAYOUT = 41;
  private static final int LAYOUT_RECYCLERVIEWFRAGMENT = 42;
  private static final int LAYOUT_RESTAURANTPHOTOSCONTAINER = 43;
  private static final int LAYOUT_REVIEWLOADERITEM = 44;
  private static final int LAYOUT_REVIEWTRANSLATIONVIEW = 45;
  private static final int LAYOUT_V2REVIEWTRANSLATIONVIEW = 46;
  private static final int LAYOUT_WIDEBUTTON = 47;
  private static final int LAYOUT_ZACTIONVIEW = 48;
  private static final int LAYOUT_ZLABELCELL = 49;
  private static final int LAYOUT_ZLABELCELLVERTICAL = 50;
  /**
   * 51 is both the highest index and the number of layouts, and it is the initial capacity given
   * to both lookup tables below.
   */
  private static final int LAYOUT_ZLISTITEM = 51;
  // Maps R.layout ids to the local layout indices used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);
  static {
    // Filled once when the class is initialised, before either getDataBinder can run. Each key is
    // a generated resource id and each value is one of the indices above. For example,
    // R.layout.feed_type is stored with 4, so getDataBinder for that id lands in case
    // LAYOUT_FEEDTYPE.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nitro_recycler_view, LAYOUT_ACTIVITYNITRORECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_alert_dialog_layout, LAYOUT_CUSTOMALERTDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_header_snippet, LAYOUT_FEEDHEADERSNIPPET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_type, LAYOUT_FEEDTYPE);
        // feedback_page_ui_kit is put after feed_type even though its index is 5. SparseIntArray
        // keeps its keys sorted by value for binary search, so the order of these puts has no
        // effect on lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_page_ui_kit, LAYOUT_FEEDBACKPAGEUIKIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iconfont_rounded_text, LAYOUT_ICONFONTROUNDEDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_collage_view, LAYOUT_IMAGECOLLAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_button_snippet, LAYOUT_ITEMACTIONBUTTONSNIPPET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirmation, LAYOUT_ITEMCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_location, LAYOUT_ITEMCURRENTLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_header, LAYOUT_ITEMDROPDOWNHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dual_text, LAYOUT_ITEMDUALTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_layout, LAYOUT_ITEMHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_footer, LAYOUT_ITEMHOMEFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_rv_list, LAYOUT_ITEMHORIZONTALRVLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_res_address, LAYOUT_ITEMNEWRESADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nitrotextview, LAYOUT_ITEMNITROTEXTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qa_binary, LAYOUT_ITEMQABINARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating, LAYOUT_ITEMRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reason, LAYOUT_ITEMREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_response, LAYOUT_ITEMRESPONSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline_layout, LAYOUT_ITEMTIMELINELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uv_separator, LAYOUT_ITEMUVSEPARATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wide_button, LAYOUT_ITEMWIDEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zactionview, LAYOUT_ITEMZACTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zlistitem, LAYOUT_ITEMZLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ztextbutton, LAYOUT_ITEMZTEXTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zuk_button, LAYOUT_ITEMZUKBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_caption_imageview, LAYOUT_LAYOUTCAPTIONIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fake_reviews_banner, LAYOUT_LAYOUTFAKEREVIEWSBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_bottom, LAYOUT_LAYOUTFEEDBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_review_summary, LAYOUT_LAYOUTREVIEWSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_snippet, LAYOUT_LAYOUTUSERSNIPPET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zbutton_view, LAYOUT_LAYOUTZBUTTONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nitro_guide_snippet, LAYOUT_NITROGUIDESNIPPET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nitro_restaurant_snippet, LAYOUT_NITRORESTAURANTSNIPPET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nitro_user_snippet, LAYOUT_NITROUSERSNIPPET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_header_layout, LAYOUT_PAGEHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_header_layout_uikit, LAYOUT_PAGEHEADERLAYOUTUIKIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_text_view, LAYOUT_PHOTOTEXTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quit_dialog_layout, LAYOUT_QUITDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_fragment, LAYOUT_RECYCLERVIEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restaurant_photos_container, LAYOUT_RESTAURANTPHOTOSCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_loader_item, LAYOUT_REVIEWLOADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_translation_view, LAYOUT_REVIEWTRANSLATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_review_translation_view, LAYOUT_V2REVIEWTRANSLATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wide_button, LAYOUT_WIDEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zactionview, LAYOUT_ZACTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zlabelcell, LAYOUT_ZLABELCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zlabelcellvertical, LAYOUT_ZLABELCELLVERTICAL);
        // Adding a layout takes matching edits in several places. It needs a new index constant,
        // an entry here, and a case in getDataBinder. If its binding is built from a View array,
        // it also needs a case in the View[] overload. Finally, it needs a tag entry in
        // InnerLayoutIdLookup.sKeys.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zlistitem, LAYOUT_ZLISTITEM);
  }
  /**
   * Builds the binding for a single inflated root view. The layout id is narrowed to a local
   * index, and the root's tag is checked against the one tag string expected for that layout. Only
   * then is the binding constructed, so a root from a different layout throws instead of getting a
   * mismatched binding. Ids outside this module return null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unmapped ids give 0 here. For example, a layout id from another module is not a key, so get
    // returns its default 0. The check below then fails, and the method falls through to return
    // null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other modules'
      // layouts never reach the null-tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root carries no tag cannot be matched to a binding. This throws a
        // RuntimeException rather than returning null, so callers see the failure instead of a
        // missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // All 51 indices have a case. Once the guard above passes, the switch either returns a
      // binding or throws; the null at the end is reached only for unmapped ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNITRORECYCLERVIEW: {
          // Each case compares the tag with a single literal of the form layout/<name>_0. Because
          // equals is called on the literal, a non-String tag simply fails the match. Example: for
          // R.layout.activity_nitro_recycler_view with tag layout/activity_nitro_recycler_view_0,
          // the result is a ToolbarOverlayBinding. The binding class paired with each layout is
          // fixed by its case.
          if ("layout/activity_nitro_recycler_view_0".equals(tag)) {
            return new ToolbarOverlayBinding(bindingComponent, view);
          }
          // A tag that does not match is an error, not a null result. The message is built by
          // passing this fixed prefix and the received tag to ViewBuilderUtils.concat, and every
          // case below ends the same way.
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for activity_nitro_recycler_view is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMALERTDIALOGLAYOUT: {
          if ("layout/custom_alert_dialog_layout_0".equals(tag)) {
            return new AlertDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for custom_alert_dialog_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDHEADERSNIPPET: {
          if ("layout/feed_header_snippet_0".equals(tag)) {
            return new FeedHeaderSnippetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for feed_header_snippet is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDTYPE: {
          if ("layout/feed_type_0".equals(tag)) {
            return new FeedTypeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for feed_type is invalid. Received: ", tag));
        }
        // Case 5 follows case 4 here, although its constant is declared before 3 and 4. A switch
        // dispatches by value, so this ordering has no effect.
        case  LAYOUT_FEEDBACKPAGEUIKIT: {
          if ("layout/feedback_page_ui_kit_0".equals(tag)) {
            return new PageHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for feedback_page_ui_kit is invalid. Received: ", tag));
        }
        case  LAYOUT_ICONFONTROUNDEDTEXT: {
          if ("layout/iconfont_rounded_text_0".equals(tag)) {
            return new IconFontBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for iconfont_rounded_text is invalid. Received: ", tag));
        }
        case  LAYOUT_IMAGECOLLAGEVIEW: {
          if ("layout/image_collage_view_0".equals(tag)) {
            // image_collage_view's binding is constructed from a View array, so the single root is
            // wrapped in a one-element array. The same form is used for layout_feed_bottom,
            // zactionview, zlabelcell, zlabelcellvertical and zlistitem, which are the six layouts
            // the View[] overload also handles.
            return new SnippetBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for image_collage_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMACTIONBUTTONSNIPPET: {
          if ("layout/item_action_button_snippet_0".equals(tag)) {
            return new ActionButtonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_action_button_snippet is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCONFIRMATION: {
          if ("layout/item_confirmation_0".equals(tag)) {
            return new ConfirmationItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCURRENTLOCATION: {
          if ("layout/item_current_location_0".equals(tag)) {
            return new CurrentLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_current_location is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDROPDOWNHEADER: {
          if ("layout/item_dropdown_header_0".equals(tag)) {
            return new IconTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_dropdown_header is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDUALTEXT: {
          if ("layout/item_dual_text_0".equals(tag)) {
            return new DualTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_dual_text is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHEADERLAYOUT: {
          if ("layout/item_header_layout_0".equals(tag)) {
            return new NitroHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_header_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEFOOTER: {
          if ("layout/item_home_footer_0".equals(tag)) {
            return new FooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_home_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHORIZONTALRVLIST: {
          if ("layout/item_horizontal_rv_list_0".equals(tag)) {
            return new MvvmRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_horizontal_rv_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNEWRESADDRESS: {
          if ("layout/item_new_res_address_0".equals(tag)) {
            return new ActionButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_new_res_address is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNITROTEXTVIEW: {
          if ("layout/item_nitrotextview_0".equals(tag)) {
            return new NitroTextViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_nitrotextview is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMQABINARY: {
          if ("layout/item_qa_binary_0".equals(tag)) {
            return new QaBinaryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_qa_binary is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRATING: {
          if ("layout/item_rating_0".equals(tag)) {
            return new RatingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_rating is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMREASON: {
          if ("layout/item_reason_0".equals(tag)) {
            return new ReasonItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_reason is invalid. Received: ", tag));
        }
        // item_response is bound by ItemSelectionBinding. The class chosen for each layout is
        // fixed only by these cases, so renaming a binding class means editing its case.
        case  LAYOUT_ITEMRESPONSE: {
          if ("layout/item_response_0".equals(tag)) {
            return new ItemSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_response is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTIMELINELAYOUT: {
          if ("layout/item_timeline_layout_0".equals(tag)) {
            return new TimelineItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_timeline_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUVSEPARATOR: {
          if ("layout/item_uv_separator_0".equals(tag)) {
            return new SeparatorBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_uv_separator is invalid. Received: ", tag));
        }
        // item_wide_button gives WideButtonBinding2, while wide_button at index 47 gives
        // WideButtonBindingImpl. They are separate entries, and changing one case leaves the other
        // untouched.
        case  LAYOUT_ITEMWIDEBUTTON: {
          if ("layout/item_wide_button_0".equals(tag)) {
            return new WideButtonBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_wide_button is invalid. Received: ", tag));
        }
        // item_zactionview and the later zactionview are separate layouts, with separate indices
        // (25 and 48), tags and binding classes. This one yields ActionViewBinding; the other
        // yields ListItemBindingImpl.
        case  LAYOUT_ITEMZACTIONVIEW: {
          if ("layout/item_zactionview_0".equals(tag)) {
            return new ActionViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_zactionview is invalid. Received: ", tag));
        }
        // item_zlistitem (index 26, ListItemBinding3) is distinct from zlistitem (index 51,
        // ListItemBindingImpl2). The tag string is what tells them apart when a view is checked.
        case  LAYOUT_ITEMZLISTITEM: {
          if ("layout/item_zlistitem_0".equals(tag)) {
            return new ListItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_zlistitem is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMZTEXTBUTTON: {
          if ("layout/item_ztextbutton_0".equals(tag)) {
            return new ZTextButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_ztextbutton is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMZUKBUTTON: {
          if ("layout/item_zuk_button_0".equals(tag)) {
            return new ZUKButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for item_zuk_button is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCAPTIONIMAGEVIEW: {
          if ("layout/layout_caption_imageview_0".equals(tag)) {
            return new NitroTextImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for layout_caption_imageview is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTFAKEREVIEWSBANNER: {
          if ("layout/layout_fake_reviews_banner_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for layout_fake_reviews_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTFEEDBOTTOM: {
          if ("layout/layout_feed_bottom_0".equals(tag)) {
            // Array-wrapped like image_collage_view, since SeparatorBinding is built from a View
            // array.
            return new SeparatorBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for layout_feed_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTREVIEWSUMMARY: {
          if ("layout/layout_review_summary_0".equals(tag)) {
            return new RatedTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for layout_review_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTUSERSNIPPET: {
          if ("layout/layout_user_snippet_0".equals(tag)) {
            return new UserSnippetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for layout_user_snippet is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTZBUTTONVIEW: {
          if ("layout/layout_zbutton_view_0".equals(tag)) {
            return new ZButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for layout_zbutton_view is invalid. Received: ", tag));
        }
        case  LAYOUT_NITROGUIDESNIPPET: {
          if ("layout/nitro_guide_snippet_0".equals(tag)) {
            return new GuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for nitro_guide_snippet is invalid. Received: ", tag));
        }
        case  LAYOUT_NITRORESTAURANTSNIPPET: {
          if ("layout/nitro_restaurant_snippet_0".equals(tag)) {
            return new RestaurantSnippetBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for nitro_restaurant_snippet is invalid. Received: ", tag));
        }
        case  LAYOUT_NITROUSERSNIPPET: {
          if ("layout/nitro_user_snippet_0".equals(tag)) {
            return new UserProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for nitro_user_snippet is invalid. Received: ", tag));
        }
        // page_header_layout and page_header_layout_uikit map to different classes,
        // PageHeaderAltBinding and PageHeaderBinding3. The feedback_page_ui_kit case above uses a
        // third class, PageHeaderBindingImpl.
        case  LAYOUT_PAGEHEADERLAYOUT: {
          if ("layout/page_header_layout_0".equals(tag)) {
            return new PageHeaderAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for page_header_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PAGEHEADERLAYOUTUIKIT: {
          if ("layout/page_header_layout_uikit_0".equals(tag)) {
            return new PageHeaderBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for page_header_layout_uikit is invalid. Received: ", tag));
        }
        case  LAYOUT_PHOTOTEXTVIEW: {
          if ("layout/photo_text_view_0".equals(tag)) {
            return new NitroTextImageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for photo_text_view is invalid. Received: ", tag));
        }
        case  LAYOUT_QUITDIALOGLAYOUT: {
          if ("layout/quit_dialog_layout_0".equals(tag)) {
            return new ContinueQuitDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for quit_dialog_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_RECYCLERVIEWFRAGMENT: {
          if ("layout/recycler_view_fragment_0".equals(tag)) {
            return new OverlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for recycler_view_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_RESTAURANTPHOTOSCONTAINER: {
          if ("layout/restaurant_photos_container_0".equals(tag)) {
            return new RestaurantCarouselBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for restaurant_photos_container is invalid. Received: ", tag));
        }
        case  LAYOUT_REVIEWLOADERITEM: {
          if ("layout/review_loader_item_0".equals(tag)) {
            return new ProgressFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for review_loader_item is invalid. Received: ", tag));
        }
        case  LAYOUT_REVIEWTRANSLATIONVIEW: {
          if ("layout/review_translation_view_0".equals(tag)) {
            return new ReviewTranslationFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for review_translation_view is invalid. Received: ", tag));
        }
        // The v2_ layout is its own entry with its own tag and its own class,
        // ReviewTranslationFeedbackBinding2. It is not resolved through review_translation_view.
        case  LAYOUT_V2REVIEWTRANSLATIONVIEW: {
          if ("layout/v2_review_translation_view_0".equals(tag)) {
            return new ReviewTranslationFeedbackBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for v2_review_translation_view is invalid. Received: ", tag));
        }
        case  LAYOUT_WIDEBUTTON: {
          if ("layout/wide_button_0".equals(tag)) {
            return new WideButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for wide_button is invalid. Received: ", tag));
        }
        case  LAYOUT_ZACTIONVIEW: {
          if ("layout/zactionview_0".equals(tag)) {
            // The last four cases all wrap the root in an array. Each has a matching case in the
            // View[] overload, which passes the caller's full array instead.
            return new ListItemBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for zactionview is invalid. Received: ", tag));
        }
        case  LAYOUT_ZLABELCELL: {
          if ("layout/zlabelcell_0".equals(tag)) {
            return new ListItemSeparatorBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for zlabelcell is invalid. Received: ", tag));
        }
        case  LAYOUT_ZLABELCELLVERTICAL: {
          if ("layout/zlabelcellvertical_0".equals(tag)) {
            return new ListItemBinding2(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for zlabelcellvertical is invalid. Received: ", tag));
        }
        case  LAYOUT_ZLISTITEM: {
          if ("layout/zlistitem_0".equals(tag)) {
            return new ListItemBindingImpl2(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for zlistitem is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null tells the
    // caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for a layout whose binding takes an array of root views rather than one view. It
   * repeats the lookup and tag check of the single-view form. However, it has cases for only the
   * six layouts whose bindings are constructed from a View array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before anything else, which also keeps the views[0] read below
    // in range. A null array would throw at views.length instead.
    if(views.length == 0) {
      return null;
    }
    // Same narrowing as in the single-view form: an unmapped id gives 0, and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the match; tags on the remaining views are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only six of the 51 indices have a case here. For any other mapped layout, such as
      // feed_type, the tag is still read and must be non-null. No case matches, though, so the
      // method returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGECOLLAGEVIEW: {
          if ("layout/image_collage_view_0".equals(tag)) {
            // The caller's array is passed on as given, with views[0] being the view whose tag was
            // checked.
            return new SnippetBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for image_collage_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTFEEDBOTTOM: {
          if ("layout/layout_feed_bottom_0".equals(tag)) {
            return new SeparatorBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for layout_feed_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_ZACTIONVIEW: {
          if ("layout/zactionview_0".equals(tag)) {
            return new ListItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for zactionview is invalid. Received: ", tag));
        }
        case  LAYOUT_ZLABELCELL: {
          if ("layout/zlabelcell_0".equals(tag)) {
            return new ListItemSeparatorBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for zlabelcell is invalid. Received: ", tag));
        }
        case  LAYOUT_ZLABELCELLVERTICAL: {
          if ("layout/zlabelcellvertical_0".equals(tag)) {
            return new ListItemBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for zlabelcellvertical is invalid. Received: ", tag));
        }
        case  LAYOUT_ZLISTITEM: {
          if ("layout/zlistitem_0".equals(tag)) {
            return new ListItemBindingImpl2(bindingComponent, views);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for zlistitem is invalid. Received: ", tag));
        }
      }
    }
    // Reached for unmapped ids and for mapped layouts that have no case in this switch.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id. A null tag returns 0 before the map
   * is touched. Any tag not listed in InnerLayoutIdLookup.sKeys also gives 0, so 0 serves as the
   * not-found result.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here can be the first use of that nested class. In that case
    // its table is built on the first call with a non-null tag, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: layout/feed_type_0 returns R.layout.feed_type. layout/feed_type_1, or a tag from
    // another module, is absent, so get returns null and the result is 0 instead of an unboxing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // BR names are kept by the app's mapper, which the merged mapper asks as well.
    return null;
  }

  /**
   * Returns the other mappers consulted alongside this one: the base adapters mapper from
   * androidx.databinding plus four mappers from sibling modules. A new list with fresh mapper
   * instances is built on every call. Callers can therefore keep or change the returned list
   * without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first, and the module mappers follow in the order
    // they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. As a static nested class it is initialised
   * on its first use, separately from the outer class's SparseIntArray.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the getDataBinder cases compare against, and values are the
     * R.layout ids. If a tag were spelled differently here than in its case, getLayoutId would
     * find a layout whose binding then rejects that same tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // The layouts appear in the same order as in the SparseIntArray block above.
      sKeys.put("layout/activity_nitro_recycler_view_0", R.layout.activity_nitro_recycler_view);
      sKeys.put("layout/custom_alert_dialog_layout_0", R.layout.custom_alert_dialog_layout);
      sKeys.put("layout/feed_header_snippet_0", R.layout.feed_header_snippet);
      sKeys.put("layout/feed_type_0", R.layout.feed_type);
      sKeys.put("layout/feedback_page_ui_kit_0", R.layout.feedback_page_ui_kit);
      sKeys.put("layout/iconfont_rounded_text_0", R.layout.iconfont_rounded_text);
      // image_collage_view has an entry here like every other layout. getLayoutId makes no
      // distinction between single-view and array bindings.
      sKeys.put("layout/image_collage_view_0", R.layout.image_collage_view);
      sKeys.put("layout/item_action_button_snippet_0", R.layout.item_action_button_snippet);
      sKeys.put("layout/item_confirmation_0", R.layout.item_confirmation);
      sKeys.put("layout/item_current_location_0", R.layout.item_current_location);
      sKeys.put("layout/item_dropdown_header_0", R.layout.item_dropdown_header);
      sKeys.put("layout/item_dual_text_0", R.layout.item_dual_text);
      sKeys.put("layout/item_header_layout_0", R.layout.item_header_layout);
      sKeys.put("layout/item_home_footer_0", R.layout.item_home_footer);
      sKeys.put("layout/item_horizontal_rv_list_0", R.layout.item_horizontal_rv_list);
      sKeys.put("layout/item_new_res_address_0", R.layout.item_new_res_address);
      sKeys.put("layout/item_nitrotextview_0", R.layout.item_nitrotextview);
      sKeys.put("layout/item_qa_binary_0", R.layout.item_qa_binary);
      sKeys.put("layout/item_rating_0", R.layout.item_rating);
      sKeys.put("layout/item_reason_0", R.layout.item_reason);
      sKeys.put("layout/item_response_0", R.layout.item_response);
      sKeys.put("layout/item_timeline_layout_0", R.layout.item_timeline_layout);
      sKeys.put("layout/item_uv_separator_0", R.layout.item_uv_separator);
      sKeys.put("layout/item_wide_button_0", R.layout.item_wide_button);
      // item_zactionview_0 and zactionview_0 further down are different keys for different
      // layouts. HashMap matches the whole string, so one never resolves to the other.
      sKeys.put("layout/item_zactionview_0", R.layout.item_zactionview);
      sKeys.put("layout/item_zlistitem_0", R.layout.item_zlistitem);
      sKeys.put("layout/item_ztextbutton_0", R.layout.item_ztextbutton);
      sKeys.put("layout/item_zuk_button_0", R.layout.item_zuk_button);
      sKeys.put("layout/layout_caption_imageview_0", R.layout.layout_caption_imageview);
      sKeys.put("layout/layout_fake_reviews_banner_0", R.layout.layout_fake_reviews_banner);
      sKeys.put("layout/layout_feed_bottom_0", R.layout.layout_feed_bottom);
      sKeys.put("layout/layout_review_summary_0", R.layout.layout_review_summary);
      sKeys.put("layout/layout_user_snippet_0", R.layout.layout_user_snippet);
      sKeys.put("layout/layout_zbutton_view_0", R.layout.layout_zbutton_view);
      sKeys.put("layout/nitro_guide_snippet_0", R.layout.nitro_guide_snippet);
      sKeys.put("layout/nitro_restaurant_snippet_0", R.layout.nitro_restaurant_snippet);
      sKeys.put("layout/nitro_user_snippet_0", R.layout.nitro_user_snippet);
      sKeys.put("layout/page_header_layout_0", R.layout.page_header_layout);
      sKeys.put("layout/page_header_layout_uikit_0", R.layout.page_header_layout_uikit);
      sKeys.put("layout/photo_text_view_0", R.layout.photo_text_view);
      sKeys.put("layout/quit_dialog_layout_0", R.layout.quit_dialog_layout);
      sKeys.put("layout/recycler_view_fragment_0", R.layout.recycler_view_fragment);
      sKeys.put("layout/restaurant_photos_container_0", R.layout.restaurant_photos_container);
      sKeys.put("layout/review_loader_item_0", R.layout.review_loader_item);
      sKeys.put("layout/review_translation_view_0", R.layout.review_translation_view);
      sKeys.put("layout/v2_review_translation_view_0", R.layout.v2_review_translation_view);
      sKeys.put("layout/wide_button_0", R.layout.wide_button);
      sKeys.put("layout/zactionview_0", R.layout.zactionview);
      sKeys.put("layout/zlabelcell_0", R.layout.zlabelcell);
      sKeys.put("layout/zlabelcellvertical_0", R.layout.zlabelcellvertical);
      // Last of the 51 entries. Each tag starts with layout/ and ends in _0, the same form as the
      // literals in getDataBinder.
      sKeys.put("layout/zlistitem_0", R.layout.zlistitem);
    }
  }
}
