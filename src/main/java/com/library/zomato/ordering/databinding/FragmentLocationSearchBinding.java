/*
 * Declares typed references to six views of R.layout.fragment_location_search: a header view, a
 * tag text, a progress frame, a RecyclerView, a search bar and a separator. It also provides
 * static factories that inflate or bind that layout. Overloads without a component argument
 * forward to the deprecated ones with a null component, and those call ViewDataBinding and cast
 * the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public abstract class FragmentLocationSearchBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @NonNull
  public final ZTextView multiAddressDetectedTag;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VSearchBar searchBar;

  @NonNull
  public final NitroZSeparator separator;

  /**
   * Stores the views the subclass passes; _localFieldCount goes to ViewDataBinding to size its
   * observer table.
   */
  public FragmentLocationSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View header, ZTextView multiAddressDetectedTag,
      FrameLayout progressView, RecyclerView recyclerView, VSearchBar searchBar,
      NitroZSeparator separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.multiAddressDetectedTag = multiAddressDetectedTag;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.separator = separator;
  }

  /**
   * Inflates under the given parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the binding created for fragment_location_search is of this type.
    return (FragmentLocationSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLocationSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_search, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating one.
   */
  public static FragmentLocationSearchBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLocationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocationSearchBinding)ViewDataBinding.bind(component, view, R.layout.fragment_location_search);
  }
}
