/*
 * Profile-editing screen. onCreate puts the view model's controller into a loading state and
 * starts a user fetch. bindViews then reads the view model's profile data, hides each section that
 * is missing from profileSections or lacks data, and wires text watchers, date-picker listeners
 * and the gender spinner. onActivityResult applies results from child screens: a picked photo is
 * uploaded, and a picked city, verified phone or 2FA email is written into the view model, with a
 * user refetch for the phone and email paths. binding and viewModel are assigned in createBinding
 * and createViewModel and must be set before onCreate reads them.
 */
package com.application.zomato.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.app.ZomatoFeatures;
import com.application.zomato.databinding.AddressFormBinding;
import com.application.zomato.language.sideProfile.GenericFormActivity;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.network.DateFooterData;
import com.application.zomato.user.network.EditProfileData;
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel;
import com.application.zomato.user.usermanager.UserManager;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.Option;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.utils.OrderUtils2;
import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.events.Event;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.android.utils.StatusBarUtils;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.NoControlCharFilter;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class EditProfileActivity extends BaseResumableViewModelActivity implements AdapterView.OnItemSelectedListener, EditProfileViewModel.EditProfileView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Data binding for activity_edit_profile, set in createBinding. It supplies the email and
     * phone buttons, the name field, the overlay and the upload container.
     */
    public AddressFormBinding binding;
    public boolean isEditingGender = false;
    /**
     * When true, bindAnniversarySection shows the state2 footer instead of the state1 footer.
     */
    public boolean isAnniversaryAltFooter = false;
    /**
     * When true, bindBirthdaySection shows the state2 footer and also makes the anniversary row
     * visible.
     */
    public boolean isBirthdayAltFooter = false;
    /**
     * Together with genderChanged, decides in onItemSelected whether picking the first spinner
     * entry clears hasChanges.
     */
    public boolean hasGenderPreset = false;
    public boolean genderChanged = false;
    public boolean handleCreated = false;
    /**
     * Snapshot of viewModel.profileData taken at the start of bindViews; it stays null until then.
     */
    public EditProfileData profileData = null;
    public ZCircularImageView profileImage = null;
    public LinearLayout nameLayout = null;
    public LinearLayout mobileLayout = null;
    public LinearLayout emailLayout = null;
    public LinearLayout birthdayLayout = null;
    public ZTextView birthdayHeader = null;
    public EditText birthdateField = null;
    public LinearLayout anniversaryLayout = null;
    public ZTextView anniversaryHeader = null;
    public EditText anniversaryField = null;
    public LinearLayout genderLayout = null;
    public ZTextView genderHeader = null;
    public ZButton editButton = null;
    public TextView phoneNumberText = null;
    public TextView emailText = null;
    public EditText usernameField = null;
    public ZTextView birthdayFooter = null;
    public Spinner genderSpinner = null;
    public ZTextView anniversaryFooter = null;
    /**
     * Created in createViewModel with this activity as its view.
     */
    public EditProfileViewModel viewModel;

    /**
     * Chooses the target screen. A map whose "version" is "v2" opens GenericFormActivity with the
     * map as query params. A null map opens GenericFormActivity, with a null map extra, only when
     * the config's generic form flag is on. Every other case opens this activity. Example: map
     * {version=v1} with the flag on still yields EditProfileActivity. Each intent carries
     * trigger_page "Settings_page", which onCreate logs.
     */
    public static Intent createIntent(Context context, HashMap map) {
        Intent intent;
        if (map != null || !ZomatoApp.getInstance().configHolder.isGenericFormEnabled()) {
            if (map != null && Objects.equals(map.get("version"), "v2")) {
                intent = new Intent(context, GenericFormActivity.class);
                intent.putExtra(GenericFormActivity.QUERY_PARAMS_KEY, map);
                intent.putExtra("trigger_page", "Settings_page");
                return intent;
            }
            intent = new Intent(context, EditProfileActivity.class);
            intent.putExtra("trigger_page", "Settings_page");
            return intent;
        }
        intent = new Intent(context, GenericFormActivity.class);
        intent.putExtra(GenericFormActivity.QUERY_PARAMS_KEY, map);
        intent.putExtra("trigger_page", "Settings_page");
        return intent;
    }

    /**
     * Wraps the server text in a ZTextData with the sushi_grey_500 colour resource, so both date
     * footers share one style, then binds it to the given view.
     */
    public final void setFooterText(ZTextView zTextView, TextData textData) {
        ZTextData zTextData = ZTextData.Companion.create(21, textData, null, null, null, null, null, Integer.MIN_VALUE, R.color.sushi_grey_500);
        ViewUtilsKt.bindTextData(zTextView, zTextData, View.GONE, null);
    }

    /**
     * Does nothing, not even view lookup, when the view model has no profile data. Otherwise it
     * looks up every view and handles the sections in the order name, mobile, email, birthday,
     * anniversary, gender. A section stays visible only when its key is in profileSections and its
     * data is non-null.
     */
    public final void bindViews() {
        this.profileData = this.viewModel.profileData;
        if (this.profileData == null) {
            return;
        }
        this.anniversaryField = (EditText) findViewById(R.id.anniversary);
        this.birthdateField = (EditText) findViewById(R.id.birthdate);
        this.birthdayHeader = (ZTextView) findViewById(R.id.birthdayHeader);
        this.anniversaryHeader = (ZTextView) findViewById(R.id.anniversaryHeader);
        this.genderHeader = (ZTextView) findViewById(R.id.genderHeader);
        this.profileImage = (ZCircularImageView) findViewById(R.id.user_snippet_image);
        this.nameLayout = (LinearLayout) findViewById(R.id.name_layout);
        this.mobileLayout = (LinearLayout) findViewById(R.id.mobile_layout);
        this.editButton = (ZButton) findViewById(R.id.edit);
        this.phoneNumberText = (TextView) findViewById(R.id.phonenumber);
        this.emailLayout = (LinearLayout) findViewById(R.id.email_layout);
        this.emailText = (TextView) findViewById(R.id.email);
        this.usernameField = (EditText) findViewById(R.id.edit_username);
        this.birthdayLayout = (LinearLayout) findViewById(R.id.birthday_layout);
        this.birthdayFooter = (ZTextView) findViewById(R.id.birthday_footer);
        this.anniversaryLayout = (LinearLayout) findViewById(R.id.anniversary_layout);
        this.anniversaryFooter = (ZTextView) findViewById(R.id.anniversary_footer);
        this.genderLayout = (LinearLayout) findViewById(R.id.gender_layout);
        this.genderSpinner = (Spinner) findViewById(R.id.gender_select);
        // The profile image is loaded only when the image URL is non-null; otherwise the view
        // keeps its layout default.
        if (this.profileData.getImage() != null) {
            ZImageLoader.loadUrlInto(this.profileData.getImage(), this.profileImage);
        }
        EditProfileData editProfileData = this.viewModel.profileData;
        List<String> profileSections = editProfileData.getProfileSections();
        if (!profileSections.contains("name") || editProfileData.getName() == null) {
            this.nameLayout.setVisibility(View.GONE);
        } else {
            this.usernameField.addTextChangedListener(new NameTextWatcher(this));
        }
        if (profileSections.contains("mobile") && editProfileData.getPhone() != null) {
            // An empty phone keeps the mobile row visible but relabels its edit button as Add.
            if (TextUtils.isEmpty(this.profileData.getPhone())) {
                this.editButton.setText(getResources().getString(R.string.add));
            }
            this.phoneNumberText.addTextChangedListener(new PhoneTextWatcher(this));
        } else {
            this.mobileLayout.setVisibility(View.GONE);
        }
        if (profileSections.contains("email") && editProfileData.getEmail() != null) {
            // The email row reuses binding.editEmailButton as its action button.
            if (TextUtils.isEmpty(this.profileData.getEmail())) {
                this.binding.editEmailButton.setText(getResources().getString(R.string.add));
            }
            this.emailText.addTextChangedListener(new EmailTextWatcher(this));
        } else {
            this.emailLayout.setVisibility(View.GONE);
        }
        if (!profileSections.contains("birthday") || editProfileData.getBirthdaySection() == null) {
            this.birthdayLayout.setVisibility(View.GONE);
        } else {
            if (this.profileData.getBirthdaySection().getHeader() != null) {
                this.birthdayHeader.setText(this.profileData.getBirthdaySection().getHeader());
            }
            // The footers are bound before the text checks below. Hiding the anniversary row
            // further down therefore overrides any showing of it by a state2 birthday footer.
            bindBirthdaySection();
            this.birthdateField.addTextChangedListener(new BirthdayTextWatcher(this));
            this.birthdateField.setOnClickListener(new BirthdayPickerClickListener(this));
            this.birthdateField.setEnabled(true);
            // When a birthday is set, the anniversary row is prepared. It is hidden if the server
            // sent no anniversary section, given its hint if the anniversary text is empty, and
            // otherwise filled with that text and its footers bound. With no birthday, only the
            // birthday hint is shown and the anniversary row is hidden.
            if (this.profileData.getBirthdaySection().getText() != null && !this.profileData.getBirthdaySection().getText().equals("")) {
                this.birthdateField.setText(this.profileData.getBirthdaySection().getText());
                if (this.profileData.getAnniversarySection() == null) {
                    this.anniversaryLayout.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(this.profileData.getAnniversarySection().getText())) {
                    if (!TextUtils.isEmpty(this.profileData.getAnniversarySection().getHint())) {
                        this.anniversaryField.setHint(this.profileData.getAnniversarySection().getHint());
                    }
                } else {
                    this.anniversaryField.setText(this.profileData.getAnniversarySection().getText());
                    bindAnniversarySection();
                }
            } else {
                this.birthdateField.setHint(this.profileData.getBirthdaySection().getHint());
                this.anniversaryLayout.setVisibility(View.GONE);
            }
            // A null isEditable counts as not editable. The picker listener is removed, and the
            // field is disabled and greyed out.
            if (this.profileData.getBirthdaySection().isEditable() == null || this.profileData.getBirthdaySection().isEditable().equals(Boolean.FALSE)) {
                this.birthdateField.setOnClickListener(null);
                this.birthdateField.setEnabled(false);
                this.birthdateField.setTextColor(getResources().getColor(R.color.sushi_grey_500));
            }
        }
        // This block can only hide the anniversary row and never sets it visible. A row hidden in
        // the birthday block therefore stays hidden even when the anniversary section exists.
        if (!profileSections.contains("anniversary") || editProfileData.getAnniversarySection() == null) {
            this.anniversaryLayout.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout = this.anniversaryLayout;
            // The row starts with a rounded indigo background. An existing anniversary value
            // removes that background and the padding below.
            ViewUtils.setCornerBackground(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_20), ContextCompat.getColor(getBaseContext(), R.color.sushi_indigo_050), linearLayout);
            if (this.profileData.getAnniversarySection().getHeader() != null) {
                this.anniversaryHeader.setText(this.profileData.getAnniversarySection().getHeader());
            }
            this.anniversaryField.addTextChangedListener(new AnniversaryTextWatcher(this));
            this.anniversaryField.setOnClickListener(new AnniversaryPickerClickListener(this));
            this.anniversaryField.setEnabled(true);
            if (this.profileData.getAnniversarySection().getText() != null && !this.profileData.getAnniversarySection().getText().equals("")) {
                this.anniversaryLayout.setBackground(null);
                this.anniversaryLayout.setPadding(0, 0, 0, 0);
            }
            // Same rule as for the birthday field: a null or false isEditable locks the
            // anniversary field and greys it out.
            if (this.profileData.getAnniversarySection().isEditable() == null || this.profileData.getAnniversarySection().isEditable().equals(Boolean.FALSE)) {
                this.anniversaryField.setOnClickListener(null);
                this.anniversaryField.setEnabled(false);
                this.anniversaryField.setTextColor(getResources().getColor(R.color.sushi_grey_500));
            }
        }
        if (!profileSections.contains("gender") || editProfileData.getGenderSection() == null) {
            this.genderLayout.setVisibility(View.GONE);
            return;
        }
        if (this.profileData.getGenderSection().getHeader() != null) {
            this.genderHeader.setText(this.profileData.getGenderSection().getHeader());
        }
        // The listener is attached before the adapter, so selection callbacks can arrive as soon
        // as the adapter is set.
        this.genderSpinner.setOnItemSelectedListener(this);
        // Spinner entries. Position 0 holds the selected option's text, or the hint if no option
        // is selected, and the remaining options follow in server order.
        ArrayList arrayList = new ArrayList();
        if (this.profileData.getGenderSection() != null && this.profileData.getGenderSection().getOptions() != null) {
            String selectedGender = null;
            // If several options are marked selected, the last one wins.
            for (Option option : this.profileData.getGenderSection().getOptions()) {
                if (option.isSelected() != null && option.isSelected().equals(Boolean.TRUE)) {
                    selectedGender = option.getText();
                }
            }
            if (selectedGender == null) {
                if (this.profileData.getGenderSection().getHint() != null) {
                    arrayList.add(this.profileData.getGenderSection().getHint());
                }
            } else {
                arrayList.add(selectedGender);
            }
            // The selected text is skipped here, so it appears only once, at position 0. Example:
            // Male, Female (selected), Other gives [Female, Male, Other]. With none selected and
            // hint "Select", the list is [Select, Male, Female, Other].
            for (Option option2 : this.profileData.getGenderSection().getOptions()) {
                if (!option2.getText().equals(selectedGender)) {
                    arrayList.add(option2.getText());
                }
            }
        }
        // The closed spinner uses dropdown_item, while the open list uses the platform's simple
        // dropdown row.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.dropdown_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.genderSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Picks the anniversary footer from the server footers. An entry with state "state1" and data
     * becomes the normal footer, and one with "state2" the alternative; later entries replace
     * earlier ones of the same state. isAnniversaryAltFooter chooses which footer to show, and the
     * footer is hidden if the chosen one is absent. Example: the alt flag is true but only a
     * state1 entry exists, so the footer is GONE. A null footer list leaves the footer view
     * untouched. The section is read without a null check, so callers must ensure it exists.
     */
    public final void bindAnniversarySection() {
        EditProfileData editProfileData = this.viewModel.profileData;
        if (editProfileData.getAnniversarySection().getFooters() != null) {
            TextData normalFooter = null;
            TextData altFooter = null;
            for (DateFooterData dateFooterData : editProfileData.getAnniversarySection().getFooters()) {
                if (dateFooterData.getState() != null && dateFooterData.getState().equals("state1") && dateFooterData.getData() != null) {
                    normalFooter = dateFooterData.getData();
                } else if (dateFooterData.getState() != null && dateFooterData.getState().equals("state2") && dateFooterData.getData() != null) {
                    altFooter = dateFooterData.getData();
                }
            }
            boolean showAltFooter = this.isAnniversaryAltFooter;
            if (!showAltFooter && normalFooter != null) {
                this.anniversaryFooter.setVisibility(View.VISIBLE);
                setFooterText(this.anniversaryFooter, normalFooter);
            } else if (showAltFooter && altFooter != null) {
                this.anniversaryFooter.setVisibility(View.VISIBLE);
                setFooterText(this.anniversaryFooter, altFooter);
            } else {
                this.anniversaryFooter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same footer choice as bindAnniversarySection, driven by isBirthdayAltFooter.
     * Showing the state2 footer also makes the anniversary row visible.
     */
    public final void bindBirthdaySection() {
        EditProfileData editProfileData = this.viewModel.profileData;
        if (editProfileData.getBirthdaySection().getFooters() != null) {
            TextData normalFooter = null;
            TextData altFooter = null;
            for (DateFooterData dateFooterData : editProfileData.getBirthdaySection().getFooters()) {
                if (dateFooterData.getState() != null && dateFooterData.getState().equals("state1") && dateFooterData.getData() != null) {
                    normalFooter = dateFooterData.getData();
                } else if (dateFooterData.getState() != null && dateFooterData.getState().equals("state2") && dateFooterData.getData() != null) {
                    altFooter = dateFooterData.getData();
                }
            }
            boolean showAltFooter = this.isBirthdayAltFooter;
            if (!showAltFooter && normalFooter != null) {
                this.birthdayFooter.setVisibility(View.VISIBLE);
                setFooterText(this.birthdayFooter, normalFooter);
            } else if (showAltFooter && altFooter != null) {
                this.birthdayFooter.setVisibility(View.VISIBLE);
                setFooterText(this.birthdayFooter, altFooter);
                this.anniversaryLayout.setVisibility(View.VISIBLE);
            } else {
                this.birthdayFooter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes through onBackPressed so the event post and keyboard hiding also run.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Dispatches on request codes 850, 17011, 2020 and 4105 and ignores every other code. Each
     * branch returns early unless resultCode is RESULT_OK and the data it needs is present. Only
     * the 2020 and 4105 paths end with fetchUser(false).
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 850) {
            if (requestCode != 17011) {
                if (requestCode != 2020) {
                    // A non-empty email takes precedence over a phone. The email path also writes
                    // the email into the controller's profile resource and refreshes the user
                    // through ProfileUpdateMapper, before the shared fetchUser(false) runs.
                    if (requestCode == 4105 && resultCode == RESULT_OK && intent != null) {
                        Otp2FAInitModel otp2FAInitModel = (Otp2FAInitModel) intent.getSerializableExtra("otp_2fa_init_model");
                        if (!TextUtils.isEmpty(otp2FAInitModel.getEmail())) {
                            EditProfileViewModel editProfileViewModel = this.viewModel;
                            editProfileViewModel.email = otp2FAInitModel.getEmail();
                            editProfileViewModel.notifyPropertyChanged(169);
                            editProfileViewModel.controller.profileResource.data.setEmail(editProfileViewModel.email);
                            EditProfileController editProfileController = editProfileViewModel.controller;
                            UserManager.INSTANCE.getUser(new ProfileUpdateMapper(editProfileController));
                            // The button label follows the new value: Add when the email is empty,
                            // Change otherwise.
                            this.binding.editEmailButton.setText(TextUtils.isEmpty(this.viewModel.email) ? ResourceHelper.getString(R.string.add) : ResourceHelper.getString(R.string.change));
                        } else if (!TextUtils.isEmpty(otp2FAInitModel.getPhone())) {
                            EditProfileViewModel editProfileViewModel2 = this.viewModel;
                            editProfileViewModel2.phone = otp2FAInitModel.getPhone();
                            editProfileViewModel2.notifyPropertyChanged(409);
                            // The ISD code gets a "+" prefix, so an ISD code of 91 becomes "+91".
                            this.viewModel.setCountryIdAndIsd(new Pair<>(otp2FAInitModel.getCountryId(), "+" + otp2FAInitModel.getIsdCode()));
                            this.binding.editPhoneButton.setText(this.viewModel.getPhotoButtonText());
                        }
                        UserManager.fetchUser(false);
                        return;
                    }
                    return;
                }
                // All three OTP extras must be present; otherwise the result is dropped without
                // touching the view model.
                if (resultCode != RESULT_OK || intent == null || !intent.hasExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY") || !intent.hasExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY") || !intent.hasExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY")) {
                    return;
                }
                EditProfileViewModel editProfileViewModel3 = this.viewModel;
                editProfileViewModel3.phone = intent.getStringExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY");
                editProfileViewModel3.notifyPropertyChanged(409);
                // The country id falls back to 1 when the extra is not stored as an int.
                this.viewModel.setCountryIdAndIsd(new Pair<>(intent.getIntExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY", 1), intent.getStringExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY")));
                this.binding.editPhoneButton.setText(this.viewModel.getPhotoButtonText());
                UserManager.fetchUser(false);
                return;
            }
            // Location result. The tap is logged first, and the city id and name are then updated
            // only when both the location and its city are non-null.
            if (resultCode != RESULT_OK || intent == null || intent.getExtras() == null) {
                return;
            }
            JumboLogger.trackUserEvent("selected_location", "edit_profile_page", "", "", "button_tap");
            ZomatoLocation zomatoLocation = (ZomatoLocation) intent.getExtras().getSerializable("extra_zomato_location");
            if (zomatoLocation != null) {
                City selectedCity = zomatoLocation.getCity();
                if (selectedCity != null) {
                    // cityId is assigned before the name comparison, so it changes even when
                    // hasChanges stays untouched.
                    this.viewModel.cityId = selectedCity.getId();
                    EditProfileViewModel editProfileViewModel4 = this.viewModel;
                    String city = selectedCity.getName();
                    String oldCity = editProfileViewModel4.city;
                    // hasChanges is set only when the old and new city names are both non-null
                    // and differ. Otherwise it is left as it was.
                    if (oldCity != null && city != null && !oldCity.equals(city)) {
                        editProfileViewModel4.setHasChanges(true);
                    }
                    editProfileViewModel4.city = city;
                    editProfileViewModel4.notifyPropertyChanged(103);
                    return;
                }
                return;
            }
            return;
        }
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        // Photo-picker result. Only the first photo in the list is uploaded, and an empty or null
        // list does nothing.
        ArrayList arrayList = (ArrayList) intent.getSerializableExtra("selected_media_photo_list");
        if (ListUtils.isNullOrEmpty(arrayList)) {
            return;
        }
        String imageUri = ((Photo) arrayList.get(0)).getImageUri();
        UploadManager.uploadProfilePicture(imageUri);
        // The container becomes visible once the upload has been handed to UploadManager.
        this.binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Posts an event before closing so that listeners on the bus learn the screen is leaving.
        EventBus.INSTANCE.post(new Event(OrderUtils2.Companion, null));
        try {
            // A failure to hide the keyboard is logged rather than thrown, so finish still runs.
            KeyboardPaddingHelper.hideKeyboardForActivity(this);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setLightStatusBar(this);
        showTitleToolbar(getResources().getString(R.string.complete_your_profile));
        // Logs the trigger_page extra, or "" when the intent or the key is missing.
        JumboLogger.trackUserEvent("Edit Profile load", (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("trigger_page")) ? "" : getIntent().getStringExtra("trigger_page"), "", "", "passive");
        // Control characters are filtered out of the name input.
        this.binding.name.setFilters(new InputFilter[]{new NoControlCharFilter()});
        this.viewModel.overlayData.observe(this, data -> this.binding.overlay.setItem(data));
        EditProfileController editProfileController = this.viewModel.controller;
        Resource.Companion factory = Resource.Companion;
        // The controller is put into a loading state holding a profile built from null before the
        // fetch starts. ProfileUpdateCallback then receives the fetched user.
        EditProfileData buildEditProfileData = EditProfileController.buildEditProfileData(null);
        editProfileController.applyResource(factory.loading(buildEditProfileData));
        editProfileController.userFetcher.fetch(new ProfileUpdateCallback(editProfileController));
        // bindViews runs right away and reads whatever profileData the view model holds now; if
        // that is null, no view is bound.
        bindViews();
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The entry text is stored as the gender even when it is the hint at position 0.
        this.viewModel.profileData.setGender(adapterView.getItemAtPosition(position).toString());
        // Position 0 without a preset gender clears hasChanges unless the gender was already
        // changed; any other selection sets hasChanges.
        if (position == 0 && !this.hasGenderPreset) {
            if (!this.genderChanged) {
                this.viewModel.setHasChanges(false);
            }
        } else {
            this.viewModel.setHasChanges(true);
        }
        JumboLogger.trackUserEvent("edit_gender_tapped", "edit_profile_page", "add_gender", "", "button_tap");
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button goes through onBackPressed so the same cleanup runs.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final ViewDataBinding createBinding() {
        // Inflates activity_edit_profile as the content view and keeps the binding for onCreate
        // and onActivityResult.
        this.binding = (AddressFormBinding) DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        return this.binding;
    }

    @Override
    public final ViewModel createViewModel(Bundle bundle) {
        this.viewModel = new EditProfileViewModel(this);
        return this.viewModel;
    }

    @Override
    public final void initViews() {
        // Attaches the view model so the layout's binding expressions can read and update it.
        this.binding.setViewModel(this.viewModel);
    }
}
