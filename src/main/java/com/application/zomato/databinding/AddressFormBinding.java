/*
 * Declares the data-binding base for a profile editing form. It keeps final references to every
 * view in the layout: text inputs for name, dates, handle, city and description; email and phone
 * rows with their edit buttons; a gender spinner; an overlay; a bottom sheet; and the profile
 * photo controls. It also holds the EditProfileViewModel variable. The views arrive once through
 * the constructor, so they cannot be swapped later, while the view model variable is left to the
 * abstract setViewModel that a concrete subclass implements.
 */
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

public abstract class AddressFormBinding
  extends ViewDataBinding
{
  /**
   * Not final, and the constructor leaves it null, so any code reading it before a view model is
   * bound has to cope with null.
   */
  public EditProfileViewModel mViewModel;
  public final EditText anniversary;
  public final EditText birthdate;
  public final ZButton editPhoneButton;
  public final ZButton saveButton;
  public final ZEditTextFinal handle;
  public final ZEditTextFinal editCity;
  public final ZEditTextFinal description;
  public final EditText name;
  public final TextView email;
  public final ZButton editEmailButton;
  public final Spinner genderSelect;
  public final NitroOverlay overlay;
  public final IsdEditText isdPhoneEditText;
  public final ZTextView isdCode;
  public final View dividerView;
  public final TextView phone;
  public final FrameLayout container;
  public final ZBottomSheetHouse bottomSheet;
  public final ZUKButton changePhotoButton;
  public final ZCircularImageView profileImage;
  
  /**
   * Takes the binding component and root view first, then one already-inflated view per field in
   * the same order as the field declarations. Each view is stored as given, with no null check.
   */
  public AddressFormBinding(Object paramObject, View paramView, EditText paramAnniversary, EditText paramBirthdate, ZButton paramEditPhoneButton, ZButton paramSaveButton, ZEditTextFinal paramHandle, ZEditTextFinal paramEditCity, ZEditTextFinal paramDescription, EditText paramName, TextView paramEmail, ZButton paramEditEmailButton, Spinner paramGenderSelect, NitroOverlay paramOverlay, IsdEditText paramIsdPhoneEditText, ZTextView paramIsdCode, View paramDividerView, TextView paramPhone, FrameLayout paramContainer, ZBottomSheetHouse paramBottomSheet, ZUKButton paramChangePhotoButton, ZCircularImageView paramProfileImage)
  {
    // The 4 is the count of observable local fields handed to ViewDataBinding, which sizes its
    // slots for change-listener registrations.
    super(paramObject, paramView, 4);
    this.anniversary = paramAnniversary;
    this.birthdate = paramBirthdate;
    this.editPhoneButton = paramEditPhoneButton;
    this.saveButton = paramSaveButton;
    this.handle = paramHandle;
    this.editCity = paramEditCity;
    this.description = paramDescription;
    this.name = paramName;
    this.email = paramEmail;
    this.editEmailButton = paramEditEmailButton;
    this.genderSelect = paramGenderSelect;
    this.overlay = paramOverlay;
    this.isdPhoneEditText = paramIsdPhoneEditText;
    this.isdCode = paramIsdCode;
    this.dividerView = paramDividerView;
    this.phone = paramPhone;
    this.container = paramContainer;
    this.bottomSheet = paramBottomSheet;
    this.changePhotoButton = paramChangePhotoButton;
    this.profileImage = paramProfileImage;
  }
  
  public abstract void setViewModel(EditProfileViewModel paramEditProfileViewModel);
}
