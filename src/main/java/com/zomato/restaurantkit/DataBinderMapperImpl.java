/*
 * Resolves data-binding objects for fourteen layouts of the restaurant kit. A layout resource id
 * is first turned into a local number from 1 to 14 through layoutIdMap. getDataBinder then checks
 * the root view's tag against the one expected "layout/<name>_0" string and builds the matching
 * binding class. getLayoutId works the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. Both tables are filled once in static initializers and only read
 * afterwards, and layouts missing from them yield null or 0.
 */
package com.zomato.restaurantkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.databinding.CollectionCardBindingImpl;
import com.zomato.restaurantkit.databinding.DailyMenuSectionBindingImpl;
import com.zomato.restaurantkit.databinding.EventActionBinding;
import com.zomato.restaurantkit.databinding.FakeReviewAdvisoryBindingImpl;
import com.zomato.restaurantkit.databinding.FeedHeaderBinding;
import com.zomato.restaurantkit.databinding.MenuSectionHeaderBindingImpl;
import com.zomato.restaurantkit.databinding.MerchantEventBinding;
import com.zomato.restaurantkit.databinding.MerchantPostHeaderBindingImpl;
import com.zomato.restaurantkit.databinding.MerchantPromoBinding;
import com.zomato.restaurantkit.databinding.NitroTextViewBinding;
import com.zomato.restaurantkit.databinding.PhotoActionsBinding;
import com.zomato.restaurantkit.databinding.RestaurantMenuThumbBinding;
import com.zomato.restaurantkit.databinding.SpecialMenuBinding;
import com.zomato.restaurantkit.databinding.SuspiciousReviewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Keys are layout resource ids and values are the case numbers of getDataBinder's switch; the
     * initial capacity matches the 14 entries. These numbers must stay in step with the switch,
     * because a layout mapped to a number with no case falls through to return null.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(14);
    
    static {
        // Insertion order does not matter; each number from 1 to 14 appears exactly once and pairs
        // with the switch case of the same number.
        layoutIdMap.put(com.application.zomato.R.layout.item_daily_menu_section, 1);
        layoutIdMap.put(com.application.zomato.R.layout.item_fake_advisory, 2);
        layoutIdMap.put(com.application.zomato.R.layout.item_res_collection, 3);
        layoutIdMap.put(com.application.zomato.R.layout.item_res_menu_section_header, 4);
        layoutIdMap.put(com.application.zomato.R.layout.item_res_menu_thumb, 5);
        layoutIdMap.put(com.application.zomato.R.layout.item_res_tv, 6);
        layoutIdMap.put(com.application.zomato.R.layout.item_suspicious_review, 7);
        layoutIdMap.put(com.application.zomato.R.layout.layout_feed_event_action_snippet, 8);
        layoutIdMap.put(com.application.zomato.R.layout.layout_feed_header, 9);
        layoutIdMap.put(com.application.zomato.R.layout.layout_feed_merchant_event, 10);
        layoutIdMap.put(com.application.zomato.R.layout.layout_feed_merchant_promo, 11);
        layoutIdMap.put(com.application.zomato.R.layout.layout_feed_special_menu, 12);
        layoutIdMap.put(com.application.zomato.R.layout.layout_menu_thumb_image, 13);
        layoutIdMap.put(com.application.zomato.R.layout.layout_merchant_post_header, 14);
    }
    
    /**
     * Example: for item_res_tv the table gives 6, so a root tagged "layout/item_res_tv_0" yields a
     * new NitroTextViewBinding. Any other tag throws IllegalArgumentException naming item_res_tv
     * and the tag received. A layout id absent from the table returns null without touching the
     * view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which is why no layout is given the
        // number 0 and the test is greater than zero.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so a mapped layout
            // whose root has no tag is an error rather than a null result.
            Object tag = view.getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1:
                    // equals is called on the literal, so a tag of any type can be compared
                    // without a cast; a non-String tag fails the match and reaches the throw.
                    if ("layout/item_daily_menu_section_0".equals(tag)) {
                        return new DailyMenuSectionBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for item_daily_menu_section is invalid. Received: ", tag));
                case  2:
                    if ("layout/item_fake_advisory_0".equals(tag)) {
                        return new FakeReviewAdvisoryBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for item_fake_advisory is invalid. Received: ", tag));
                case  3:
                    if ("layout/item_res_collection_0".equals(tag)) {
                        return new CollectionCardBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for item_res_collection is invalid. Received: ", tag));
                case  4:
                    if ("layout/item_res_menu_section_header_0".equals(tag)) {
                        return new MenuSectionHeaderBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for item_res_menu_section_header is invalid. Received: ", tag));
                case  5:
                    if ("layout/item_res_menu_thumb_0".equals(tag)) {
                        return new RestaurantMenuThumbBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for item_res_menu_thumb is invalid. Received: ", tag));
                case  6:
                    if ("layout/item_res_tv_0".equals(tag)) {
                        return new NitroTextViewBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for item_res_tv is invalid. Received: ", tag));
                case  7:
                    if ("layout/item_suspicious_review_0".equals(tag)) {
                        return new SuspiciousReviewBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for item_suspicious_review is invalid. Received: ", tag));
                case  8:
                    if ("layout/layout_feed_event_action_snippet_0".equals(tag)) {
                        return new EventActionBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for layout_feed_event_action_snippet is invalid. Received: ", tag));
                case  9:
                    if ("layout/layout_feed_header_0".equals(tag)) {
                        return new FeedHeaderBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for layout_feed_header is invalid. Received: ", tag));
                case  10:
                    if ("layout/layout_feed_merchant_event_0".equals(tag)) {
                        return new MerchantEventBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for layout_feed_merchant_event is invalid. Received: ", tag));
                case  11:
                    if ("layout/layout_feed_merchant_promo_0".equals(tag)) {
                        return new MerchantPromoBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for layout_feed_merchant_promo is invalid. Received: ", tag));
                case  12:
                    if ("layout/layout_feed_special_menu_0".equals(tag)) {
                        return new SpecialMenuBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for layout_feed_special_menu is invalid. Received: ", tag));
                case  13:
                    if ("layout/layout_menu_thumb_image_0".equals(tag)) {
                        return new PhotoActionsBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for layout_menu_thumb_image is invalid. Received: ", tag));
                case  14:
                    if ("layout/layout_merchant_post_header_0".equals(tag)) {
                        return new MerchantPostHeaderBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(unnamed.ViewBuilderUtils.concatObject("The tag for layout_merchant_post_header is invalid. Received: ", tag));
            }
        }
        // Reached only for layouts not in layoutIdMap, since every case above either returns or
        // throws.
        return null;
    }

    /**
     * Every path here returns null or throws, so none of the fourteen layouts is bound from a view
     * array. An empty array returns null before any lookup, and a mapped layout whose first view
     * has no tag still throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    /**
     * This reverses the tag check in getDataBinder: "layout/item_res_tv_0" gives
     * R.layout.item_res_tv. Null and unknown tags both give 0, the same value layoutIdMap uses for
     * a layout it does not hold.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing, because unboxing a missing entry would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
    
    /**
     * Keeping the map in a nested class means it is built on the first access to sKeys rather than
     * when the outer class is initialized.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Its keys are exactly the tag strings that getDataBinder accepts. Adding a layout means
         * adding it here, to layoutIdMap and to the switch.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);
        
        static {
            sKeys.put("layout/item_daily_menu_section_0", com.application.zomato.R.layout.item_daily_menu_section);
            sKeys.put("layout/item_fake_advisory_0", com.application.zomato.R.layout.item_fake_advisory);
            sKeys.put("layout/item_res_collection_0", com.application.zomato.R.layout.item_res_collection);
            sKeys.put("layout/item_res_menu_section_header_0", com.application.zomato.R.layout.item_res_menu_section_header);
            sKeys.put("layout/item_res_menu_thumb_0", com.application.zomato.R.layout.item_res_menu_thumb);
            sKeys.put("layout/item_res_tv_0", com.application.zomato.R.layout.item_res_tv);
            sKeys.put("layout/item_suspicious_review_0", com.application.zomato.R.layout.item_suspicious_review);
            sKeys.put("layout/layout_feed_event_action_snippet_0", com.application.zomato.R.layout.layout_feed_event_action_snippet);
            sKeys.put("layout/layout_feed_header_0", com.application.zomato.R.layout.layout_feed_header);
            sKeys.put("layout/layout_feed_merchant_event_0", com.application.zomato.R.layout.layout_feed_merchant_event);
            sKeys.put("layout/layout_feed_merchant_promo_0", com.application.zomato.R.layout.layout_feed_merchant_promo);
            sKeys.put("layout/layout_feed_special_menu_0", com.application.zomato.R.layout.layout_feed_special_menu);
            sKeys.put("layout/layout_menu_thumb_image_0", com.application.zomato.R.layout.layout_menu_thumb_image);
            sKeys.put("layout/layout_merchant_post_header_0", com.application.zomato.R.layout.layout_merchant_post_header);
        }
    }
    
    @Override
    public String convertBrIdToString(int id) {
        // BR names are kept by the app's mapper, which the merged mapper asks as well.
        return null;
    }

    /**
     * Builds a fresh list on each call, sized for its five entries: the base-adapters mapper and
     * the mappers of four other modules, which cover layouts outside this class's tables.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.ui.android.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return result;
    }
}
