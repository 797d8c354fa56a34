/*
 * Resolves data-binding classes for this module's four layouts. getDataBinder turns a layout
 * resource id into a small index through layoutIdLookup, checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId runs the reverse
 * lookup from tag to resource id through LayoutTagLookup, so the two tables must list the same
 * layouts and tags. Layouts this module does not know give null or 0, and collectDependencies
 * names the mappers of other modules that can answer for them instead.
 */
package com.zomato.android.zmediakit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.zmediakit.databinding.ActivitySelectAlbumBinding;
import com.zomato.android.zmediakit.databinding.ItemSelectAlbumBinding;
import com.zomato.android.zmediakit.databinding.PhotoItemBinding;
import com.zomato.android.zmediakit.databinding.SelectMediaBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewBuilderUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to an index from 1 to 4 for the switch below; SparseIntArray.get
   * gives 0 for a missing key, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(4);

  static {
    layoutIdLookup.put(R.layout.activity_select_album, 1);
    layoutIdLookup.put(R.layout.activity_select_media, 2);
    layoutIdLookup.put(R.layout.item_select_album, 3);
    layoutIdLookup.put(R.layout.item_select_media, 4);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the base-adapter library and three other modules so that their layouts
    // can be resolved alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // For example, a layout from another module is absent from the table, so get returns 0, the
    // switch is skipped and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched against any expected tag, so it fails at once
      // instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_select_album_0".equals(tag)) {
            return new ActivitySelectAlbumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for activity_select_album is invalid. Received: ", tag));
        }
        case  2: {
          // Class names do not follow layout names here: activity_select_media is bound by
          // SelectMediaBinding and item_select_media by PhotoItemBinding.
          if ("layout/activity_select_media_0".equals(tag)) {
            return new SelectMediaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for activity_select_media is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/item_select_album_0".equals(tag)) {
            return new ItemSelectAlbumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_select_album is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/item_select_media_0".equals(tag)) {
            return new PhotoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ViewBuilderUtils.concatObject("The tag for item_select_media is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array has no root view to read a tag from, so it returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a known layout with a tag then reaches the
      // final return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // BR names are kept by the app's mapper, which the merged mapper asks as well.
    return null;
  }

  public static final class LayoutTagLookup {
    /**
     * Reverse of layoutIdLookup, keyed by the tag strings that getDataBinder compares against;
     * HashMap.get gives null for an unknown tag, which getLayoutId turns into 0.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

    static {
      tagToLayoutId.put("layout/activity_select_album_0", R.layout.activity_select_album);
      tagToLayoutId.put("layout/activity_select_media_0", R.layout.activity_select_media);
      tagToLayoutId.put("layout/item_select_album_0", R.layout.item_select_album);
      tagToLayoutId.put("layout/item_select_media_0", R.layout.item_select_media);
    }
  }
}
