/*
 * Screen where the user types free-text app feedback and submits it. onCreate binds the layout,
 * reads the launch extras, logs a page-load event and then calls init, which wires the header, the
 * input field, the submit button and a help snippet. The submit button is clickable and red only
 * while the trimmed text is non-empty. Pressing it shows the overlay progress and enqueues a
 * FeedbackApi call, and FeedbackCallback handles the reply. showError hides that overlay and
 * toasts a message chosen by current connectivity.
 */
package com.application.zomato.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.application.zomato.activities.ActionClickListener;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.databinding.PageHeaderBinding;
import com.zomato.ui.android.emptyStates.EmptyStateViews;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;
import com.zomato.zdatakit.interfaces.FeedbackApi;
import com.zomato.zdatakit.interfaces.Titled;

public class FeedbackPage extends ToolbarActivity {

    public static final int DEFAULT_VALUE = 0;
    public String triggerPage;
    public String feedbackType;
    /**
     * Refers to this activity so the anonymous listeners in init can pass it as a Context.
     */
    public final FeedbackPage page = this;
    /**
     * Holds 1 or 2, and only 2 triggers the page-load event in onCreate; it starts at 2 so that
     * missing extras keep that default.
     */
    public int feedbackTypeExtra = 2;
    public EmptyStateViews overlayHelper;
    public Titled zomatoApp;
    public PageHeaderBinding binding;
    /**
     * Sets FEEDBACK_TYPE_EXTRA to 2, which is also the value onCreate assumes when the extra is
     * absent.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FeedbackPage.class);
        intent.putExtra("FEEDBACK_TYPE_EXTRA", 2);
        return intent;
    }

    /**
     * The view argument is ignored, so FeedbackCallback can call this with null. Going back on a
     * finishing or destroyed activity is skipped, since the network reply may arrive late.
     */
    public void goBack(View view) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        onBackPressed();
    }

    /**
     * Requires binding to be set; onCreate calls it right after setContentView.
     */
    public final void init() {

        binding.setPageHeader(new PageHeaderViewModel(
                ResourceHelper.getString(R.string.ui_kit_feedback_header_title),
                ResourceHelper.getString(R.string.app_feedback_description),
                null
        ));

        ZTextInputField inputField = binding.inputField;
        inputField.setMaxLines(10);


        // Keeps the submit button in step with the text. Blank or whitespace-only input such as "
        // " leaves it unclickable and grey, and anything else makes it clickable and red.
        inputField.setTextWatcher(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null)
                {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        binding.submitButton.setClickable(false);
                        binding.submitButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_600));
                    } else {
                        binding.submitButton.setClickable(true);
                        binding.submitButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_red_500));
                    }
                }
                else
                {
                    binding.submitButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_600));
                    binding.submitButton.setClickable(false);
                }
            }
        });

        // The watcher only fires on later edits, so the same rule is applied once here for the
        // field's starting text.
        if (TextUtils.isEmpty(inputField.getInputText().toString().trim())) {
            binding.submitButton.setClickable(false);
            binding.submitButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_600));
        } else {
            binding.submitButton.setClickable(true);
            binding.submitButton.setButtonColor(ResourceHelper.getColor(R.color.sushi_red_500));
        }


        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is checked again at click time, and a blank field does nothing, so no
                // overlay is shown.
                if (!TextUtils.isEmpty(inputField.getInputText().toString().trim())) {
                    // The overlay stays up until showError hides it or the page closes after a
                    // successful reply.
                    overlayHelper.setContainerVisible(true);
                    overlayHelper.setProgressVisible(true);

                    if (NetworkUtils.isNetworkConnected(page)) {
                        if (!binding.inputField.getInputText().toString().equals("")
                                && binding.inputField.getInputText().toString().trim().length() > 0) {
                            String feedbackInfo = binding.inputField.getInputText().toString();
                            // An empty or missing FEEDBACK_TYPE is sent as null rather than as an
                            // empty string.
                            String type = TextUtils.isEmpty(feedbackType) ? null : feedbackType;
                            // The text is sent as typed, untrimmed, along with the application's
                            // title.
                            RetrofitHelper.createRetrofitService(FeedbackApi.class, "Zomato")
                                    .sendFeedback(feedbackInfo, zomatoApp.getTitle(), type)
                                    .enqueue(new FeedbackCallback(FeedbackPage.this));
                        }
                    } else {
                        // When offline, no request is made; showError hides the overlay just shown
                        // and toasts the no-internet message.
                        showError();
                    }
                }
            }
        });

        TextData buttonText = new TextData(ResourceHelper.getString(R.string.go_to_order));
        buttonText.setColor(new ColorData("red", "500", null, null, 0.0, 0.0));
        binding.snippetType33.setRadius(ResourceHelper.getDimension(R.dimen.sushi_spacing_base));
        binding.snippetType33.setElevation(ResourceHelper.getDimension(R.dimen.sushi_spacing_nano));

        binding.snippetType33.setData(new ImageTextSnippetDataType33(
                null, null, null, null, null, null, null, null,
                buttonText,
                null, null, null, 0,
                new ImageData("https://cdn.example/data/o2_assets/2fde4f409901b74bdb9828716a0608cc1605779868.png"),
                new TextData(ResourceHelper.getString(R.string.need_help_with_your_order)),
                new TextData(ResourceHelper.getString(R.string.get_instant_help)),
                0, null, null
        ));
        binding.snippetType33.setOnClickListener(new ActionClickListener(this,1));
    }

    @Override
    public final void onBackPressed() {
        // The keyboard is hidden before going back, both for the system back key and for goBack.
        ViewUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.feedback_page_ui_kit);
        showTitleToolbarWithIcon("", true, 0, null);
        // The application object must implement Titled or this cast throws; its title is sent with
        // every feedback.
        zomatoApp = (Titled) getApplicationContext();

        if (getIntent() != null && getIntent().getExtras() != null) {

            if (getIntent().getExtras().containsKey("trigger_page")) {
                triggerPage = getIntent().getStringExtra("trigger_page");
            }


            if(getIntent().getExtras().containsKey("FEEDBACK_TYPE"))
            {
                feedbackType = getIntent().getStringExtra("FEEDBACK_TYPE");
            }
            // Only 1 and 2 are accepted; any other value leaves feedbackTypeExtra at 2.
            int intentExtra = getIntent().getIntExtra("FEEDBACK_TYPE_EXTRA", 2);

            switch (intentExtra) {
                case 1:
                    feedbackTypeExtra = 1;
                    break;
                case 2:
                    feedbackTypeExtra = 2;
                    break;
            }
        }
        if (feedbackTypeExtra == 2) {
            JumboLogger.trackUserEvent("Feedback_pageload", triggerPage, "", "", "passive");
        }

        init();
        // This is created after init, which works because the click handler and showError read
        // overlayHelper only when they run, not while init wires them.
        overlayHelper = new EmptyStateViews(findViewById(R.id.overlay_viewholder));
    }

    public final void showError() {
        overlayHelper.setContainerVisible(false);
        overlayHelper.setProgressVisible(false);
        // Connectivity is checked when the error is shown, so a dropped connection gets the
        // no-internet toast and any other failure gets the generic retry message.
        if(!NetworkUtils.isNetworkConnected(this)){
            Toast.makeText(this, ResourceHelper.getString(R.string.app_no_internet_message),Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, ResourceHelper.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
