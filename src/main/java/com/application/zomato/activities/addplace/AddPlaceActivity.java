/*
 * Collects a suggested place (name, phone, picked location, optional owner phone and an extra
 * request) and submits it as a form POST, then opens the place's menu screen on success. The
 * location comes from a search screen started with request code 1, whose result fills coordinates.
 * Every text edit, location pick and owner choice runs updateSubmitState, which decides whether
 * submit is enabled. Submitting shows a non-cancelable dialog while SubmitRestaurantTask posts in
 * the background; the result either shows the success view and later dismisses and finishes, or
 * dismisses with an error toast.
 */
package com.application.zomato.activities.addplace;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.library.zomato.ordering.location.LocationController;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.buttonSet.ZRadioGroup;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.mvvm.viewholder.SectionHeaderViewHolder;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.zdatakit.utils.AppIntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

public class AddPlaceActivity extends ToolbarActivity {
    /**
     * Runs the delayed dismiss-and-finish after a successful submit; onDestroy shuts it down so a
     * pending finish is dropped.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Picked location as "latitude,longitude", for example 12.97 and 77.59 give "12.97,77.59";
     * null until the search screen returns a location, which keeps submit disabled.
     */
    public String coordinates;
    /**
     * One dialog holding loading, success and failure views, built once in onCreate and shown
     * again for each submit.
     */
    public Dialog resultDialog;
    public LinearLayout formContainer, successLayout, failureLayout, loadingLayout;
    public ZUKButton submitButton;
    public int screenwidth;
    public PlaceFormHolder infoForm;
    public OwnerFormHolder ownerForm;
    public ZEditTextFinal additionalRequestEt;
    public ZRadioGroup<ManagerOption> managerRadioGroup;
    public TextView successSubtitle;
    public ZLatLng selectedLatLng;
    /**
     * True while the manager option is checked; the owner phone must then be non-blank before
     * submit is enabled, and is_owner is sent as "1".
     */
    public boolean managerSelected = false;

    /**
     * Shared by the name, restaurant phone and owner phone fields, so any edit in them
     * re-evaluates whether submit can be enabled.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public final void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one OpenSearchClickListener uses for the place search screen.
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    String address = data.getStringExtra("address");
                    selectedLatLng = data.getParcelableExtra("latlng");
                    // If either the position or the address text is missing, coordinates and the
                    // field text keep their previous values, although selectedLatLng already holds
                    // the new result.
                    if (selectedLatLng != null && !TextUtils.isEmpty(address)) {
                        if (infoForm != null) {
                            infoForm.locationEt.setHint(ResourceHelper.getString(R.string.selected_location));
                            infoForm.locationEt.setText(address);
                            infoForm.locationEt.finalHolder.etFinal.setEllipsize(TextUtils.TruncateAt.END);
                        }
                        // Set here so the updateSubmitState call right after sees a location.
                        coordinates = selectedLatLng.getLatitude() + "," + selectedLatLng.getLongitude();
                        updateSubmitState();
                        // Moves focus to the restaurant phone only while it is still empty, so a
                        // number already typed is left alone.
                        if (infoForm.restPhoneEt.getText().isEmpty()) {
                            infoForm.restPhoneEt.requestFocus();
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Enables submit only when the trimmed name is non-empty and coordinates are set, and, with
     * the manager option chosen, the trimmed owner phone is non-empty too. Example: name "Cafe",
     * coordinates set and manager not chosen give enabled; choosing manager with owner phone "  "
     * trims to empty and disables it. The restaurant phone and additional request never affect the
     * result.
     */
    public final void updateSubmitState() {
        if (infoForm.suggestNameEt.getText().trim().length() > 0 && coordinates != null && !coordinates.isEmpty()) {
            if (managerSelected && ownerForm != null) {
                if (ownerForm.editText.getText().trim().length() > 0) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            } else {
                submitButton.setEnabled(true);
            }
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public final void onBackPressed() {
        // Hides the soft keyboard after the back handling so it does not stay on screen.
        super.onBackPressed();
        ViewUtils.hideKeyboard(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleToolbar("");
        setContentView(R.layout.layout_add_place);
        // Screen width in pixels, used later to pad the dialog subtitles by one twentieth on each
        // side.
        screenwidth = getWindowManager().getDefaultDisplay().getWidth();

        formContainer = findViewById(R.id.page_form_container);

        resultDialog = new Dialog(this, R.style.Dialog);
        // Feature id 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
        // setContentView.
        resultDialog.requestWindowFeature(1);
        resultDialog.setContentView(R.layout.resultdialog);
        // Not cancelable, so the dialog closes only through its success or failure views or the
        // dismiss calls in the task and DismissAndFinishRunnable.
        resultDialog.setCancelable(false);
        successLayout = resultDialog.findViewById(R.id.Success);
        loadingLayout = resultDialog.findViewById(R.id.Loading);
        failureLayout = resultDialog.findViewById(R.id.Failure);
        successSubtitle = resultDialog.findViewById(R.id.Success_Subtitle);
        // The failure view stays hidden; a failed submit dismisses the dialog and shows a toast
        // instead.
        failureLayout.setVisibility(View.GONE);
        successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
            }
        });

        failureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
            }
        });

        submitButton = findViewById(R.id.submit_ual);
        // Starts disabled until updateSubmitState finds a name and a location.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Loading view is shown before the task starts and the dialog appears;
                // onPostExecute hides it again.
                loadingLayout.setVisibility(View.VISIBLE);
                // Arguments are positional and doInBackground reads them by index: 0 name, 1
                // coordinates, 2 an empty slot it skips, 3 owner flag "1" or "0", 4 owner phone or
                // "" without an owner form, 5 restaurant phone, 6 location text used as the
                // address, 7 additional request. Any reordering here must be matched there.
                new SubmitRestaurantTask().executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        infoForm.suggestNameEt.getText(),
                        coordinates,
                        "",
                        managerSelected ? "1" : "0",
                        (ownerForm != null ? ownerForm.editText.getText() : ""),
                        infoForm.restPhoneEt.getText(),
                        infoForm.locationEt.getText(),
                        additionalRequestEt.getText()
                );
                resultDialog.show();
            }
        });

        PageHeaderItem pageHeaderitemData = new PageHeaderItem();
        pageHeaderitemData.setPageTitle(ResourceHelper.getString(R.string.app_add_a_place));
        PageHeaderViewHolder2 pageHeaderViewHolder2 = new PageHeaderViewHolder2(findViewById(R.id.add_place_page_header));
        pageHeaderViewHolder2.bind(pageHeaderitemData);


        SectionHeaderViewHolder restaurantHeaderViewHolder = new SectionHeaderViewHolder(findViewById(R.id.restaurant_section_header));
        restaurantHeaderViewHolder.bind(ResourceHelper.getString(R.string.app_enter_restaurant_details), "");

        SectionHeaderViewHolder ownerHeaderViewHolder = new SectionHeaderViewHolder(findViewById(R.id.owner_section_header));
        ownerHeaderViewHolder.bind(ResourceHelper.getString(R.string.app_are_you_owner), "");

        SectionHeaderViewHolder additionalRequestHeaderViewHolder = new SectionHeaderViewHolder(findViewById(R.id.additional_request_section_header));
        additionalRequestHeaderViewHolder.bind(ResourceHelper.getString(R.string.app_additional_requests), "");

        infoForm = new PlaceFormHolder(formContainer.findViewById(R.id.info_layout_container));
        infoForm.suggestNameEt.setTextWatcher(textWatcher);
        infoForm.restPhoneEt.setTextWatcher(textWatcher);

        infoForm.locationEt.setHint(ResourceHelper.getString(R.string.app_select_location_star));
        infoForm.locationEt.refreshState();
        // Not focusable, so a tap does not raise the keyboard and instead reaches the container
        // listener that opens the search screen.
        infoForm.locationEt.finalHolder.etFinal.setFocusable(false);
        infoForm.locationEt.finalHolder.etFinal.setEllipsize(TextUtils.TruncateAt.END);
        infoForm.locationEt.setTextWatcher(new LocationTextWatcher(this));

        //Open SearchPlaceActivity
        infoForm.locationContainer.setOnClickListener(new OpenSearchClickListener(this));

        // Matches the "not manager" option checked by default below; the call keeps submit
        // disabled because no location is set yet.
        managerSelected = false;
        updateSubmitState();


        managerRadioGroup =  formContainer.findViewById(R.id.manager_radio_group);
        ArrayList<ManagerOption> itemList = new ArrayList<>();
        // Value 0 means not the manager and 1 means the manager; ManagerSelectionListener branches
        // on exactly these values.
        ManagerOption notManagerOption = new ManagerOption(ResourceHelper.getString(R.string.not_manager_text), 0);
        notManagerOption.setChecked(true);
        itemList.add(notManagerOption);
        itemList.add(new ManagerOption(ResourceHelper.getString(R.string.yes_manager_text), 1));
        managerRadioGroup.setItemsWithSidePadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), itemList);
        managerRadioGroup.setItemSelectionListener(new ManagerSelectionListener(this));

        if (ownerForm == null) {
            ownerForm = new OwnerFormHolder(formContainer.findViewById(R.id.form_item_container));
        }
        ownerForm.editText.setTextWatcher(textWatcher);
        ownerForm.headerHolder.bind(ResourceHelper.getString(R.string.app_owner_details), "");
        // The owner section stays hidden until the option with value 1 is checked.
        ownerForm.containerView.setVisibility(View.GONE);
        additionalRequestEt = formContainer.findViewById(R.id.additional_request_et);

        // For example a 1080 px wide screen gives 54 px of padding on each side.
        successSubtitle.setPadding(screenwidth / 20, 0, screenwidth / 20, 0);
        failureLayout.findViewById(R.id.Failure_Subtitle).setPadding(screenwidth / 20, 0, screenwidth / 20, 0);

        ZEditTextFinal suggetName = infoForm.suggestNameEt;
        suggetName.setFocusable(true);
        suggetName.setFocusableInTouchMode(true);
        // Focus goes to the name field, and ShowKeyboardRunnable asks for the keyboard 100 ms
        // later.
        suggetName.requestFocus();
        suggetName.postDelayed(new ShowKeyboardRunnable(this, suggetName), 100);
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Hides the submit button while the keyboard is up and shows it again 100 ms after the
        // keyboard hides.
        setKeyboardListener(new KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
                submitButton.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                submitButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitButton.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels a pending dismiss-and-finish before the activity is torn down.
        scheduler.shutdownNow();
        super.onDestroy();
    }


    /**
     * Posts the suggestion on the thread pool and returns true only when the first response
     * element equals "success" ignoring case; a null or empty response, or any exception, which is
     * logged, gives false.
     */
    public final class SubmitRestaurantTask extends AsyncTask<String, Void, Boolean> {
        public String restaurantName, coordinates, address, isOwner, ownerPhone, phone, additionalRequest;
        public Object[] responseData;

        public final Boolean doInBackground(String... params) {
            restaurantName = params[0];
            coordinates = params[1];
            // Index 2 is skipped, so the empty third argument never reaches the form.
            isOwner = params[3];
            ownerPhone = params[4];
            phone = params[5];
            additionalRequest = params[7];
            address = params[6];
            try {
                // now post
                FormBody.Builder formBody = new FormBody.Builder();
                // City id comes from the app instance; the city name falls back to "" when no city
                // or no name is known.
                formBody.add("city_id", Integer.toString(ZomatoApp.instance.cityId));

                City currentCity = LocationController.LocationHelper.getCity();
                String cityName = currentCity != null ? currentCity.getName() : null;
                formBody.add("city_name", cityName != null ? cityName : "");

                formBody.add("restaurant_name", restaurantName);
                formBody.add("coordinates", coordinates);

                formBody.add("is_owner", isOwner);
                formBody.add("owner_phone", ownerPhone);
                formBody.add("phone", phone);
                formBody.add("additional_request", additionalRequest);
                formBody.add("address", address);

                // Email comes from shared preferences, and is "" when none is stored.
                formBody.add("email", SharedPrefs.getString("email", ""));

                // onPostExecute relies on this response layout: 0 status, 1 message, 2 place id as
                // Integer, 3 status text, 4 banner text, 5 color code.
                responseData = PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "suggest_restaurant_v2.json?" + NetworkUtils.getLocaleQueryString(), "suggest restaurant", formBody.build());
                if (responseData != null && responseData.length > 0) {
                    String status = (String) responseData[0];
                    return (status.equalsIgnoreCase("success")) ? true : false;
                }
            } catch (Exception e) {
                CrashReporter.logException(e);
            }

            return false;
        }

        public final void onPostExecute(Boolean result) {

            // The loading view is hidden in both outcomes before success or failure is chosen.
            loadingLayout.setVisibility(View.GONE);
            if (result) {
                successLayout.setVisibility(View.VISIBLE);
                // The dialog is dismissed and the activity finished 2000 ms later on the scheduler
                // thread, while the menu screen below starts at once.
                scheduler.schedule(new DismissAndFinishRunnable(AddPlaceActivity.this), 2000, TimeUnit.MILLISECONDS);
                Context successContext = AddPlaceActivity.this;
                Bundle bundle = new Bundle();

                ResMenuCartActivity.Companion companion = ResMenuCartActivity.Companion;
                // The place id at index 2 both builds the dining-flow intent and is repeated as
                // the res_id extra.
                Intent intent = companion.createIntent(successContext, bundle, (int) (Integer) responseData[2], ResMenuInitModel.Flow.DINING, null);
                intent.putExtra("res_id", (Integer) responseData[2]);
                intent.putExtra("color_code", (String)responseData[5]);
                intent.putExtra("status_text", (String) responseData[3]);
                intent.putExtra("banner_text", (String) responseData[4]);
                intent.putExtra("message", (String) responseData[1]);
                intent.putExtra("Source", "UAL");
                intent.putExtra("trigger_page", "add_a_place_screen");
                intent.putExtra("trigger_identifier", "add_place_data_success");
                intent.putExtra("event_type", "button_tap");
                Toast.makeText(successContext, (String) responseData[1], Toast.LENGTH_SHORT).show();
                successContext.startActivity(intent);
            } else {
                // On failure the dialog closes at once and a network error toast appears, with the
                // form left filled for another try.
                resultDialog.dismiss();
                AppIntentUtils.showNetworkErrorToast(AddPlaceActivity.this);
            }
        }
    }
}
