/*
 * Data-binding mapper that supplies no bindings of its own: both getDataBinder overloads return
 * null or throw, its layout-id and view-type tables start empty, and collectDependencies returns
 * six mappers from the libraries it depends on. While viewTypeKeys stays empty the tag check
 * cannot throw, because SparseIntArray.get returns 0 for a missing key.
 */
package com.zomato.library.paymentskit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 8 is an upper bound on the dependency mappers added below.
    List<DataBinderMapper> results = new ArrayList<DataBinderMapper>(8);
    results.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    results.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    results.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    results.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    results.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    results.add(new payments.zomato.ui.android.DataBinderMapperImpl());
    return results;
  }

  @Override
  public final ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int layoutId) {
    // Trying to find the tag
    int tagValue = 0;
    if (view.getTag() == null) {
        // The method throws only for a layout registered with a positive view type; when no entry
        // exists, get returns 0 and the method returns null.
        if (viewTypeKeys.get(layoutId) > tagValue) {
            throw new RuntimeException("view must have a tag");
        } else {
            // No need of tag and hence no binding either
            return null;
        }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(
          DataBindingComponent bindingComponent ,
          View[] view, int layoutId) {
    // Trying to find the tag
    int tagValue = 0;
    // An empty view array skips the tag check and falls through to null.
    if (view.length != 0 && null == view[0].getTag()) {
        if ( viewTypeKeys.get(layoutId) > tagValue ) {
            throw new RuntimeException("view must have a tag");
        } else {
            // No need of tag and hence no binding either
            return null;
        }
    }
    return null;
  }
  /**
   * Empty table; any layout id absent from it reads as 0, which means no tag is required.
   */
  public static final SparseIntArray viewTypeKeys = new SparseIntArray(0);

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag absent from layoutIds.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No BR id names are known here, so every id maps to null.
    String tmpVal = null;
    return tmpVal;
  }

  public static final class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
