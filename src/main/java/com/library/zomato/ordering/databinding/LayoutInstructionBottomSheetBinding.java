/*
 * Abstract binding for the instruction bottom sheet layout: it holds final references to eight
 * views and static factories that inflate or bind layout_instruction_bottom_sheet. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and returns
 * the result typed as this class. The overloads without a component argument pass null to the
 * deprecated overloads that take one.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public abstract class LayoutInstructionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final NitroZSeparator bottomSeparator;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZIconFontTextView crossButton;

  @NonNull
  public final FrameLayout crossButtonContainer;

  @NonNull
  public final LinearLayout instructionRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZTextView title;

  /**
   * Views come already located by the concrete subclass; _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  public LayoutInstructionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NitroZSeparator bottomSeparator, Space bottomSpace, ZButton button,
      ZIconFontTextView crossButton, FrameLayout crossButtonContainer,
      LinearLayout instructionRoot, RecyclerView recyclerView, ZTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.bottomSpace = bottomSpace;
    this.button = button;
    this.crossButton = crossButton;
    this.crossButtonContainer = crossButtonContainer;
    this.instructionRoot = instructionRoot;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static LayoutInstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized; no component is passed
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the view is inflated with no root and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutInstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized; no component is passed
    DataBindingUtil.getDefaultComponent();
    // root supplies layout params; attachToRoot decides whether the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutInstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInstructionBottomSheetBinding>inflateInternal(inflater, R.layout.layout_instruction_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutInstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose layout params are not taken
    // from a parent.
    return ViewDataBinding.<LayoutInstructionBottomSheetBinding>inflateInternal(inflater, R.layout.layout_instruction_bottom_sheet, null, false, component);
  }

  public static LayoutInstructionBottomSheetBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized; no component is passed
    DataBindingUtil.getDefaultComponent();
    // view is expected to be the root of an inflated layout_instruction_bottom_sheet, since that
    // layout id is what bind is handed.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutInstructionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The untyped result of ViewDataBinding.bind is cast to this class.
    return (LayoutInstructionBottomSheetBinding)bind(component, view, R.layout.layout_instruction_bottom_sheet);
  }
}
