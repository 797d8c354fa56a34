/*
 * Handles taps on the rating screen's oval buttons, whose Integer tags pick the action: tag 1
 * finishes without reasons and leaves the screen, and tag 0 switches the fragment into
 * reason-selection mode. In that mode it hides the rating widgets, shows the reason container and
 * copies the server's reason pop-up settings into SeatedBookFragment fields that later listeners
 * read. The submit button, its click listener and, for mandatory options, a text watcher on the
 * free-text field are wired here, so the fragment's submit logic depends on this click running
 * first.
 */
package com.zomato.android.book.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.application.zomato.R;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.ReasonPopUp;
import com.zomato.android.book.models.UserSeated;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttons.ZOvalButton;
import com.zomato.ui.android.utils.SpannableTextUtils;

import java.util.List;

public final class RatingClickListener implements View.OnClickListener {
    public final SeatedBookFragment fragment;

    public RatingClickListener(SeatedBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Views other than ZOvalButton are ignored; a ZOvalButton must carry an Integer tag or the
        // cast below fails.
        if (view instanceof ZOvalButton) {
            int buttonAction = ((Integer) view.getTag()).intValue();
            // Any tag other than 0 or 1 falls through to the returns below and does nothing.
            if (buttonAction != 0) {
                if (buttonAction == 1) {
                    SeatedBookFragment seatedBookFragment = this.fragment;
                    // Tag 1 records that no reason ids are used, delivers the result and then pops
                    // the screen.
                    seatedBookFragment.usesReasonIds = false;
                    seatedBookFragment.finishWithResult();
                    ComponentActivity componentActivity = seatedBookFragment.hostActivity;
                    if (componentActivity != null) {
                        componentActivity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            }
            SeatedBookFragment seatedBookFragment2 = this.fragment;
            seatedBookFragment2.usesReasonIds = true;
            seatedBookFragment2.crystalQuestionLayout.setVisibility(View.GONE);
            seatedBookFragment2.rootView.findViewById(R.id.order_rating_bar).setVisibility(View.GONE);
            seatedBookFragment2.rootView.findViewById(R.id.tv_feedback_header).setVisibility(View.GONE);
            seatedBookFragment2.rootView.findViewById(R.id.rating_expression).setVisibility(View.GONE);
            // Side margins come from the padding_side dimension on both left and right, with zero
            // top and bottom.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatedBookFragment2.ratingContainer.getLayoutParams();
            layoutParams.setMargins(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0);
            seatedBookFragment2.ratingContainer.setVisibility(View.VISIBLE);
            seatedBookFragment2.otherEditText.setMinHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.reason_item_height));
            // Submit starts hidden and is shown again below only for multi-select pop-ups.
            seatedBookFragment2.submitButton.setVisibility(View.GONE);
            View greyContainer = seatedBookFragment2.greyContainer;
            if (greyContainer != null) {
                greyContainer.setBackground(ResourceHelper.getDrawable(R.drawable.ordersdk_rounded_background_solid_grey));
            }
            UserSeated userSeated = seatedBookFragment2.userSeated;
            if (userSeated != null) {
                ReasonPopUp reasonPopUp = userSeated.getReasonPopUp();
                // Without a pop-up the layout changes above stay, but no reasons are shown and no
                // result is delivered.
                if (reasonPopUp == null) {
                    return;
                }
                if (reasonPopUp.shouldShowPopup()) {
                    seatedBookFragment2.multiSelect = reasonPopUp.isMultiple();
                    seatedBookFragment2.popupEnabled = reasonPopUp.isOptionsMandatory();
                    seatedBookFragment2.responseButtonColor = reasonPopUp.getBottomButtonColor();
                    seatedBookFragment2.buttonColor = reasonPopUp.getReasonSelectedColor();
                    seatedBookFragment2.responseButtonText = reasonPopUp.getBottomButtonText();
                    seatedBookFragment2.otherHint = reasonPopUp.getOtherPlaceholderText();
                    List<Reason> reasons = reasonPopUp.getReasons();
                    // Reasons are stored and rendered only when the list is non-empty, so an empty
                    // or null list leaves the fragment's previous reasons untouched.
                    if (reasons != null && reasons.size() > 0) {
                        seatedBookFragment2.reasons = reasons;
                        seatedBookFragment2.showReasons(reasons);
                    }
                    String heading = reasonPopUp.getHeading();
                    TextView headerText = seatedBookFragment2.headerText;
                    if (headerText != null) {
                        headerText.setText(heading);
                        seatedBookFragment2.headerText.setVisibility(View.VISIBLE);
                    }
                    seatedBookFragment2.submitButton.setVisibility(seatedBookFragment2.multiSelect ? View.VISIBLE : View.GONE);
                    // Mandatory options start with submit disabled; optional ones start enabled.
                    seatedBookFragment2.setSubmitEnabled(!seatedBookFragment2.popupEnabled);
                    seatedBookFragment2.submitButton.setButtonColor(SpannableTextUtils.parseColor(seatedBookFragment2.responseButtonColor));
                    seatedBookFragment2.submitButton.setText(seatedBookFragment2.responseButtonText);
                    seatedBookFragment2.submitButton.setOnClickListener(new SeatedBookActionClickListener(seatedBookFragment2));
                    // Only mandatory pop-ups watch the free-text field, so typing there re-checks
                    // whether submit may be enabled.
                    if (seatedBookFragment2.popupEnabled) {
                        seatedBookFragment2.otherEditText.addTextChangedListener(new ReasonTextWatcher(seatedBookFragment2));
                        return;
                    }
                    return;
                }
                // A pop-up that should not be shown skips selection and delivers the result at
                // once.
                seatedBookFragment2.finishWithResult();
            }
        }
    }
}
