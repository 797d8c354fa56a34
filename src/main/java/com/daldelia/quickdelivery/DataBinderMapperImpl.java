/*
 * Data binding mapper for this module. It binds none of its own layouts, and collectDependencies
 * hands the data binding runtime one mapper per library dependency. getDataBinder only checks view
 * tags against tagRequiredLayouts and then returns null. getLayoutId resolves names through
 * ViewIdMap. Both maps start empty, so while they stay empty no tag check can fail and every name
 * resolves to 0.
 */
package com.daldelia.quickdelivery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a positive value when that layout's root view must carry a tag.
     * SparseIntArray.get returns 0 for a missing key, so an unlisted layout needs no tag.
     */
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, holding the six mappers in this order. The module's own
        // bindings are all view bindings, so it has no layouts of its own here.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        // The data binding runtime merges these mappers, so the libraries' mappers resolve the
        // layouts and BR ids of the libraries.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calvizo.calvizoCommonsKit.DataBinderMapperImpl());
        arrayList.add(new com.library.zomato.ordering.DataBinderMapperImpl());
        arrayList.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // A listed layout whose view has no tag throws before anything else. Otherwise null means
        // this mapper has no binding for layout i.
        SparseIntArray sparseIntArray = tagRequiredLayouts;
        if (sparseIntArray.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        SparseIntArray sparseIntArray = tagRequiredLayouts;
        // Only the first view's tag is checked. The length test skips the check for an empty
        // array, so viewArr[0] is never read out of range.
        if (viewArr.length != 0 && sparseIntArray.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // This module has no BR ids of its own.
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // The lookup is assigned inside the condition, so the map is read once. A null name or an
        // unknown name gives 0.
        if (str == null || (num = ViewIdMap.idsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    public static final class ViewIdMap {
        /**
         * Layout name to id, read only by getLayoutId and created empty with capacity 0.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
    }
}
