/*
 * Binds the edit-profile screen's views to an EditProfileViewModel with AndroidX data binding, and
 * holds the click listeners that act on that screen. The constructor maps the inflated layout into
 * view references and calls invalidateAll to schedule the first bind. setViewModel and the
 * onChange handlers record what changed as bits in mDirtyFlags. executeBindings takes a snapshot
 * of those bits, clears them, reads only the view-model values whose bits are set and pushes them
 * into the views. The four listener objects are reused across passes and receive the current view
 * model in their value field; each casts the model's view to EditProfileActivity and either starts
 * another activity or sends the profile update.
 */
package com.application.zomato.databinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.application.zomato.phoneverification.view.PhoneVerificationActivity;
import com.application.zomato.tracking.TrackingHelper;
import com.application.zomato.upload.ServiceResponseCallback;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.DescriptionTextWatcher;
import com.application.zomato.user.EditPhotoSheetRunnable;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.EditProfileController;
import com.application.zomato.user.EditProfileViewModel;
import com.application.zomato.user.HandleTextWatcher;
import com.application.zomato.user.network.EditProfileData;
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.AnalyticsEvent;
import com.library.zomato.ordering.api.OrderingApi;
import com.library.zomato.ordering.location.model.Option;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource;
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.mvvm.util.ImageBindingUtils;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

import java.util.HashMap;

/**
 * Adds no view fields of its own except rootLayout; every other view is passed up to
 * AddressFormBinding's constructor, and this class supplies the binding logic that fills those
 * views.
 */
public final class EditProfileBinding extends AddressFormBinding {

    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the bindings
     * array. Those slots run from 14 to 34, so the array needs 35 entries; slots 0 to 13 hold the
     * views whose layout tags carry binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // It is filled once in the static initializer and then only read by mapBindings, so every
        // instance shares the same mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.zomato.R.id.root_bottom_sheet_layout, 14);
        sViewsWithIds.put(com.application.zomato.R.id.root_container, 15);
        sViewsWithIds.put(com.application.zomato.R.id.phone_number_layout, 16);
        sViewsWithIds.put(com.application.zomato.R.id.edit_city, 17);
        sViewsWithIds.put(com.application.zomato.R.id.name_layout, 18);
        sViewsWithIds.put(com.application.zomato.R.id.mobile_layout, 19);
        sViewsWithIds.put(com.application.zomato.R.id.phone_country_code, 20);
        sViewsWithIds.put(com.application.zomato.R.id.country_code_separator, 21);
        sViewsWithIds.put(com.application.zomato.R.id.email_layout, 22);
        sViewsWithIds.put(com.application.zomato.R.id.birthday_layout, 23);
        sViewsWithIds.put(com.application.zomato.R.id.birthdayHeader, 24);
        sViewsWithIds.put(com.application.zomato.R.id.birthdate, 25);
        sViewsWithIds.put(com.application.zomato.R.id.birthday_footer, 26);
        sViewsWithIds.put(com.application.zomato.R.id.anniversary_layout, 27);
        sViewsWithIds.put(com.application.zomato.R.id.anniversaryHeader, 28);
        sViewsWithIds.put(com.application.zomato.R.id.anniversary, 29);
        sViewsWithIds.put(com.application.zomato.R.id.anniversary_footer, 30);
        sViewsWithIds.put(com.application.zomato.R.id.gender_layout, 31);
        sViewsWithIds.put(com.application.zomato.R.id.genderHeader, 32);
        sViewsWithIds.put(com.application.zomato.R.id.gender_select, 33);
        sViewsWithIds.put(com.application.zomato.R.id.progressBar, 34);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public PhotoClickListener mViewModelOnPhotoClickedAndroidViewViewOnClickListener;
    public SaveClickListener mViewModelSaveAndroidViewViewOnClickListener;
    public PhoneClickListener mViewModelValidatePhoneAndroidViewViewOnClickListener;
    public EmailClickListener mViewModelValidateEmailAndroidViewViewOnClickListener;
    /**
     * Bit set of pending updates, laid out as in the flag mapping at the end of the class; it is
     * read and written only inside synchronized(this). It starts at -1 (all bits set), but the
     * constructor's invalidateAll replaces that with 0x1000 before any bind runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns a 35-slot array in which tagged views sit at
     * their tag index and the views listed in sViewsWithIds sit at their mapped index; the private
     * constructor then reads from that array.
     */
    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    /**
     * The casts have to match the view types in the layout at each index, or construction fails
     * with a ClassCastException.
     */
    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[25]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[8]
            , (com.zomato.ui.android.nitro.editText.ZEditTextFinal) bindings[2]
            , (com.zomato.ui.android.nitro.editText.ZEditTextFinal) bindings[17]
            , (com.zomato.ui.android.nitro.editText.ZEditTextFinal) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[11]
            , (android.widget.Spinner) bindings[33]
            , (com.zomato.ui.android.overlay.NitroOverlay) bindings[13]
            , (com.zomato.ui.android.nitro.editText.IsdEditText) bindings[20]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[34]
            , (com.zomato.ui.android.collectionViews.ZBottomSheetHouse) bindings[14]
            , (com.zomato.ui.atomiclib.atom.ZUKButton) bindings[12]
            , (com.zomato.ui.atomiclib.atom.ZCircularImageView) bindings[3]
            );
        // Clears the data-binding tags that mapBindings used to find these views, so the tags do
        // not remain on the views after binding.
        this.changePhotoButton.setTag(null);
        this.editPhoneButton.setTag(null);
        this.description.setTag(null);
        this.handle.setTag(null);
        this.name.setTag(null);
        this.email.setTag(null);
        this.editEmailButton.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Slot 9 is the one view this class keeps in its own field; it later receives the email
        // click listener.
        this.rootLayout = (android.widget.LinearLayout) bindings[9];
        this.rootLayout.setTag(null);
        this.overlay.setTag(null);
        this.isdCode.setTag(null);
        this.phone.setTag(null);
        this.saveButton.setTag(null);
        this.profileImage.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll must come last, once
        // every field is assigned, because the rebind it requests reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero bit means a change is still waiting for executeBindings, which is the only
        // method that clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true only for ids 230 and 759, and only 759 reaches setViewModel; any other id
        // returns false so the caller can tell that the binding has no such variable.
        boolean variableSet = true;
        if (230 == variableId) {
            PageHeaderViewModel pageHeader = (PageHeaderViewModel) variable;
        }
        else if (759 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(EditProfileViewModel ViewModel) {
        // updateRegistration with local id 3 makes this binding observe the view model, and
        // onFieldChange routes that id to onChangeViewModel. Bit 0x8 is part of every view-model
        // mask in executeBindings, so a new model refreshes every field read from it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration or
        // updateLiveDataRegistration: 0 is the overlay LiveData, 2 the save-enabled LiveData, 3
        // the view model. A true result means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayLiveData((LiveData<?>) object, fieldId);
            case 1 :
                return onChangePageHeader((PageHeaderViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelSaveEnabledLiveData((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModel((EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayLiveData(LiveData<?> ViewModelOverlayLiveData, int fieldId) {
        // Field id 0 here means the LiveData's value changed. Setting bit 0x1 makes the next pass
        // read the overlay value again and call overlay.setItem.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageHeader(PageHeaderViewModel PageHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabledLiveData(LiveData<?> ViewModelSaveEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EditProfileViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model was announced as changed, so bit 0x8 is set and every
        // view-model-dependent view is refreshed; the other ids below refresh a single bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 700) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 747) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 409) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock before any work is done. A change that
        // arrives while views are being updated sets fresh bits for the next pass instead of being
        // lost. All reads below use the dirtyFlags snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditProfileViewModel viewModel = mViewModel;
        String viewModelEmail = null;
        String viewModelDescription = null;
        PhotoClickListener viewModelOnPhotoClickedAndroidViewViewOnClickListener = null;
        HandleTextWatcher viewModelHandleTextWatcher = null;
        SaveClickListener viewModelSaveAndroidViewViewOnClickListener = null;
        PhoneClickListener viewModelValidatePhoneAndroidViewViewOnClickListener = null;
        EmailClickListener viewModelValidateEmailAndroidViewViewOnClickListener = null;
        String viewModelHandle = null;
        DescriptionTextWatcher viewModelDescriptionTextWatcher = null;
        String viewModelProfileImageUrl = null;
        boolean viewModelSaveEnabledLiveDataGetValue = false;
        String viewModelCountryCodeSecond = null;
        String viewModelName = null;
        boolean viewModelHandleEditable = false;
        NitroOverlayData viewModelOverlayLiveDataGetValue = null;
        String viewModelPhone = null;

        // 0x1ffd covers bits 0 through 12 except 0x2, the page-header bit; no value read below
        // depends on that bit.
        if ((dirtyFlags & 0x1ffdL) != 0) {

            // Each mask combines the field's own bit with 0x8 (new model) and 0x1000 (invalidate
            // all). For example, 0x1808 is 0x1000 | 0x800 | 0x8, so email is read on a full
            // refresh, on a new model, or when only email changed.
            if ((dirtyFlags & 0x1808L) != 0 && viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.email;
            }
            if ((dirtyFlags & 0x1048L) != 0 && viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.description;
            }
            // Text watchers are created fresh for the model. Click listeners are created once,
            // cached in the m fields and only have their value swapped, so the views keep the same
            // listener objects across passes.
            if ((dirtyFlags & 0x1008L) != 0 && viewModel != null) {
                viewModelDescriptionTextWatcher = new DescriptionTextWatcher(viewModel);
                viewModelOnPhotoClickedAndroidViewViewOnClickListener = mViewModelOnPhotoClickedAndroidViewViewOnClickListener;
                if (viewModelOnPhotoClickedAndroidViewViewOnClickListener == null) {
                    viewModelOnPhotoClickedAndroidViewViewOnClickListener = new PhotoClickListener();
                    mViewModelOnPhotoClickedAndroidViewViewOnClickListener = viewModelOnPhotoClickedAndroidViewViewOnClickListener;
                }
                viewModelOnPhotoClickedAndroidViewViewOnClickListener.value = viewModel;
                viewModelHandleTextWatcher = new HandleTextWatcher(viewModel);
                viewModelSaveAndroidViewViewOnClickListener = mViewModelSaveAndroidViewViewOnClickListener;
                if (viewModelSaveAndroidViewViewOnClickListener == null) {
                    viewModelSaveAndroidViewViewOnClickListener = new SaveClickListener();
                    mViewModelSaveAndroidViewViewOnClickListener = viewModelSaveAndroidViewViewOnClickListener;
                }
                viewModelSaveAndroidViewViewOnClickListener.value = viewModel;
                viewModelValidatePhoneAndroidViewViewOnClickListener = mViewModelValidatePhoneAndroidViewViewOnClickListener;
                if (viewModelValidatePhoneAndroidViewViewOnClickListener == null) {
                    viewModelValidatePhoneAndroidViewViewOnClickListener = new PhoneClickListener();
                    mViewModelValidatePhoneAndroidViewViewOnClickListener = viewModelValidatePhoneAndroidViewViewOnClickListener;
                }
                viewModelValidatePhoneAndroidViewViewOnClickListener.value = viewModel;
                viewModelValidateEmailAndroidViewViewOnClickListener = mViewModelValidateEmailAndroidViewViewOnClickListener;
                if (viewModelValidateEmailAndroidViewViewOnClickListener == null) {
                    viewModelValidateEmailAndroidViewViewOnClickListener = new EmailClickListener();
                    mViewModelValidateEmailAndroidViewViewOnClickListener = viewModelValidateEmailAndroidViewViewOnClickListener;
                }
                viewModelValidateEmailAndroidViewViewOnClickListener.value = viewModel;
            }
            // The value is read from handleEmpty; it later decides whether the handle field is
            // enabled or greyed out.
            if ((dirtyFlags & 0x1028L) != 0 && viewModel != null) {
                // read viewModel.handleEditable
                viewModelHandleEditable = viewModel.handleEmpty;
            }
            // The overlay LiveData is re-registered on a full refresh, on a new model, or when its
            // own value changed. With a null model, registering null drops any earlier LiveData
            // observation.
            if ((dirtyFlags & 0x1009L) != 0) {
                LiveData<?> viewModelOverlayLiveData = null;
                if (viewModel != null) {
                    // read viewModel.overlayLiveData
                    viewModelOverlayLiveData = viewModel.overlayData;
                }
                // Registering under local id 0 is what makes a later setValue on this LiveData
                // reach onChangeViewModelOverlayLiveData.
                updateLiveDataRegistration(0, viewModelOverlayLiveData);

                if (viewModelOverlayLiveData != null) {
                    // read viewModel.overlayLiveData.getValue()
                    viewModelOverlayLiveDataGetValue = (NitroOverlayData) viewModelOverlayLiveData.getValue();
                }
            }
            // countryIdAndIsd is a Pair; its second element is the ISD text shown in isdCode, and
            // its first element is used as an Integer country id in PhoneClickListener.
            if ((dirtyFlags & 0x1208L) != 0) {
                Pair viewModelCountryCode = null;
                if (viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.countryIdAndIsd;
                }
                if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.second
                    viewModelCountryCodeSecond = (String) viewModelCountryCode.second;
                }
            }
            if ((dirtyFlags & 0x100cL) != 0) {
                LiveData<?> viewModelSaveEnabledLiveData = null;
                if (viewModel != null) {
                    // read viewModel.saveEnabledLiveData
                    viewModelSaveEnabledLiveData = viewModel.hasChanges;
                }
                // safeUnbox turns a null Boolean (no model, no LiveData or no value yet) into
                // false, so in those cases the save button ends up disabled.
                updateLiveDataRegistration(2, viewModelSaveEnabledLiveData);

                // read viewModel.saveEnabledLiveData.getValue()
                viewModelSaveEnabledLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelSaveEnabledLiveData != null
                        ? (Boolean) viewModelSaveEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1018L) != 0 && viewModel != null) {
                // read viewModel.handle
                viewModelHandle = viewModel.handle;
            }
            if ((dirtyFlags & 0x1408L) != 0 && viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.phone;
            }
            if ((dirtyFlags & 0x1108L) != 0 && viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.name;
            }
            if ((dirtyFlags & 0x1088L) != 0 && viewModel != null) {
                // read viewModel.profileImageUrl
                viewModelProfileImageUrl = viewModel.image;
            }
        }
        // The email listener goes on three views (email, editEmailButton, rootLayout), and the
        // phone listener on both phone and editPhoneButton, so tapping either view of a pair does
        // the same thing.
        if ((dirtyFlags & 0x1008L) != 0) {
            // api target 1

            this.changePhotoButton.setOnClickListener(viewModelOnPhotoClickedAndroidViewViewOnClickListener);
            this.editPhoneButton.setOnClickListener(viewModelValidatePhoneAndroidViewViewOnClickListener);
            this.description.setTextWatcher(viewModelDescriptionTextWatcher);
            this.handle.setTextWatcher(viewModelHandleTextWatcher);
            this.email.setOnClickListener(viewModelValidateEmailAndroidViewViewOnClickListener);
            this.editEmailButton.setOnClickListener(viewModelValidateEmailAndroidViewViewOnClickListener);
            this.rootLayout.setOnClickListener(viewModelValidateEmailAndroidViewViewOnClickListener);
            this.phone.setOnClickListener(viewModelValidatePhoneAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(viewModelSaveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1048L) != 0) {
            // api target 1

            this.description.setText(viewModelDescription);
        }
        if ((dirtyFlags & 0x1018L) != 0) {
            // api target 1

            this.handle.setText(viewModelHandle);
        }
        // When enabled, the handle field becomes focusable with the normal text color. Otherwise
        // it loses focus, is disabled and is greyed, so the user cannot type in it.
        if ((dirtyFlags & 0x1028L) != 0) {
            // api target 1

            ZEditTextFinal handleEditText = this.handle;
            if (viewModelHandleEditable) {
                handleEditText.finalHolder.etFinal.setFocusable(true);
                handleEditText.finalHolder.etFinal.setEnabled(true);
                handleEditText.finalHolder.etFinal.setTextColor(ResourceHelper.getColor(R.color.z_text_color));
            } else {
                handleEditText.finalHolder.etFinal.setFocusable(false);
                handleEditText.disable();
                handleEditText.finalHolder.etFinal.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
            }
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.email, viewModelEmail);
        }
        // The value can be null when the model or its LiveData is missing or has not emitted yet;
        // it is passed to setItem as it is.
        if ((dirtyFlags & 0x1009L) != 0) {
            // api target 1

            this.overlay.setItem(viewModelOverlayLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            // api target 1

            this.isdCode.setText(viewModelCountryCodeSecond);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.phone, viewModelPhone);
        }
        // Only this step uses the save-enabled value, so bit 0x4 affects nothing but the save
        // button.
        if ((dirtyFlags & 0x100cL) != 0) {
            // api target 1

            this.saveButton.setEnabled(viewModelSaveEnabledLiveDataGetValue);
        }
        // A null URL is passed through when no model is set; loadImage receives the profile image
        // view, the URL and a true flag.
        if ((dirtyFlags & 0x1088L) != 0) {
            // api target 1

            ImageBindingUtils.loadImage(this.profileImage, viewModelProfileImageUrl, true);
        }
    }

    // Opens the two-factor flow for editing the email.
    public static final class EmailClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings to the current view model before the listener is attached;
         * onClick assumes it is non-null.
         */
        public EditProfileViewModel value;

        @Override
        public final void onClick(View view) {
            // The view-model's view must be an EditProfileActivity, or the cast throws.
            EditProfileActivity activity = (EditProfileActivity) value.view;
            EditProfileData editProfileData = activity.viewModel.profileData;
            // Without profile data the tap does nothing at all, not even tracking.
            if (editProfileData != null) {
                Intent intent = new Intent(activity, Profile2FAActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("entity_type", "email");
                bundle.putSerializable("user_data", editProfileData);
                intent.putExtras(bundle);
                // The request code 4105 is how the activity's result handler tells this two-factor
                // result apart from other started activities.
                activity.startActivityForResult(intent, 4105);
                // The tracking label depends on the email field's current text: empty gives
                // "add_email", anything else gives "edit_email".
                JumboLogger.trackEvent("edit_email_tapped", "edit_profile_page",
                        TextUtils.isEmpty(activity.binding.email.getText().toString()) ? "add_email" : "edit_email", "", "button_tap");
            }
        }
    }

    // Opens the two-factor flow when profile data exists, otherwise phone verification.
    public static final class PhoneClickListener implements View.OnClickListener {
        public EditProfileViewModel value;

        @Override
        public final void onClick(View view) {
            // One Bundle serves both branches; its keys differ with the path taken.
            EditProfileActivity activity = (EditProfileActivity) value.view;
            Bundle bundle = new Bundle();
            EditProfileData editProfileData = activity.viewModel.profileData;
            // Profile data present means the two-factor flow, with the same request code as the
            // email flow. Profile data absent means plain phone verification under request code
            // 2020.
            if (editProfileData != null) {
                Intent intent = new Intent(activity, Profile2FAActivity.class);
                bundle.putString("entity_type", "phone");
                bundle.putSerializable("user_data", editProfileData);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 4105);
                JumboLogger.trackEvent("edit_phone_number_tapped", "edit_profile_page",
                        TextUtils.isEmpty(activity.binding.phone.getText().toString()) ? "add_phone" : "edit_phone", "", "button_tap");
            } else {
                Intent intent = new Intent(activity, PhoneVerificationActivity.class);
                // The number passed on is whatever the phone field currently shows, not the view
                // model's stored phone.
                bundle.putString("PHONE_NUMBER_BUNDLE_KEY", activity.binding.phone.getText().toString());
                EditProfileViewModel activityViewModel = activity.viewModel;
                Pair countryCode;
                String isd;
                // A null model or Pair yields "" here. The next statement strips a leading "+"
                // only when something follows it, e.g. "+44" becomes "44", while "+", "44" or null
                // become "".
                if (activityViewModel != null && (countryCode = activityViewModel.countryIdAndIsd) != null) {
                    isd = (String) countryCode.second;
                } else {
                    isd = "";
                }
                // ISD code without the leading "+"
                bundle.putString("PHONE_NUMBER_ISD_BUNDLE_KEY",
                        isd != null && isd.startsWith("+") && isd.length() > 1
                        ? isd.substring(1, isd.length()) : "");
                EditProfileViewModel currentViewModel = activity.viewModel;
                Pair currentCountryCode;
                int countryId;
                // Falls back to country id 0 when the model or its Pair is missing; the unboxing
                // cast assumes the first element is a non-null Integer.
                if (currentViewModel != null && (currentCountryCode = currentViewModel.countryIdAndIsd) != null) {
                    countryId = (Integer) currentCountryCode.first;
                } else {
                    countryId = 0;
                }
                bundle.putInt("COUNTRY_ID_BUNDLE_KEY", countryId);
                bundle.putInt("VERIFICATION_TYPE_KEY", 2);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 2020);
                // Logs the model's ISD code and the typed phone number as the event fields.
                TrackingHelper.logEvent("edit_phone_number_tapped", activity.viewModel.countryIsdCode,
                        activity.binding.phone.getText().toString(), "", "", "", "");
            }
        }
    }

    // Validates the form and sends the profile update, or closes when nothing has to be saved.
    public static final class SaveClickListener implements View.OnClickListener {
        public EditProfileViewModel value;

        @Override
        public final void onClick(View view) {
            // Validation uses the text in the activity's views, not the model fields; the model
            // fields are used only to decide whether anything changed.
            EditProfileViewModel viewModel = value;
            EditProfileActivity activity = (EditProfileActivity) viewModel.view;
            // Hiding the keyboard may throw, so the exception is logged and the save goes on.
            try {
                KeyboardPaddingHelper.hideKeyboardForActivity(activity);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            String errorMessage;
            boolean isValid;
            // Trimmed name rules: empty gives the blank-name message, 3 or more characters is
            // valid, and 1 or 2 characters give the minimum-length message formatted with 3. For
            // example, "Al" fails with length 2.
            if (TextUtils.isEmpty(((EditProfileActivity) viewModel.view).binding.name.getText().toString().trim())) {
                errorMessage = ResourceHelper.getString(R.string.name_cant_blank);
                isValid = false;
            } else if (((EditProfileActivity) viewModel.view).binding.name.getText().toString().trim().length() >= 3) {
                errorMessage = "";
                isValid = true;
            } else {
                errorMessage = String.format(ResourceHelper.getString(R.string.name_min_length), Integer.valueOf(3));
                isValid = false;
            }
            // An empty phone is allowed; only 1 to 4 trimmed characters fail. Such a failure also
            // clears an earlier valid result.
            int phoneLength = ((EditProfileActivity) viewModel.view).binding.phone.getText().toString().trim().length();
            if (phoneLength > 0 && phoneLength < 5) {
                errorMessage = ResourceHelper.getString(R.string.invalid_number);
                isValid = false;
            }
            // An email equal to the placeholder string is treated like an empty one and skips the
            // pattern check.
            String emailText = ((EditProfileActivity) viewModel.view).binding.email.getText().toString().trim();
            String emailPlaceholder = ResourceHelper.getString(R.string.email);
            if (emailText.length() > 0 && !emailPlaceholder.equals(emailText) && !Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                errorMessage = ResourceHelper.getString(R.string.invalid_email);
                isValid = false;
            }
            // Later checks overwrite errorMessage, so only the last failing check's message is
            // shown. For example, the name "Al" with the phone "123" shows only the invalid-number
            // toast, and isValid stays false.
            if (!errorMessage.isEmpty()) {
                Toast.makeText(((EditProfileActivity) viewModel.view).getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
            if (isValid) {
                EditProfileActivity editActivity = (EditProfileActivity) viewModel.view;
                // Because && binds tighter than ||, the save is skipped when hasChanges is not
                // TRUE, or when all five field comparisons hold at once. A null hasChanges value
                // counts as no changes.
                boolean skipSave = !Boolean.TRUE.equals(editActivity.viewModel.hasChanges.getValue())
                        || editActivity.binding.name.getText().equals(editActivity.viewModel.name)
                        && editActivity.binding.phone.getText().equals(editActivity.viewModel.phone)
                        && editActivity.binding.birthdate.getText().equals(editActivity.viewModel.birthday)
                        && editActivity.binding.anniversary.getText().equals(editActivity.viewModel.anniversary)
                        && editActivity.binding.genderSelect.toString().equals(editActivity.viewModel.gender);
                // If the save is skipped, the screen just closes through onBackPressed; no request
                // is sent.
                if (!skipSave) {
                    EditProfileActivity saveActivity = (EditProfileActivity) viewModel.view;
                    // Makes the binding's container view visible before the request is built and
                    // sent.
                    saveActivity.binding.container.setVisibility(View.VISIBLE);
                    // The builder receives the name and handle text; city, phone, email and bio
                    // are set on it below, and the EditProfileData constructor reads them from it.
                    EditProfileData.EditProfileDataBuilder builder = new EditProfileData.EditProfileDataBuilder(saveActivity.binding.name.getText().toString(),
                            saveActivity.binding.handle.getText());
                    builder.city = saveActivity.binding.editCity.getText();
                    // The builder has no birthday, anniversary or gender text: they are kept here.
                    String editedBirthday = saveActivity.binding.birthdate.getText().toString();
                    String editedAnniversary = saveActivity.binding.anniversary.getText().toString();
                    Object selectedGender = saveActivity.binding.genderSelect.getSelectedItem();
                    String editedGender = selectedGender != null ? selectedGender.toString() : "";
                    builder.phone = saveActivity.binding.phone.getText().toString();
                    builder.email = saveActivity.binding.email.getText().toString();
                    builder.bio = saveActivity.binding.description.getText();
                    EditProfileData data = new EditProfileData(builder);
                    EditProfileController controller = viewModel.controller;
                    // Copies the edited values into the controller's profile data in place.
                    // Birthday, anniversary and gender text are written only when their section
                    // exists, so a missing section keeps no value.
                    controller.profileResource.data.setName(data.getName());
                    controller.profileResource.data.setHandle(data.getHandle());
                    String birthdayText = editedBirthday;
                    if (controller.profileResource.data.getBirthdaySection() != null) {
                        controller.profileResource.data.getBirthdaySection().setText(birthdayText);
                    }
                    String anniversaryText = editedAnniversary;
                    if (controller.profileResource.data.getAnniversarySection() != null) {
                        controller.profileResource.data.getAnniversarySection().setText(anniversaryText);
                    }
                    String genderText = editedGender;
                    if (controller.profileResource.data.getGenderSection() != null) {
                        controller.profileResource.data.getGenderSection().setText(genderText);
                    }
                    controller.profileResource.data.setCity(data.getCity());
                    controller.profileResource.data.setDescription(data.getDescription());
                    controller.profileResource.data.setPhone(data.getPhone());
                    controller.profileResource.data.setEmail(data.getEmail());
                    controller.profileResource.data.setCityId(viewModel.cityId);
                    // These preferences are written before the network call is made, whatever its
                    // outcome.
                    SharedPrefs.putString("username", data.getName());
                    SharedPrefs.putBoolean("is_profile_update_called", true);

                    // The request values are read back from the controller's data, so they reflect
                    // the copies just made rather than the raw field text.
                    String userName = controller.profileResource.data.getName();
                    String birthday = controller.profileResource.data.getBirthdaySection() != null
                            && controller.profileResource.data.getBirthdaySection().getText() != null
                            ? controller.profileResource.data.getBirthdaySection().getText() : "";
                    String anniversary = controller.profileResource.data.getAnniversarySection() != null
                            && controller.profileResource.data.getAnniversarySection().getText() != null
                            ? controller.profileResource.data.getAnniversarySection().getText() : "";
                    // id of the gender option whose text matches the selected gender
                    String genderId = "";
                    // Gender is sent as the id of the first option whose text equals the stored
                    // gender. With no section, no options or no match, genderId stays "" and
                    // gender is left out of the request.
                    if (controller.profileResource.data.getGenderSection() != null
                            && controller.profileResource.data.getGenderSection().getOptions() != null) {
                        for (Option option : controller.profileResource.data.getGenderSection().getOptions()) {
                            if (controller.profileResource.data.getGender().equals(option.getText())) {
                                genderId = option.getId();
                                break;
                            }
                        }
                    }
                    String phone = controller.profileResource.data.getPhone();
                    String email = controller.profileResource.data.getEmail();
                    // The hints are used to tell a real date from placeholder text left in the
                    // birthday and anniversary fields.
                    String birthdayHint = controller.profileResource.data.getBirthdaySection() != null
                            && controller.profileResource.data.getBirthdaySection().getHint() != null
                            ? controller.profileResource.data.getBirthdaySection().getHint() : "";
                    String anniversaryHint;
                    if (controller.profileResource.data.getAnniversarySection() != null
                            && controller.profileResource.data.getAnniversarySection().getHint() != null) {
                        anniversaryHint = controller.profileResource.data.getAnniversarySection().getHint();
                    } else {
                        anniversaryHint = "";
                    }
                    // Only non-empty values become parameters, so a cleared field is left out of
                    // the request rather than sent as empty.
                    HashMap<String, String> params = new HashMap<>();
                    if (!"".equals(userName)) {
                        params.put(UploadManager.nameKey, userName);
                    }
                    // A birthday equal to its section's hint counts as not entered and is not
                    // sent; the anniversary check below works the same way with its own hint.
                    if (!"".equals(birthday) && !birthdayHint.equals(birthday)) {
                        params.put(UploadManager.birthdayKey, birthday);
                    }
                    if (!"".equals(anniversary) && !anniversary.equals(anniversaryHint)) {
                        params.put(UploadManager.anniversaryKey, anniversary);
                    }
                    if (!"".equals(genderId)) {
                        params.put(UploadManager.genderKey, genderId);
                    }
                    if (!"".equals(phone)) {
                        params.put(UploadManager.phoneKey, phone);
                    }
                    if (!"".equals(email)) {
                        params.put(UploadManager.emailKey, email);
                    }
                    // Locale parameters travel as a separate map next to the profile fields.
                    HashMap defaultParams = NetworkUtils.getLocaleParams();
                    // The call is enqueued asynchronously; ServiceResponseCallback receives the
                    // same six values that were sent.
                    RetrofitHelper.createRetrofitService(OrderingApi.class, "Zomato").updateProfile(params, defaultParams)
                            .enqueue(new ServiceResponseCallback(userName, birthday, anniversary, genderId, phone, email));
                } else {
                    ((EditProfileActivity) viewModel.view).onBackPressed();
                }
            }
        }
    }

    // Picks a new photo when there is none, otherwise shows the photo options.
    public static final class PhotoClickListener implements View.OnClickListener {
        public EditProfileViewModel value;

        @Override
        public final void onClick(View view) {
            // Chooses between adding a photo and the photo-options sheet, based on whether the
            // controller's profile data has an image.
            EditProfileViewModel viewModel = value;
            // With no image, the label is add_photo, which matches itself, so media selection
            // opens. With an image, the label is edit_photo, and the sheet path runs unless that
            // string equals add_photo ignoring case.
            if ((viewModel.controller.profileResource.data.getImage() != null ? ResourceHelper.getString(R.string.edit_photo)
                    : ResourceHelper.getString(R.string.add_photo))
                    .equalsIgnoreCase(ResourceHelper.getString(R.string.add_photo))) {
                // Sends the add-photo tap event before the media picker opens.
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
                builder.eventName = "profile_change_photo";
                builder.source = "edit_profile";
                builder.action = "tapped_add_profile_photo";
                builder.extra = "";
                builder.eventType = "button_tap";
                builder.send();
                // The picker opens with the edit-profile source, and its result returns to the
                // activity under request code 850.
                EditProfileActivity activity = (EditProfileActivity) viewModel.view;
                Intent intent = new Intent(activity, SelectMediaActivity.class);
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE);
                activity.startActivityForResult(intent, 850);
            } else {
                EditProfileActivity activity = (EditProfileActivity) viewModel.view;
                // Hiding the keyboard may throw; it is logged so the sheet is still shown.
                try {
                    KeyboardPaddingHelper.hideKeyboardForActivity(activity);
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
                try {
                    // The sheet is posted 200 ms later on the Handler of the clicking thread,
                    // after the keyboard hide was started. Any exception from posting is logged
                    // rather than thrown from the click.
                    new Handler().postDelayed(new EditPhotoSheetRunnable(activity), 200L);
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.overlayLiveData
        flag 1 (0x2L): page header
        flag 2 (0x4L): viewModel.saveEnabledLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.handle
        flag 5 (0x20L): viewModel.handleEditable
        flag 6 (0x40L): viewModel.description
        flag 7 (0x80L): viewModel.profileImageUrl
        flag 8 (0x100L): viewModel.name
        flag 9 (0x200L): viewModel.countryCode
        flag 10 (0x400L): viewModel.phone
        flag 11 (0x800L): viewModel.email
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
