/*
 * Connects this module's four data-bound layouts to their generated binding classes. getDataBinder
 * looks up the layout id in layoutCodes, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId does the reverse lookup,
 * from tag string to layout id, through LayoutTags. collectDependencies returns the mappers of the
 * other modules, so lookups can reach layouts this mapper does not know.
 */
package com.zomato.android.book;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.android.book.databinding.BookingSummaryBinding;
import com.zomato.android.book.databinding.DiningPreferenceRecyclerBinding;
import com.zomato.android.book.databinding.RateBookingBindingImpl;
import com.zomato.android.book.databinding.SeatedFlowBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewBuilderUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource to the internal code used to pick its binding class
    public static final SparseIntArray layoutCodes = new SparseIntArray(4);

    static {
        // Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
        // mean a layout from another module.
        layoutCodes.put(R.layout.activity_rate_booking, 1);
        layoutCodes.put(R.layout.activity_seated_flow, 2);
        layoutCodes.put(R.layout.dining_pref_layout, 3);
        layoutCodes.put(R.layout.nitro_booking_summary, 4);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // An id outside these four layouts gives 0, and the method returns null so that another
        // mapper can handle it.
        int i2 = layoutCodes.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A view with no tag is treated as an error and throws, rather than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i2 == 1) {
            // The tag must match the exact string. Any other tag throws IllegalArgumentException,
            // and the message ends with the tag that was received.
            if ("layout/activity_rate_booking_0".equals(tag)) {
                return new RateBookingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for activity_rate_booking is invalid. Received: ", tag));
        } else if (i2 == 2) {
            if ("layout/activity_seated_flow_0".equals(tag)) {
                return new SeatedFlowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for activity_seated_flow is invalid. Received: ", tag));
        } else if (i2 == 3) {
            if ("layout/dining_pref_layout_0".equals(tag)) {
                return new DiningPreferenceRecyclerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for dining_pref_layout is invalid. Received: ", tag));
        } else if (i2 != 4) {
            return null;
        } else {
            if ("layout/nitro_booking_summary_0".equals(tag)) {
                return new BookingSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for nitro_booking_summary is invalid. Received: ", tag));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // No multi-root binding is built for any of these layouts, so this method always returns
        // null. For a known layout it first requires the first view to have a tag, and an empty
        // array skips that check.
        if (viewArr.length != 0 && layoutCodes.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag returns 0, the same "no layout" value that layoutCodes uses.
        if (str == null || (num = LayoutTags.layoutTags.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.android.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // BR names are kept by the app's mapper, which the merged mapper asks as well.
        return null;
    }

    /**
     * Reverse of layoutCodes, keyed by the same tag strings that getDataBinder compares against.
     */
    public static final class LayoutTags {
        public static final HashMap<String, Integer> layoutTags;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(4);
            layoutTags = hashMap;
            hashMap.put("layout/activity_rate_booking_0", R.layout.activity_rate_booking);
            hashMap.put("layout/activity_seated_flow_0", R.layout.activity_seated_flow);
            hashMap.put("layout/dining_pref_layout_0", R.layout.dining_pref_layout);
            hashMap.put("layout/nitro_booking_summary_0", R.layout.nitro_booking_summary);
        }
    }
}
