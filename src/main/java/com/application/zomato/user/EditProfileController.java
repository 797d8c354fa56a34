/*
 * Builds the edit profile data from a user, wraps it in a resource and copies it field by field
 * into the view model, which is reached only by casting the callback to EditProfileViewModel. The
 * constructor registers with the upload manager, starts an asynchronous countries request and
 * applies a loading resource, in that order. A later SUCCESS resource fills the form, resolves the
 * country from the ISD code against the countries list and replaces the overlay. Upload results
 * then patch the same profile resource and view model. Once the view model clears the callback in
 * onDestroy, applyResource and the failure paths stop touching the view.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.application.zomato.data.User;
import com.application.zomato.data.UserProfileTour;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.cover.model.data.CoverPhoto;
import com.application.zomato.user.network.EditProfileData;
import com.application.zomato.user.usermanager.UserActionListener;
import com.application.zomato.user.usermanager.UserManager;
import com.zomato.android.zcommons.nocontentview.NoContentViewState;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.network.Resource;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.countrychooser.network.CountriesService;
import com.zomato.ui.android.helpers.Country;
import com.zomato.zdatakit.upload.UploadListener;

import unnamed.ViewBuilderUtils;

import java.util.ArrayList;
import java.util.List;

// Holds the profile resource of the edit profile screen and pushes its state into the view model.
// It also reacts to the results of handle, thumb and cover photo uploads.
public final class EditProfileController implements UploadListener {

  /**
   * Overwritten from the thumb upload's extras; Bundle.getString returns null when the key is
   * absent, so it can become null.
   */
  public String largeUrl = "";
  /**
   * Every use casts this to EditProfileViewModel, so any other implementation throws
   * ClassCastException; null means the screen is gone and view updates are skipped.
   */
  public EditProfileCallback callback;
  /**
   * The latest resource passed to applyResource; the view model and the cover upload branch
   * dereference its data directly.
   */
  public Resource<EditProfileData> profileResource;
  public final UserActionListener userFetcher;
  /**
   * Searched on SUCCESS to map an ISD code to a country id; while it is null or empty the lookup
   * falls back to id 1.
   */
  public List<Country> countries;

  public EditProfileController(EditProfileCallback callback, UserActionListener userFetcher) {
    this.callback = callback;
    // The upload manager keeps this controller as a listener until EditProfileViewModel.onDestroy
    // unregisters it.
    UploadManager.registerListener(this);
    this.userFetcher = userFetcher;

    CountriesService countries =
        RetrofitHelper.createRetrofitService(CountriesService.class, "Zomato");
    // The request is asynchronous, so a SUCCESS applied before countries is set resolves an
    // unknown country to the fallback id 1.
    countries.fetchCountriesFromUrl(CountriesService.baseUrl).enqueue(new CountriesResponseCallback(this));

    // Only the LOADING branch can run here, and it touches overlayData alone; SUCCESS would fail
    // at this point because the view model's controller field is assigned only after this
    // constructor returns.
    applyResource(Resource.Companion.loading(buildEditProfileData(null)));
  }

  /**
   * Null-valued strings become "", so a user with no phone yields phone ""; sections, ids, the
   * thumb flag and the tour object are copied as they are, and a null user gives empty name and
   * handle with every other field left at the builder's defaults.
   */
  public static EditProfileData buildEditProfileData(final User userData) {
    EditProfileData.EditProfileDataBuilder bd;
    if (userData != null) {
      bd = new EditProfileData.EditProfileDataBuilder(userData.get_name(), userData.getVanityUrl());
      bd.city = (userData.get_city() != null) ? userData.get_city() : "";
      bd.phone = (userData.getPhone() != null) ? userData.getPhone() : "";
      bd.email = (userData.getEmail() != null) ? userData.getEmail() : "";
      bd.image = (userData.getImageUrl() != null) ? userData.getImageUrl() : "";
      bd.birthdaySection = userData.getBirthdaySection();
      bd.anniversarySection = userData.getAnniversarySection();
      bd.genderSection = userData.getGenderSection();
      bd.profileSections =
          (userData.getProfileSections() != null) ? userData.getProfileSections() : new ArrayList<>();
      bd.bio = (userData.getBio() != null) ? userData.getBio() : "";
      bd.thumbExists = userData.isThumbExists();
      bd.thumbImage = (userData.get_thumb_image() != null) ? userData.get_thumb_image() : "";
      bd.cityId = userData.getCityId();
      bd.countryId = userData.getCountryId();
      bd.countryIsdCode = (userData.getCountryISDCode() != null) ? userData.getCountryISDCode() : "";

      // Set to the same value for every non-null user; the null-user path leaves it at the builder
      // default.
      bd.handleEditScreen = "Settings_page";

      bd.coverPhoto = (userData.getCoverPhoto() != null) ? userData.getCoverPhoto() : "";
      bd.tourObj = userData.getTourObj();
    } else {
      bd = new EditProfileData.EditProfileDataBuilder("", "");
    }
    return new EditProfileData(bd);
  }

  public void applyResource(final Resource<EditProfileData> resource) {
    // Stored even when there is no callback, so the latest state survives after the screen is
    // gone.
    profileResource = resource;

    EditProfileCallback currentCallback = callback;
    if (currentCallback != null) {
      EditProfileViewModel viewModel = (EditProfileViewModel) currentCallback;
      switch (resource.status) {
        case SUCCESS: {
          EditProfileData editProfileData = resource.data;
          viewModel.profileData = editProfileData;
          viewModel.name = editProfileData.getName();
          viewModel.notifyPropertyChanged(747);
          viewModel.handle = editProfileData.getHandle();
          viewModel.notifyPropertyChanged(228);
          viewModel.handleEmpty = TextUtils.isEmpty(viewModel.handle);
          viewModel.notifyPropertyChanged(170);
          viewModel.notifyPropertyChanged(229);
          viewModel.description = editProfileData.getDescription();
          viewModel.notifyPropertyChanged(145);
          viewModel.phone = editProfileData.getPhone();
          viewModel.notifyPropertyChanged(409);
          viewModel.email = editProfileData.getEmail();
          viewModel.notifyPropertyChanged(169);
          // Goes through viewModel.controller, which must be non-null, and writes the email back
          // into that controller's resource.
          viewModel.controller.profileResource.data.setEmail(viewModel.email);
          EditProfileController emailController = viewModel.controller;
          // A user refresh is requested here and again after the thumb URL is set, so one SUCCESS
          // starts two getUser calls.
          UserManager.INSTANCE.getUser(new ProfileUpdateMapper(emailController));
          if (editProfileData.getBirthdaySection() != null && editProfileData.getBirthdaySection().getText() != null) {
            viewModel.birthday = editProfileData.getBirthdaySection().getText();
          }
          if (editProfileData.getAnniversarySection() != null && editProfileData.getAnniversarySection().getText() != null) {
            viewModel.anniversary = editProfileData.getAnniversarySection().getText();
          }
          if (editProfileData.getGenderSection() != null && editProfileData.getGenderSection().getText() != null) {
            viewModel.gender = editProfileData.getGenderSection().getText();
          }
          String city = editProfileData.getCity();
          String currentCity = viewModel.city;
          // A change is flagged only when both the old and new city are non-null and differ, for
          // example "Pune" then "Goa"; the LiveData value is set back to false further down this
          // branch.
          if (currentCity != null && city != null) {
            viewModel.setHasChanges(!currentCity.equals(city));
          }
          viewModel.city = city;
          viewModel.notifyPropertyChanged(103);
          viewModel.image = editProfileData.getImage();
          viewModel.controller.profileResource.data.setThumbUrl(viewModel.image);
          viewModel.notifyPropertyChanged(700);
          EditProfileController thumbController = viewModel.controller;
          UserManager.INSTANCE.getUser(new ProfileUpdateMapper(thumbController));
          viewModel.cityId = editProfileData.getCityId();
          editProfileData.getCoverPhotoUrl();
          viewModel.countryId = editProfileData.getCountryId();
          if (viewModel.view != null) {
            ((EditProfileActivity) viewModel.view).bindViews();
          }
          // An empty or null ISD code falls back to +91, the same default the view model starts
          // with.
          if (TextUtils.isEmpty(editProfileData.getCountryISDCode())) {
            viewModel.countryIsdCode = "+91";
          } else {
            viewModel.countryIsdCode =
                ViewBuilderUtils.newBuilder("+")
                    .append(editProfileData.getCountryISDCode())
                    .toString();
          }
          // A countryId of 0 means the data had no country; the first country whose ISD code,
          // turned into a string, equals the raw code wins, for example code "971" picks the
          // country listed with ISD 971, and no match keeps 1.
          if (viewModel.countryId == 0) {
            // Resolve the country from the ISD code, falling back to 1 when no country matches
            EditProfileController countryController = viewModel.controller;
            String isdCode = editProfileData.getCountryISDCode();
            int countryId = 1;
            if (isdCode != null && !isdCode.isEmpty()) {
              List<Country> countryList = countryController.countries;
              if (countryList != null && !countryList.isEmpty()) {
                for (Country country : countryController.countries) {
                  if (country != null && String.valueOf(country.getCountryIsdCode()).equals(isdCode)) {
                    countryId = country.getCountryId();
                    break;
                  }
                }
              }
            }
            viewModel.countryId = countryId;
          }
          // setCountryIdAndIsd casts the view without a null check, so the view must still be
          // attached when SUCCESS is applied.
          viewModel.setCountryIdAndIsd(new Pair<>(viewModel.countryId, viewModel.countryIsdCode));
          // Reset after loading so that the values just copied in are not counted as user edits.
          viewModel.hasChanges.setValue(Boolean.FALSE);
          viewModel.handleEmpty = TextUtils.isEmpty(viewModel.handle);
          viewModel.notifyPropertyChanged(170);
          viewModel.notifyPropertyChanged(229);
          // An overlay of type 0 replaces the loading overlay once the data is in place.
          MutableLiveData<NitroOverlayData> contentOverlay = viewModel.overlayData;
          NitroOverlayData contentOverlayData = new NitroOverlayData();
          contentOverlayData.setOverlayType(0);
          contentOverlay.setValue(contentOverlayData);
          if (viewModel.view != null) {
            ((EditProfileActivity) viewModel.view).bindViews();
          }
          // The tour is shown only when the phone is empty and the data carries a tour; posting to
          // the container defers it until after this update returns.
          if (viewModel.view != null && TextUtils.isEmpty(viewModel.phone) && editProfileData.getUserProfileTour() != null) {
            EditProfileViewModel.EditProfileView tourView = viewModel.view;
            UserProfileTour userProfileTour = editProfileData.getUserProfileTour();
            EditProfileActivity editProfileActivity = (EditProfileActivity) tourView;
            editProfileActivity.binding.container.post(
                new androidx.camera.camera2.internal.j(editProfileActivity, 14, userProfileTour));
          }
          break;
        }
        case ERROR: {
          MutableLiveData<NitroOverlayData> errorOverlay = viewModel.overlayData;
          String errorMessage = resource.message;
          NitroOverlayData createOverlayData = ViewBuilderUtils.createOverlayData(1);
          int ncvType;
          // The no-content type depends on connectivity: 1 when connected, 0 when offline.
          if (NetworkUtils.isNetworkConnected()) {
            ncvType = 1;
          } else {
            ncvType = 0;
          }
          createOverlayData.setNcvType(ncvType);
          createOverlayData.setNcvRefreshClickListener(
              new androidx.camera.camera2.internal.n(viewModel, 3));
          createOverlayData.setSizeType(1);
          // A null message becomes "" so the tracking field is always set.
          if (errorMessage == null) {
            errorMessage = "";
          }
          NoContentViewState noContentViewData = createOverlayData.getNoContentViewData();
          noContentViewData.setTrackingErrorMessage(errorMessage);
          errorOverlay.setValue(createOverlayData);
          break;
        }
        case LOADING: {
          // A progress overlay of type 2 shows while the profile loads.
          MutableLiveData<NitroOverlayData> loadingOverlay = viewModel.overlayData;
          NitroOverlayData nitroOverlayData = new NitroOverlayData();
          nitroOverlayData.setOverlayType(2);
          nitroOverlayData.setProgressBarType(1);
          nitroOverlayData.setSizeType(1);
          loadingOverlay.setValue(nitroOverlayData);
          break;
        }
        default:
          break;
      }
    }
  }

  /**
   * Dispatches on the request code (1001 handle, 1002 thumb, 9005 cover photo) and ignores all
   * others; the casts of entityObject to Intent are unchecked, and any exception inside a branch
   * is swallowed, which ends that branch with no feedback.
   */
  @Override
  public void onUploadStatus(
      int reqCode,
      int uploadType,
      int destination,
      Object entityObject,
      int status,
      boolean success,
      String message) {
    Intent nIntent;
    switch (reqCode) {
      // Handle result. On failure it hides the progress bar, shows the intent's
      // message in a long toast, and returns without refetching the user.
      case 1001:
        try {
          if (!success) {
            if (callback != null) {
              nIntent = (Intent) entityObject;
              String errorMessage = nIntent.getStringExtra("message");
              EditProfileViewModel.EditProfileView view = ((EditProfileViewModel) callback).view;
              if (view != null) {
                EditProfileActivity activity = (EditProfileActivity) view;
                activity.binding.container.setVisibility(View.GONE);
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
              }
            }
            return;
          }
          // On success the user is refreshed first, then the new handle is read from the
          // vanity_url extra before the activity returns result 601 and finishes.
          UserManager.INSTANCE.getUser(new ProfileUpdateMapper(EditProfileController.this));
          if (callback != null) {
            nIntent = (Intent) entityObject;
            EditProfileViewModel viewModel = (EditProfileViewModel) callback;
            viewModel.handle = nIntent.getStringExtra("vanity_url");
            viewModel.notifyPropertyChanged(228);
            viewModel.handleEmpty = TextUtils.isEmpty(viewModel.handle);
            viewModel.notifyPropertyChanged(170);
            viewModel.notifyPropertyChanged(229);
            EditProfileViewModel.EditProfileView view = viewModel.view;
            if (view != null) {
              nIntent.getStringExtra("message");
              EditProfileActivity activity = (EditProfileActivity) view;
              activity.binding.container.setVisibility(View.GONE);
              activity.setResult(601);
              activity.finish();
              activity.handleCreated = true;
            }
          }
        } catch (Exception e) {
          // upload result handling errors are ignored
        }

        break;
      case 1002:
        try {
          if (callback != null) {
            // Success hands the intent to onThumbResult, then keeps largeUrl when the intent
            // carries extras; failure shows the message the same way the handle branch does.
            if (success) {
              Intent intent = (Intent) entityObject;
              ((EditProfileViewModel) callback).onThumbResult(intent);
              if (entityObject instanceof Intent) {
                Intent intent1 = (Intent) entityObject;
                BaseBundle extras = intent1.getExtras();
                if (extras != null) {
                  largeUrl = extras.getString("largeUrl");
                }
              }
            } else {
              nIntent = (Intent) entityObject;
              EditProfileViewModel.EditProfileView view = ((EditProfileViewModel) callback).view;
              if (view != null) {
                String errorMessage = nIntent.getStringExtra("message");
                EditProfileActivity activity = (EditProfileActivity) view;
                activity.binding.container.setVisibility(View.GONE);
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
              }
            }
          }
        } catch (Exception e) {
          // upload result handling errors are ignored
        }

        break;
      case 9005:
        try {
          // Cover updates apply only on success with a CoverPhoto payload; failures get no
          // feedback.
          if (success && entityObject instanceof CoverPhoto) {
            CoverPhoto photo = (CoverPhoto) entityObject;
            profileResource.data.setCoverPhotoUrl(photo.getUrl());
            UserManager.INSTANCE.getUser(new ProfileUpdateMapper(EditProfileController.this));
            if (callback != null) {
              EditProfileViewModel viewModel = (EditProfileViewModel) callback;
              viewModel.controller.profileResource.data.getCoverPhotoUrl();
              viewModel.notifyPropertyChanged(128);
            }
          }
        } catch (Exception e) {
          // upload result handling errors are ignored
        }

        break;
    }
  }

  @Override
  public void onUploadResult(int reqCode, int uploadType, Object entityObject) {}

  /**
   * An empty marker type; in practice implementations must be EditProfileViewModel because of the
   * casts above.
   */
  public interface EditProfileCallback {}
}
