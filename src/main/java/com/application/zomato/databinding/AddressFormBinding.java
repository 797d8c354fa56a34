package com.application.zomato.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.EditProfileViewModel;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

/**
 * Abstract base for the profile form layout, holding its views and an EditProfileViewModel.
 */
public abstract class AddressFormBinding
  extends ViewDataBinding
{
  public EditProfileViewModel mProfileViewModel;
  public final EditText addressEditText;
  public final EditText emailEditText;
  public final ZButton cancelButton;
  public final ZButton saveButton;
  public final ZEditTextFinal loginZeditText;
  public final ZEditTextFinal mobileEditText;
  public final ZEditTextFinal passwordEditText;
  public final EditText nameEditText;
  public final TextView mobileNumberLabel;
  public final ZButton actionButton;
  public final Spinner spinner;
  public final NitroOverlay nitroOverlay;
  public final IsdEditText isdPhoneEditText;
  public final ZTextView textView6;
  public final View dividerView;
  public final TextView passwordHelperTextView;
  public final FrameLayout container;
  public final ZBottomSheetHouse modalSheet;
  public final ZUKButton ukButton;
  public final ZCircularImageView circularImageView;
  
  /**
   * Parameters are assigned in the same order they arrive. Several share a type (four EditText and
   * three ZEditTextFinal, for example), so swapping two still compiles but binds the wrong view.
   */
  public AddressFormBinding(Object paramObject, View paramView, EditText paramAddressEditText, EditText paramEmailEditText, ZButton paramCancelButton, ZButton paramSaveButton, ZEditTextFinal paramLoginZeditText, ZEditTextFinal paramMobileEditText, ZEditTextFinal paramPasswordEditText, EditText paramNameEditText, TextView paramMobileNumberLabel, ZButton paramActionButton, Spinner paramSpinner, NitroOverlay paramNitroOverlay, IsdEditText paramIsdPhoneEditText, ZTextView paramTextView6, View paramDividerView, TextView paramPasswordHelperTextView, FrameLayout paramContainer, ZBottomSheetHouse paramModalSheet, ZUKButton paramUkButton, ZCircularImageView paramCircularImageView)
  {
    // Four local field slots for observables used by the layout expressions.
    super(paramObject, paramView, 4);
    this.addressEditText = paramAddressEditText;
    this.emailEditText = paramEmailEditText;
    this.cancelButton = paramCancelButton;
    this.saveButton = paramSaveButton;
    this.loginZeditText = paramLoginZeditText;
    this.mobileEditText = paramMobileEditText;
    this.passwordEditText = paramPasswordEditText;
    this.nameEditText = paramNameEditText;
    this.mobileNumberLabel = paramMobileNumberLabel;
    this.actionButton = paramActionButton;
    this.spinner = paramSpinner;
    this.nitroOverlay = paramNitroOverlay;
    this.isdPhoneEditText = paramIsdPhoneEditText;
    this.textView6 = paramTextView6;
    this.dividerView = paramDividerView;
    this.passwordHelperTextView = paramPasswordHelperTextView;
    this.container = paramContainer;
    this.modalSheet = paramModalSheet;
    this.ukButton = paramUkButton;
    this.circularImageView = paramCircularImageView;
  }
  
  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setProfileViewModel(EditProfileViewModel paramEditProfileViewModel);
}
