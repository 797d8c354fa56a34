/*
 * Maps this module's two data-binding layouts to their generated binding classes for the data
 * binding runtime. Each layout is registered by resource id in INTERNAL_LAYOUT_ID_LOOKUP, which
 * getDataBinder uses to pick a case. It is also registered by root-view tag in
 * InnerLayoutIdLookup.sKeys, which getLayoutId uses to turn a tag back into a resource id. A
 * binding is built only when the root view's tag matches its layout's expected string exactly.
 */
package com.zomato.ui.atomiclib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.databinding.ItemResImageGenericBinding;
import com.zomato.ui.atomiclib.databinding.ItemResZbuttonGenericBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * id is not a layout of this module.
   */
  private static final int LAYOUT_ITEMRESIMAGEGENERIC = 1;

  private static final int LAYOUT_ITEMRESZBUTTONGENERIC = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_res_image_generic, LAYOUT_ITEMRESIMAGEGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_res_zbutton_generic, LAYOUT_ITEMRESZBUTTONGENERIC);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the runtime also consult the base adapters mapper for layouts this class does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the resource id of item_res_image_generic yields 1 and picks the first case;
    // any other id yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMRESIMAGEGENERIC: {
          // A tag that does not match this layout's expected string throws instead of building the
          // binding.
          if("layout/item_res_image_generic_0".equals(tag)) {
            return new ItemResImageGenericBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_image_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESZBUTTONGENERIC: {
          if("layout/item_res_zbutton_generic_0".equals(tag)) {
            return new ItemResZbuttonGenericBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_zbutton_generic is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null before any lookup; for a known layout the first view must still
    // carry a tag or this throws.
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
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null tags return 0 above, and unknown tags also give 0 here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No layout of this module binds a variable, so no BR id has a name here.
    return null;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_res_image_generic_0", com.application.zomato.R.layout.item_res_image_generic);
      sKeys.put("layout/item_res_zbutton_generic_0", com.application.zomato.R.layout.item_res_zbutton_generic);
    }
  }
}
