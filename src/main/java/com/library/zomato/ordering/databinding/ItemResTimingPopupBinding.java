/*
 * Declares the binding for the item_res_timing_popup layout, plus a PopupViewModel variable. It
 * exposes the headers, item containers and separators of the opening-hours and happy-hours
 * sections, along with the disclaimer icon. Unlike the sibling bindings, its short inflate and
 * bind helpers pass DataBindingUtil's default component into the deprecated overloads, which
 * inflate or bind against the layout id. The constructor only records views that the subclass has
 * already resolved. setViewmodel is left to that subclass.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.popup.PopupViewModel;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ItemResTimingPopupBinding extends ViewDataBinding {
  /**
   * Shows the disclaimer's prefix icon code; the subclass hides it when the title has no icon
   * code.
   */
  public final ZIconFontTextView disclaimarIcon;

  public final ZTextView happyHoursHeader;

  /**
   * Receives one row per happy-hours entry when the subclass binds the secondary items list.
   */
  public final LinearLayout happyHoursItems;

  public final ZTextView openingHoursHeader;

  /**
   * Receives one row per opening-hours entry from the primary items list.
   */
  public final LinearLayout openingHoursItems;

  /**
   * The subclass shows it only when the disclaimer has an icon.
   */
  public final ZSeparator zHappyHoursSeperator;

  /**
   * The subclass shows it when there is a disclaimer icon or at least one happy-hours entry.
   */
  public final ZSeparator zOpeningHoursSeperator;

  /**
   * The model last stored by the subclass setter, null before any call.
   */
  public PopupViewModel mViewmodel;

  public ItemResTimingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZIconFontTextView disclaimarIcon, ZTextView happyHoursHeader, LinearLayout happyHoursItems,
      ZTextView openingHoursHeader, LinearLayout openingHoursItems,
      ZSeparator zHappyHoursSeperator, ZSeparator zOpeningHoursSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimarIcon = disclaimarIcon;
    this.happyHoursHeader = happyHoursHeader;
    this.happyHoursItems = happyHoursItems;
    this.openingHoursHeader = openingHoursHeader;
    this.openingHoursItems = openingHoursItems;
    this.zHappyHoursSeperator = zHappyHoursSeperator;
    this.zOpeningHoursSeperator = zOpeningHoursSeperator;
  }

  /**
   * These forward the default binding component.
   */
  public static ItemResTimingPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    // Uses the component registered with DataBindingUtil as the default instead of null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemResTimingPopupBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemResTimingPopupBinding bind(View view) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResTimingPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout with the given component and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemResTimingPopupBinding>inflateInternal(inflater, R.layout.item_res_timing_popup, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemResTimingPopupBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemResTimingPopupBinding>inflateInternal(inflater, R.layout.item_res_timing_popup, null, false, component);
  }

  @Deprecated
  public static ItemResTimingPopupBinding bind(View view,
      Object component) {
    return (ItemResTimingPopupBinding)bind(component, view, R.layout.item_res_timing_popup);
  }

  public PopupViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(PopupViewModel viewmodel);
}
