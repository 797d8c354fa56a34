/*
 * Declares the data binding for a layout with a checkbox snippet, a text input field, an icon text
 * view and a button, keeping a final reference to each view and observing no bindable fields.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet;

public abstract class CheckboxInputBinding extends ViewDataBinding {
  @NonNull
  public final ZCheckBoxType3Snippet checkBox;

  @NonNull
  public final ZTextInputField textInputField;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZButton button;

  public CheckboxInputBinding(Object _bindingComponent, View _root,
      ZCheckBoxType3Snippet checkBox,
      ZTextInputField textInputField,
      ZIconFontTextView iconText,
      ZButton button) {
    // The 0 is the local field count: no observable objects are registered, so no field change can
    // reach this binding.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.textInputField = textInputField;
    this.iconText = iconText;
    this.button = button;
  }
}
