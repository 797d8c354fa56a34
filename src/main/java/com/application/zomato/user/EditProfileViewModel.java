/*
 * Holds the edit profile form as bindable fields, a LiveData change flag and overlay state, and
 * owns the controller that fills them. The constructor seeds every field with a default before
 * creating the controller, because the controller calls back into this object while it is built.
 * Text watchers and upload results update the change flag through setHasChanges. onDestroy
 * detaches the view and the controller, after which calls that use either of them fail.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.application.zomato.R;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.network.EditProfileData;
import com.application.zomato.user.profile.views.profile2fa.network.Profile2FAService;
import com.application.zomato.user.usermanager.UserFetcherImpl;
import com.application.zomato.user.usermanager.UserManager;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public final class EditProfileViewModel extends ViewModel implements EditProfileController.EditProfileCallback {
    public String anniversary;
    public String birthday;
    public int cityId;
    public int countryId;
    public String countryIsdCode;
    public Pair<Integer, String> countryIdAndIsd;
    public String description;
    public EditProfileController controller;
    public String email;
    public String gender;
    public String handle;
    public EditProfileView view;
    /**
     * Starts true to match the empty handle set in the constructor.
     */
    public boolean handleEmpty = true;
    public String image;
    public String city;
    public String phone;
    public EditProfileData profileData;
    public Profile2FAService profile2faApi;
    public String name;
    public MutableLiveData<Boolean> hasChanges = new MutableLiveData<>();
    public final MutableLiveData<NitroOverlayData> overlayData = new MutableLiveData<>();

    public EditProfileViewModel(EditProfileView view) {
        this.view = view;
        this.name = "";
        this.birthday = "";
        this.anniversary = "";
        this.gender = "";
        this.handle = "";
        this.description = "";
        this.phone = "";
        this.email = "";
        this.city = "";
        this.image = "";
        this.cityId = 0;
        // Country id 1 and +91 are the same fallbacks the controller uses when it resolves a
        // country.
        this.countryId = 1;
        this.countryIsdCode = "+91";
        this.countryIdAndIsd = new Pair(Integer.valueOf(this.countryId), this.countryIsdCode);
        this.controller =
                new EditProfileController(this, new UserFetcherImpl());
        ResourceHelper.getString(R.string.edit_profile);
        this.hasChanges.setValue(Boolean.FALSE);
        this.profile2faApi =
                ZomatoNetworkHelper.createService(Profile2FAService.class);
    }

    /**
     * Needs extras on the intent, or getString throws; it stores the thumb URL and the exists flag
     * in both this object and the controller's resource, refreshes the user, and marks the form
     * changed.
     */
    public final void onThumbResult(Intent intent) {
        Bundle extras = intent.getExtras();
        this.image = extras.getString("thumbUrl");
        this.controller.profileResource.data.setThumbUrl(this.image);
        notifyPropertyChanged(700);
        EditProfileController editProfileController = this.controller;
        UserManager.INSTANCE.getUser(new ProfileUpdateMapper(editProfileController));
        boolean thumbExists = extras.getBoolean("thumbExists");
        this.controller.profileResource.data.setThumbExists(thumbExists);
        notifyPropertyChanged(437);
        EditProfileView editProfileView = this.view;
        if (editProfileView != null) {
            intent.getStringExtra("message");
            EditProfileActivity editProfileActivity = (EditProfileActivity) editProfileView;
            editProfileActivity.binding.container.setVisibility(View.GONE);
            editProfileActivity.hasGenderPreset = true;
            editProfileActivity.genderChanged = true;
            editProfileActivity.viewModel.setHasChanges(true);
        }
    }

    /**
     * The label depends on the phone, not the image: a null or empty phone gives the add text,
     * anything else the change text.
     */
    public final String getPhotoButtonText() {
        int buttonTextRes;
        if (TextUtils.isEmpty(this.phone)) {
            buttonTextRes = R.string.add;
        } else {
            buttonTextRes = R.string.change;
        }
        return ResourceHelper.getString(buttonTextRes);
    }

    /**
     * Casts the view to EditProfileActivity with no null check, so it must run while a view is
     * attached.
     */
    public final void setCountryIdAndIsd(Pair<Integer, String> pair) {
        this.countryIdAndIsd = pair;
        notifyPropertyChanged(126);
        ((EditProfileActivity) this.view).binding.isdPhoneEditText.setCountry(pair.first.intValue(),
                pair.second, false);
    }

    /**
     * Sets the LiveData and also fires a property notification, so both LiveData observers and
     * data binding see the change.
     */
    public final void setHasChanges(boolean hasChanges) {
        this.hasChanges.setValue(hasChanges);
        notifyPropertyChanged(522);
    }

    /**
     * Clearing the callback and unregistering the listener stop later uploads and resources from
     * reaching a destroyed screen.
     */
    @Override
    public final void onDestroy() {
        this.view = null;
        EditProfileController editProfileController = this.controller;
        editProfileController.callback = null;
        UploadManager.unregisterListener(editProfileController);
        this.controller = null;
    }

    public interface EditProfileView {}
}
