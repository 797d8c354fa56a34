/*
 * Data binding mapper for this module: it turns a layout resource id plus an inflated view into a
 * binding object, and a binding tag into a layout id. Only fragment_lazy_view_stub is registered,
 * so lookups for any other layout return null or 0. collectDependencies names the mappers of other
 * modules that a merged mapper asks for those layouts.
 */
package com.zomato.android.zcommons;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.databinding.LazyViewStubBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local index for the one known layout; it must be above 0 because SparseIntArray.get returns 0
   * for absent keys.
   */
  private static final int LAYOUT_FRAGMENTLAZYVIEWSTUB = 1;

  /**
   * Maps the app-wide layout resource id to the local index used in the switch below; an unknown
   * layout id reads as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lazy_view_stub, LAYOUT_FRAGMENTLAZYVIEWSTUB);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout belongs to another module, so the method falls through to
    // return null and the merged mapper tries the next one.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLAZYVIEWSTUB: {
          // The root view's tag must be the generated layout tag; any other non-null tag is
          // rejected with IllegalArgumentException rather than returning null.
          if ("layout/fragment_lazy_view_stub_0".equals(tag)) {
            return new LazyViewStubBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lazy_view_stub is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array yields null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "not mine" answer as an unknown layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutMap.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // BR names are kept by the app's mapper, which the merged mapper asks as well.
    return null;
  }

  public static final class TagLayoutMap {
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);

    static {
      layoutNameToId.put("layout/fragment_lazy_view_stub_0", R.layout.fragment_lazy_view_stub);
    }
  }
}
