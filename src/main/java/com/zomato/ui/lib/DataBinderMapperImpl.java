/*
 * Maps inflated views to the generated binding objects for 23 layouts, and maps layout tag strings
 * back to layout resource ids. The static layoutIds table turns a layout id into a small index
 * from 1 to 23, and each getDataBinder overload switches on that index to pick a binding class.
 * Before building a binding, each case checks that the root view's tag equals the layout's
 * "layout/<name>_0" string. getLayoutId answers the reverse question through the lazily built
 * LayoutTagMap. collectDependencies names two further mappers whose layouts are looked up
 * alongside these.
 */
package com.zomato.ui.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.databinding.ButtonRowBinding;
import com.zomato.ui.lib.databinding.CarouselGalleryBinding;
import com.zomato.ui.lib.databinding.DummyEventCardBinding;
import com.zomato.ui.lib.databinding.FrameLayoutBindingImpl;
import com.zomato.ui.lib.databinding.GradientMediaCardBinding;
import com.zomato.ui.lib.databinding.IconTitleBinding;
import com.zomato.ui.lib.databinding.ImageTitleSubtitleBinding;
import com.zomato.ui.lib.databinding.ItemAccordionType2BindingImpl;
import com.zomato.ui.lib.databinding.ItemV2ImageTextSnippetType26BindingImpl;
import com.zomato.ui.lib.databinding.LayoutImageTextSnippetType2BindingImpl;
import com.zomato.ui.lib.databinding.LayoutVideoSelectiveControlsRailItemBinding;
import com.zomato.ui.lib.databinding.LottieCardBinding;
import com.zomato.ui.lib.databinding.RatingImageSnippetBinding;
import com.zomato.ui.lib.databinding.SeeMoreBinding;
import com.zomato.ui.lib.databinding.TicketBinding;
import com.zomato.ui.lib.databinding.TitleRecyclerBindingImpl;
import com.zomato.ui.lib.databinding.TruncatedTextSnippetBinding;
import com.zomato.ui.lib.databinding.VideoAllControlsType1Binding2;
import com.zomato.ui.lib.databinding.VideoAllControlsType1Binding3;
import com.zomato.ui.lib.databinding.VideoAllControlsType1BindingImpl;
import com.zomato.ui.lib.databinding.VideoShareBindingImpl;
import com.zomato.ui.lib.databinding.VideoSnippetBindingImpl;
import com.zomato.ui.lib.databinding.ZRoundedImageLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewBuilderUtils;

/**
 * Holds no instance state: every lookup reads the two static tables, so one shared instance
 * behaves the same as many.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding indices used by getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(23);

    /**
     * Nested holder class, so Java builds the tag map when getLayoutId first reads it rather than
     * when the outer class loads.
     */
    public static final class LayoutTagMap {
        public static final HashMap<String, Integer> layoutTags;

        static {
            // Each key is the tag string that getDataBinder also compares against, so a layout
            // added here needs the same literal in the matching switch case.
            HashMap<String, Integer> hashMap = new HashMap<>(23);
            layoutTags = hashMap;
            // Key format is "layout/" plus the layout name plus "_0", for example
            // "layout/item_accordion_type_2_0" maps to R.layout.item_accordion_type_2.
            hashMap.put("layout/item_accordion_type_2_0", Integer.valueOf(R.layout.item_accordion_type_2));
            hashMap.put("layout/item_v2_image_text_snippet_type_26_0", Integer.valueOf(R.layout.item_v2_image_text_snippet_type_26));
            hashMap.put("layout/layout_image_text_snippet_type_2_0", Integer.valueOf(R.layout.layout_image_text_snippet_type_2));
            hashMap.put("layout/layout_info_rail_snippet_type_1_0", Integer.valueOf(R.layout.layout_info_rail_snippet_type_1));
            hashMap.put("layout/layout_info_rail_snippet_type_1_item_0", Integer.valueOf(R.layout.layout_info_rail_snippet_type_1_item));
            hashMap.put("layout/layout_info_rail_type_13_item_0", Integer.valueOf(R.layout.layout_info_rail_type_13_item));
            hashMap.put("layout/layout_text_button_snippet_type_5_0", Integer.valueOf(R.layout.layout_text_button_snippet_type_5));
            hashMap.put("layout/layout_ticket_snippet_type_5_0", Integer.valueOf(R.layout.layout_ticket_snippet_type_5));
            hashMap.put("layout/layout_v2_image_text_snippet_type57_media_container_0", Integer.valueOf(R.layout.layout_v2_image_text_snippet_type57_media_container));
            hashMap.put("layout/layout_v2_image_text_snippet_type_48_0", Integer.valueOf(R.layout.layout_v2_image_text_snippet_type_48));
            hashMap.put("layout/layout_v2_image_text_snippet_type_51_0", Integer.valueOf(R.layout.layout_v2_image_text_snippet_type_51));
            hashMap.put("layout/layout_v2_image_text_snippet_type_52_0", Integer.valueOf(R.layout.layout_v2_image_text_snippet_type_52));
            hashMap.put("layout/layout_v2_image_text_snippet_type_57_0", Integer.valueOf(R.layout.layout_v2_image_text_snippet_type_57));
            hashMap.put("layout/layout_video_all_controls_type1_0", Integer.valueOf(R.layout.layout_video_all_controls_type1));
            hashMap.put("layout/layout_video_base_0", Integer.valueOf(R.layout.layout_video_base));
            hashMap.put("layout/layout_video_selective_controls_rail_item_0", Integer.valueOf(R.layout.layout_video_selective_controls_rail_item));
            hashMap.put("layout/layout_video_selective_controls_type1_0", Integer.valueOf(R.layout.layout_video_selective_controls_type1));
            hashMap.put("layout/layout_video_selective_controls_type2_0", Integer.valueOf(R.layout.layout_video_selective_controls_type2));
            hashMap.put("layout/layout_video_selective_controls_type3_0", Integer.valueOf(R.layout.layout_video_selective_controls_type3));
            hashMap.put("layout/order_items_card_button_0", Integer.valueOf(R.layout.order_items_card_button));
            hashMap.put("layout/snippet_header_type_3_0", Integer.valueOf(R.layout.snippet_header_type_3));
            hashMap.put("layout/snippet_header_type_4_0", Integer.valueOf(R.layout.snippet_header_type_4));
            hashMap.put("layout/v2_res_snippet_layout_type_8_0", Integer.valueOf(R.layout.v2_res_snippet_layout_type_8));
        }
    }

    static {
        // The numbers given here are the case labels used in both getDataBinder switches;
        // renumbering one entry without its case makes that layout build the wrong binding or
        // none.
        layoutIds.put(R.layout.item_accordion_type_2, 1);
        layoutIds.put(R.layout.item_v2_image_text_snippet_type_26, 2);
        layoutIds.put(R.layout.layout_image_text_snippet_type_2, 3);
        layoutIds.put(R.layout.layout_info_rail_snippet_type_1, 4);
        layoutIds.put(R.layout.layout_info_rail_snippet_type_1_item, 5);
        layoutIds.put(R.layout.layout_info_rail_type_13_item, 6);
        layoutIds.put(R.layout.layout_text_button_snippet_type_5, 7);
        layoutIds.put(R.layout.layout_ticket_snippet_type_5, 8);
        layoutIds.put(R.layout.layout_v2_image_text_snippet_type57_media_container, 9);
        layoutIds.put(R.layout.layout_v2_image_text_snippet_type_48, 10);
        layoutIds.put(R.layout.layout_v2_image_text_snippet_type_51, 11);
        layoutIds.put(R.layout.layout_v2_image_text_snippet_type_52, 12);
        layoutIds.put(R.layout.layout_v2_image_text_snippet_type_57, 13);
        layoutIds.put(R.layout.layout_video_all_controls_type1, 14);
        layoutIds.put(R.layout.layout_video_base, 15);
        layoutIds.put(R.layout.layout_video_selective_controls_rail_item, 16);
        layoutIds.put(R.layout.layout_video_selective_controls_type1, 17);
        layoutIds.put(R.layout.layout_video_selective_controls_type2, 18);
        layoutIds.put(R.layout.layout_video_selective_controls_type3, 19);
        layoutIds.put(R.layout.order_items_card_button, 20);
        layoutIds.put(R.layout.snippet_header_type_3, 21);
        layoutIds.put(R.layout.snippet_header_type_4, 22);
        layoutIds.put(R.layout.v2_res_snippet_layout_type_8, 23);
    }

    /**
     * Builds the binding for a layout inflated as a single root view, where i is the layout
     * resource id. Returns null for a layout not in layoutIds and throws when the view's tag is
     * missing or belongs to another layout.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // A layout id from outside this mapper yields 0 here, so the method returns null and
        // leaves the id to other mappers.
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        // The tag is read before the index is matched, so even a known layout fails when its root
        // view carries no tag.
        Object tag = view.getTag();
        if (tag != null) {
            // Example: R.layout.layout_video_base gives index 15, and a view tagged
            // "layout/layout_video_base_0" yields a VideoSnippetBindingImpl.
            switch (i2) {
                case 1:
                    if ("layout/item_accordion_type_2_0".equals(tag)) {
                        return new ItemAccordionType2BindingImpl(dataBindingComponent, view);
                    }
                    // A known layout whose view carries a different tag is an error rather than a
                    // null result; the message names the expected layout and includes the tag that
                    // arrived.
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_accordion_type_2 is invalid. Received: ", tag));
                case 2:
                    if ("layout/item_v2_image_text_snippet_type_26_0".equals(tag)) {
                        return new ItemV2ImageTextSnippetType26BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_v2_image_text_snippet_type_26 is invalid. Received: ", tag));
                case 3:
                    if ("layout/layout_image_text_snippet_type_2_0".equals(tag)) {
                        // Cases 3, 6, 7, 8, 10, 11, 12, 13 and 22 wrap the single view in a
                        // one-element array, because those binding classes are also the ones built
                        // from a View array by the other overload.
                        return new LayoutImageTextSnippetType2BindingImpl(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_image_text_snippet_type_2 is invalid. Received: ", tag));
                case 4:
                    if ("layout/layout_info_rail_snippet_type_1_0".equals(tag)) {
                        // The binding class is chosen by the case number alone, so a class name
                        // need not echo the layout name; here layout_info_rail_snippet_type_1
                        // produces a TitleRecyclerBindingImpl.
                        return new TitleRecyclerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_info_rail_snippet_type_1 is invalid. Received: ", tag));
                case 5:
                    if ("layout/layout_info_rail_snippet_type_1_item_0".equals(tag)) {
                        return new FrameLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_info_rail_snippet_type_1_item is invalid. Received: ", tag));
                case 6:
                    if ("layout/layout_info_rail_type_13_item_0".equals(tag)) {
                        return new ZRoundedImageLayoutBindingImpl(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_info_rail_type_13_item is invalid. Received: ", tag));
                case 7:
                    if ("layout/layout_text_button_snippet_type_5_0".equals(tag)) {
                        return new ButtonRowBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_text_button_snippet_type_5 is invalid. Received: ", tag));
                case 8:
                    if ("layout/layout_ticket_snippet_type_5_0".equals(tag)) {
                        return new TicketBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_ticket_snippet_type_5 is invalid. Received: ", tag));
                case 9:
                    if ("layout/layout_v2_image_text_snippet_type57_media_container_0".equals(tag)) {
                        return new CarouselGalleryBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type57_media_container is invalid. Received: ", tag));
                case 10:
                    if ("layout/layout_v2_image_text_snippet_type_48_0".equals(tag)) {
                        return new IconTitleBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type_48 is invalid. Received: ", tag));
                case 11:
                    if ("layout/layout_v2_image_text_snippet_type_51_0".equals(tag)) {
                        return new DummyEventCardBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type_51 is invalid. Received: ", tag));
                case 12:
                    if ("layout/layout_v2_image_text_snippet_type_52_0".equals(tag)) {
                        return new TruncatedTextSnippetBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type_52 is invalid. Received: ", tag));
                case 13:
                    if ("layout/layout_v2_image_text_snippet_type_57_0".equals(tag)) {
                        return new GradientMediaCardBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type_57 is invalid. Received: ", tag));
                case 14:
                    if ("layout/layout_video_all_controls_type1_0".equals(tag)) {
                        // Index 14 builds VideoAllControlsType1Binding3, while indices 17 and 19
                        // build VideoAllControlsType1BindingImpl and
                        // VideoAllControlsType1Binding2, so the three are not interchangeable.
                        return new VideoAllControlsType1Binding3(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_video_all_controls_type1 is invalid. Received: ", tag));
                case 15:
                    if ("layout/layout_video_base_0".equals(tag)) {
                        return new VideoSnippetBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_video_base is invalid. Received: ", tag));
                case 16:
                    if ("layout/layout_video_selective_controls_rail_item_0".equals(tag)) {
                        return new LayoutVideoSelectiveControlsRailItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_video_selective_controls_rail_item is invalid. Received: ", tag));
                case 17:
                    if ("layout/layout_video_selective_controls_type1_0".equals(tag)) {
                        return new VideoAllControlsType1BindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_video_selective_controls_type1 is invalid. Received: ", tag));
                case 18:
                    if ("layout/layout_video_selective_controls_type2_0".equals(tag)) {
                        return new VideoShareBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_video_selective_controls_type2 is invalid. Received: ", tag));
                case 19:
                    if ("layout/layout_video_selective_controls_type3_0".equals(tag)) {
                        return new VideoAllControlsType1Binding2(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_video_selective_controls_type3 is invalid. Received: ", tag));
                case 20:
                    if ("layout/order_items_card_button_0".equals(tag)) {
                        return new SeeMoreBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for order_items_card_button is invalid. Received: ", tag));
                case 21:
                    if ("layout/snippet_header_type_3_0".equals(tag)) {
                        return new LottieCardBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for snippet_header_type_3 is invalid. Received: ", tag));
                case 22:
                    if ("layout/snippet_header_type_4_0".equals(tag)) {
                        return new ImageTitleSubtitleBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for snippet_header_type_4 is invalid. Received: ", tag));
                case 23:
                    if ("layout/v2_res_snippet_layout_type_8_0".equals(tag)) {
                        return new RatingImageSnippetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for v2_res_snippet_layout_type_8 is invalid. Received: ", tag));
                // Reached only if layoutIds holds an index with no case here; with the current 23
                // entries every index from 1 to 23 has a case.
                default:
                    return null;
            }
        } else {
            // A null tag throws RuntimeException, not the IllegalArgumentException used for a
            // wrong tag, so callers catching only the latter will not catch this one.
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * Builds a binding for a layout inflated as several root views. Only indices 3, 6, 7, 8, 10,
     * 11, 12, 13 and 22 are handled; the rest return null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty array returns null before any lookup, so the viewArr[0] read below never sees
        // an empty array.
        if (viewArr.length == 0) {
            return null;
        }
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        // Only the first view's tag is checked; the other roots are handed to the binding
        // constructor without any tag check.
        Object tag = viewArr[0].getTag();
        if (tag != null) {
            // The nested checks test indices 3, 6, 7, 8 and 22 one by one, and only when none
            // matches does the switch below test 10 to 13.
            if (i2 != 3) {
                if (i2 != 6) {
                    if (i2 != 7) {
                        if (i2 != 8) {
                            if (i2 != 22) {
                                // The switch has no default, so any index it does not list falls
                                // through to the final return null.
                                switch (i2) {
                                    case 10:
                                        if ("layout/layout_v2_image_text_snippet_type_48_0".equals(tag)) {
                                            // Same class as case 10 of the single-view overload,
                                            // but here the whole array is passed instead of a
                                            // one-element wrapper.
                                            return new IconTitleBinding(dataBindingComponent, viewArr);
                                        }
                                        throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type_48 is invalid. Received: ", tag));
                                    case 11:
                                        if ("layout/layout_v2_image_text_snippet_type_51_0".equals(tag)) {
                                            return new DummyEventCardBinding(dataBindingComponent, viewArr);
                                        }
                                        throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type_51 is invalid. Received: ", tag));
                                    case 12:
                                        if ("layout/layout_v2_image_text_snippet_type_52_0".equals(tag)) {
                                            return new TruncatedTextSnippetBinding(dataBindingComponent, viewArr);
                                        }
                                        throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type_52 is invalid. Received: ", tag));
                                    case 13:
                                        if ("layout/layout_v2_image_text_snippet_type_57_0".equals(tag)) {
                                            return new GradientMediaCardBinding(dataBindingComponent, viewArr);
                                        }
                                        throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_v2_image_text_snippet_type_57 is invalid. Received: ", tag));
                                }
                            } else if ("layout/snippet_header_type_4_0".equals(tag)) {
                                return new ImageTitleSubtitleBinding(dataBindingComponent, viewArr);
                            } else {
                                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for snippet_header_type_4 is invalid. Received: ", tag));
                            }
                        } else if ("layout/layout_ticket_snippet_type_5_0".equals(tag)) {
                            return new TicketBinding(dataBindingComponent, viewArr);
                        } else {
                            throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_ticket_snippet_type_5 is invalid. Received: ", tag));
                        }
                    } else if ("layout/layout_text_button_snippet_type_5_0".equals(tag)) {
                        return new ButtonRowBinding(dataBindingComponent, viewArr);
                    } else {
                        throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_text_button_snippet_type_5 is invalid. Received: ", tag));
                    }
                } else if ("layout/layout_info_rail_type_13_item_0".equals(tag)) {
                    return new ZRoundedImageLayoutBindingImpl(dataBindingComponent, viewArr);
                } else {
                    throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_info_rail_type_13_item is invalid. Received: ", tag));
                }
            } else if ("layout/layout_image_text_snippet_type_2_0".equals(tag)) {
                return new LayoutImageTextSnippetType2BindingImpl(dataBindingComponent, viewArr);
            } else {
                throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for layout_image_text_snippet_type_2 is invalid. Received: ", tag));
            }
        } else {
            // As in the single-view overload, a missing tag on the first root throws
            // RuntimeException.
            throw new RuntimeException("view must have a tag");
        }
        // Reached for indices 1, 2, 4, 5, 9 and 14 to 21 with a non-null tag; those layouts are
        // bound only through the single-view overload, and here they give null rather than an
        // error.
        return null;
    }

    /**
     * Turns a root-view tag back into a layout resource id, returning 0 when the tag is null or
     * unknown; 0 is the "not mine" answer, as in getDataBinder.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        int i = 0;
        // Returning before the lookup avoids passing a null key to the map.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/snippet_header_type_4_0" gives R.layout.snippet_header_type_4; a tag
        // from another module, or one lacking the "_0" suffix, finds no entry and returns 0.
        Integer layoutId = LayoutTagMap.layoutTags.get(tag);
        return layoutId != null ? layoutId.intValue() : i;
    }

    /**
     * Returns null for every id, so this mapper supplies no BR names of its own.
     */
    @Override
    public String convertBrIdToString(int id) {
        // BR names are kept by the app's mapper, which the merged mapper asks as well.
        return null;
    }

    /**
     * Lists the mappers to consult alongside this one, so layouts they define can be bound by ids
     * this class returns null for. A new list is built on every call.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        // The androidx base adapters mapper.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The mapper for the atomiclib package. Its layouts are resolved through that mapper, not
        // through the tables in this class.
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        return arrayList;
    }
}
