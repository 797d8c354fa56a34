/*
 * Gives typed, non-null references to the views of a login screen: a logo, two blur views, a
 * title, an ISD phone field and an email field, three buttons, labels, terms text and their
 * containers. The layout declares no variables and observes nothing, so a subclass only looks the
 * views up and passes them to this constructor.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

import eightbitlab.com.blurview.BlurView;

public abstract class IsdPhoneLoginBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView logoImage;
  
  @NonNull
  public final BlurView blurViewLang;
  
  @NonNull
  public final BlurView blurViewSkip;
  
  @NonNull
  public final ZTextView titleText;
  
  @NonNull
  public final IsdEditText fwIsdText;
  
  @NonNull
  public final ZTextInputEditText emailEditText;
  
  @NonNull
  public final ZButton primaryButton;
  
  @NonNull
  public final LinearLayout llEditTextContainer;
  
  @NonNull
  public final LinearLayout loginOptionsContainer;
  
  @NonNull
  public final ConstraintLayout mainRoot;
  
  @NonNull
  public final LinearLayout thirdContainer;
  
  @NonNull
  public final LinearLayout fourthContainer;
  
  @NonNull
  public final ZButton secondaryButton;
  
  @NonNull
  public final ZButton tertiaryButton;
  
  @NonNull
  public final ZTextView textMainTermsContainer;
  
  @NonNull
  public final ZTextView secondLabel;
  
  @NonNull
  public final ZTextView thirdLabel;
  
  @NonNull
  public final ZTextView fourthLabel;
  
  /**
   * Only stores the views it is given, each into the field of the same name. It performs no lookup
   * or checks of its own.
   */
  public IsdPhoneLoginBinding(Object _bindingComponent, View _root, ImageView logoImage,
      BlurView blurViewLang, BlurView blurViewSkip, ZTextView titleText, IsdEditText fwIsdText,
      ZTextInputEditText emailEditText, ZButton primaryButton, LinearLayout llEditTextContainer,
      LinearLayout loginOptionsContainer, ConstraintLayout mainRoot, LinearLayout thirdContainer,
      LinearLayout fourthContainer, ZButton secondaryButton, ZButton tertiaryButton,
      ZTextView textMainTermsContainer, ZTextView secondLabel, ZTextView thirdLabel, ZTextView fourthLabel) {
    // 0 observed-object slots, so no field-change callbacks ever reach this binding.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.blurViewLang = blurViewLang;
    this.blurViewSkip = blurViewSkip;
    this.titleText = titleText;
    this.fwIsdText = fwIsdText;
    this.emailEditText = emailEditText;
    this.primaryButton = primaryButton;
    this.llEditTextContainer = llEditTextContainer;
    this.loginOptionsContainer = loginOptionsContainer;
    this.mainRoot = mainRoot;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.textMainTermsContainer = textMainTermsContainer;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }
}
