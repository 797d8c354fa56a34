/*
 * Shows the seated prompt for a booking: a restaurant card, a feedback question with two rating
 * buttons, an optional grid of reasons and a submit button, and returns the outcome to the host
 * activity. onCreate reads the seated data, order id and medio-support flag from the arguments.
 * onViewCreated looks up the views and onActivityCreated styles and fills them, so the view fields
 * can be used only after onViewCreated. Tapping a reason updates its selected flag and starts a
 * ReasonSelectionTask. It then either redraws the grid (multi-select) or swaps in that reason's
 * response copy and button (single-select). Submitting builds the result in finishWithResult.
 */
package com.zomato.android.book.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.application.zomato.R;
import com.zomato.android.book.models.FeedbackButton;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.ReasonPopUp;
import com.zomato.android.book.models.Restaurant;
import com.zomato.android.book.models.SeatedPrompt;
import com.zomato.android.book.models.UserSeated;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.android.buttons.ZOvalButton;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.android.snippets.RestaurantSnippet;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatedBookFragment extends Fragment {
    /**
     * Colour string used for the background and text of selected reason chips.
     */
    public String buttonColor;
    /**
     * Button colour, button label and header copy of the last selected reason's response.
     * reasonClickListener fills them and showSubmitButton reads them. setSubmitEnabled also uses
     * the colour for the enabled look.
     */
    public String responseButtonColor;
    public String responseButtonText;
    public String responseCopy;
    public ZButton submitButton;
    public Restaurant restaurant;
    public ZSeparator separator;
    public FrameLayout greyContainer;
    public View rootView;
    public RestaurantSnippet restaurantSnippet;
    /**
     * Seated data from the "user_seated" argument. onActivityCreated does nothing when it is null,
     * while updateSubmitState and finishWithResult read it directly and so need it set.
     */
    public UserSeated userSeated;
    public ZTextView headerText;
    public View ratingContainer;
    public View crystalQuestionLayout;
    public FragmentActivity hostActivity;
    public String orderId;
    public boolean isMedioSupport;
    /**
     * When true, the result carries joined reason ids under reason_id. When false, it carries the
     * seated message under seated_message.
     */
    public boolean usesReasonIds = false;
    /**
     * Chooses the click mode. True toggles the tapped reason and redraws the grid. False selects
     * only the tapped reason and shows the response submit button.
     */
    public boolean multiSelect = false;
    /**
     * Records whether otherEditText is currently shown, so that row building shows or hides it
     * only when the state changes.
     */
    public boolean otherTextShown = false;
    public String otherHint = "";
    /**
     * Reason ids passed to every ReasonSelectionTask and joined into the result.
     * sendReasonSelection does nothing while this is null.
     */
    public ArrayList<Integer> selectedReasonIds = new ArrayList<>(1);
    public List<Reason> reasons;
    public EditText otherEditText;
    /**
     * Only when this is true, a reason popup exists and the list is non-empty does
     * updateSubmitState apply its rule. In every other case that method enables submit.
     */
    public boolean popupEnabled = false;

    /**
     * Starts ReasonSelectionTask on the thread pool with the current id list, or does nothing if
     * the list is null. reasonId is the reason id and isSelected is its new selected state.
     */
    public static void sendReasonSelection(int reasonId, SeatedBookFragment seatedBookFragment, boolean isSelected) {
        if (seatedBookFragment.selectedReasonIds != null) {
            // Each call starts a separate task on the parallel pool with the same list object, so
            // tasks from quick taps can overlap.
            new ReasonSelectionTask(reasonId, seatedBookFragment, isSelected).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList[]{seatedBookFragment.selectedReasonIds});
        }
    }

    /**
     * Switches the screen to the selected reason's response. It hides the grey container and shows
     * the response copy as the header if that view exists. It then enables the submit button and
     * gives it the response text, the response colour and a SeatedSubmitListener. Only the
     * single-select branch of reasonClickListener calls it.
     */
    public static void showSubmitButton(SeatedBookFragment seatedBookFragment) {
        seatedBookFragment.greyContainer.setVisibility(View.GONE);
        String responseCopy = seatedBookFragment.responseCopy;
        TextView textView = seatedBookFragment.headerText;
        if (textView != null) {
            textView.setText(responseCopy);
            seatedBookFragment.headerText.setVisibility(View.VISIBLE);
        }
        seatedBookFragment.setSubmitEnabled(true);
        seatedBookFragment.submitButton.setText(seatedBookFragment.responseButtonText);
        seatedBookFragment.submitButton.setButtonColor(SpannableTextUtils.parseColor(seatedBookFragment.responseButtonColor));
        seatedBookFragment.submitButton.setOnClickListener(new SeatedSubmitListener(seatedBookFragment));
        seatedBookFragment.submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when either the data or the button is null. The button's action is stored as
     * the view tag, and the passed RatingClickListener receives the click. A blank colour keeps
     * the button's default colour.
     */
    public static void bindFeedbackButton(FeedbackButton feedbackButton, ZOvalButton zOvalButton, RatingClickListener ratingClickListener) {
        if (feedbackButton != null && zOvalButton != null) {
            zOvalButton.setOvalButtonText(feedbackButton.getButtonText());
            if (!TextUtils.isEmpty(feedbackButton.getButtonColor())) {
                zOvalButton.setOvalButtonCustomColor(SpannableTextUtils.parseColor(feedbackButton.getButtonColor()));
            }
            zOvalButton.setTag(feedbackButton.getButtonAction());
            zOvalButton.setOnClickListener(ratingClickListener);
        }
    }

    /**
     * Example: [2, null, 5] gives "2,,5", and an empty list gives "".
     */
    public final String joinReasonIds(ArrayList<Integer> reasonIds) {
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> it = reasonIds.iterator();
        String separator = "";
        while (it.hasNext()) {
            Integer next = it.next();
            sb.append(separator);
            String idText = "";
            if (next != null) {
                idText = next.toString();
            }
            sb.append(idText);
            separator = ",";
        }
        return sb.toString();
    }

    // With the reason popup active, submit needs a selected reason; a non-normal one also needs text.
    public final void updateSubmitState(List<Reason> list) {
        ReasonPopUp reasonPopUp = this.userSeated.getReasonPopUp();
        boolean canSubmit = true;
        // A missing popup, a disabled popup rule or an empty list each enable submit without
        // checking the reasons.
        if (reasonPopUp == null || !this.popupEnabled || ListUtils.isNullOrEmpty(list)) {
            setSubmitEnabled(true);
            return;
        }
        Iterator<Reason> it = list.iterator();
        while (true) {
            // canSubmit stays true only if the loop breaks on a qualifying reason. Running out of items
            // sets it false.
            if (!it.hasNext()) {
                canSubmit = false;
                break;
            }
            Reason next = it.next();
            if (next.isSelected()) {
                // Example: with the popup rule active, a selected non-normal reason and empty
                // other text, the loop runs out and submit is disabled. Typing "late" lets the
                // loop break, and submit is enabled.
                if (next.isReasonTypeNormal() || !TextUtils.isEmpty(this.otherEditText.getText().toString())) {
                    break;
                }
            }
        }
        setSubmitEnabled(canSubmit);
    }

    /**
     * Sends RESULT_OK with order_id and is_medio_support. reason_text is the inverse of
     * usesReasonIds and tells the receiver whether reason_id or seated_message is present.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("order_id", this.orderId);
        intent.putExtra("is_medio_support", this.isMedioSupport);
        intent.putExtra("reason_text", !this.usesReasonIds);
        if (this.usesReasonIds) {
            // An empty id list gives "" either way, so reason_id is always present, as "" when
            // nothing is selected.
            intent.putExtra("reason_id", !TextUtils.isEmpty(joinReasonIds(this.selectedReasonIds)) ? joinReasonIds(this.selectedReasonIds) : "");
        } else {
            // A null or empty seated message is sent as "".
            intent.putExtra("seated_message", !TextUtils.isEmpty(this.userSeated.getSeatedMessage()) ? this.userSeated.getSeatedMessage() : "");
        }
        this.hostActivity.setResult(Activity.RESULT_OK, intent);
        FragmentActivity activity = this.hostActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * The disabled look uses the fixed grey colour resource. The enabled look re-reads
     * responseButtonColor each time, so it follows the latest selected reason's response.
     */
    public final void setSubmitEnabled(boolean isEnabled) {
        if (isEnabled) {
            this.submitButton.setButtonColor(SpannableTextUtils.parseColor(this.responseButtonColor));
        } else {
            this.submitButton.setButtonColor(ResourceHelper.getColor(R.color.color_disabled_grey));
        }
        this.submitButton.setEnabled(isEnabled);
    }

    /**
     * Fills one two-column row with the reasons at position and position+1; the caller must keep position+1 in range. If
     * either reason is null, the row is added with no text or listeners.
     */
    public final void addReasonRow(List<Reason> list, int position, LinearLayout linearLayout) {
        // Inflated without a parent. The addView call at the end attaches it to linearLayout.
        View inflate = this.hostActivity.getLayoutInflater().inflate(R.layout.book_rate_reason_item, null);
        ZTextView leftView = (ZTextView) inflate.findViewById(R.id.left_view);
        ZTextView rightView = (ZTextView) inflate.findViewById(R.id.right_view);
        Reason reason = list.get(position);
        int nextPosition = position + 1;
        Reason reason2 = list.get(nextPosition);
        if (reason != null && reason2 != null) {
            leftView.setText(reason.getDescription());
            rightView.setText(reason2.getDescription());
            leftView.setOnClickListener(this.reasonClickListener);
            // The tag holds the reason's list index. reasonClickListener compares this index with
            // each position to find the tapped reason.
            leftView.setTag(Integer.valueOf(position));
            rightView.setOnClickListener(this.reasonClickListener);
            rightView.setTag(Integer.valueOf(nextPosition));
            // A selected chip gets a bubble background built from white and buttonColor, with
            // buttonColor text. An unselected chip gets the grey stroke drawable and black text.
            if (reason.isSelected()) {
                int color = ResourceHelper.getColor(R.color.color_white);
                ViewUtils.setBubbleBackground(ResourceHelper.getDimensionPixelOffset(R.dimen.zbutton_corner_radius_small), color, SpannableTextUtils.parseColor(this.buttonColor), leftView);
                leftView.setTextColor(SpannableTextUtils.parseColor(this.buttonColor));
                // Only a non-normal reason controls otherEditText. Selecting one shows the field
                // with otherHint, deselecting one hides it, and otherTextShown keeps either step
                // from repeating.
                if (!reason.isReasonTypeNormal() && !this.otherTextShown) {
                    this.otherEditText.setHint(this.otherHint);
                    ViewUtils.showView(this.otherEditText);
                    this.otherTextShown = true;
                }
            } else {
                leftView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.rounded_grey_stroke_rect));
                leftView.setTextColor(ResourceHelper.getColor(R.color.color_black));
                if (!reason.isReasonTypeNormal() && this.otherTextShown) {
                    ViewUtils.hideView(this.otherEditText);
                    this.otherTextShown = false;
                }
            }
            if (reason2.isSelected()) {
                int color = ResourceHelper.getColor(R.color.color_white);
                ViewUtils.setBubbleBackground(ResourceHelper.getDimensionPixelOffset(R.dimen.zbutton_corner_radius_small), color, SpannableTextUtils.parseColor(this.buttonColor), rightView);
                rightView.setTextColor(SpannableTextUtils.parseColor(this.buttonColor));
                if (!reason2.isReasonTypeNormal() && !this.otherTextShown) {
                    this.otherEditText.setHint(this.otherHint);
                    ViewUtils.showView(this.otherEditText);
                    this.otherTextShown = true;
                }
            } else {
                rightView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.rounded_grey_stroke_rect));
                rightView.setTextColor(ResourceHelper.getColor(R.color.color_black));
                if (!reason2.isReasonTypeNormal() && this.otherTextShown) {
                    ViewUtils.hideView(this.otherEditText);
                    this.otherTextShown = false;
                }
            }
        }
        // Runs once per row, and showReasons runs it again after the last row, so the final state
        // reflects the whole list.
        updateSubmitState(list);
        linearLayout.addView(inflate);
    }

    /**
     * Redraws the whole reason grid from list: old rows are removed, reasons are laid out two per
     * row, and the submit state is checked again. A null or empty list leaves the current grid and
     * the reasons field unchanged.
     */
    public final void showReasons(List<Reason> list) {
        if (list != null && list.size() > 0) {
            this.reasons = list;
            LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.reasons_layout);
            linearLayout.removeAllViews();
            int i = 0;
            // Example: five reasons give rows (0,1) and (2,3) from this loop, which stops once i2
            // reaches 4, and then a single row for index 4. Four reasons give rows (0,1) and (2,3)
            // from the while loop below.
            if (list.size() % 2 != 0) {
                for (int i2 = 0; i2 < list.size() - 1; i2 += 2) {
                    addReasonRow(list, i2, linearLayout);
                }
                // Odd count: the last reason gets a row of its own
                Reason reason = list.get(list.size() - 1);
                int lastIndex = list.size() - 1;
                View inflate = this.hostActivity.getLayoutInflater().inflate(R.layout.book_rate_reason_item, null);
                ZTextView zTextView = (ZTextView) inflate.findViewById(R.id.left_view);
                ((ZTextView) inflate.findViewById(R.id.right_view)).setVisibility(View.INVISIBLE);
                zTextView.setText(reason.getDescription());
                zTextView.setOnClickListener(this.reasonClickListener);
                zTextView.setTag(Integer.valueOf(lastIndex));
                if (reason.isSelected()) {
                    int color = ResourceHelper.getColor(R.color.color_white);
                    ViewUtils.setBubbleBackground(ResourceHelper.getDimensionPixelOffset(R.dimen.zbutton_corner_radius_small), color, SpannableTextUtils.parseColor(this.buttonColor), zTextView);
                    zTextView.setTextColor(SpannableTextUtils.parseColor(this.buttonColor));
                    if (!reason.isReasonTypeNormal() && !this.otherTextShown) {
                        this.otherEditText.setHint(this.otherHint);
                        ViewUtils.showView(this.otherEditText);
                        this.otherTextShown = true;
                    }
                } else {
                    zTextView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.rounded_grey_stroke_rect));
                    zTextView.setTextColor(ResourceHelper.getColor(R.color.color_black));
                    if (!reason.isReasonTypeNormal() && this.otherTextShown) {
                        ViewUtils.hideView(this.otherEditText);
                        this.otherTextShown = false;
                    }
                }
                linearLayout.addView(inflate);
            } else {
                while (i < list.size()) {
                    addReasonRow(list, i, linearLayout);
                    i += 2;
                }
            }
            updateSubmitState(list);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.hostActivity = getActivity();
        UserSeated userSeated2 = this.userSeated;
        if (userSeated2 != null) {
            this.restaurant = userSeated2.getRestaurant();
            int color = ResourceHelper.getColor(R.color.color_white);
            float dimensionPixelOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small);
            // Eight radii as x/y pairs per corner, clockwise from top-left. topRadii rounds only the
            // top corners and bottomRadii only the bottom ones.
            float[] topRadii = {dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, 0.0f, 0.0f, 0.0f, 0.0f};
            float[] bottomRadii = {0.0f, 0.0f, 0.0f, 0.0f, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset};
            ViewUtils.setRoundedBackground(color, this.rootView.findViewById(R.id.restaurant_container), topRadii);
            ViewUtils.setRoundedBackground(color, this.ratingContainer, bottomRadii);
            ViewUtils.setRoundedBackground(color, this.crystalQuestionLayout, bottomRadii);
            this.submitButton.setOnClickListener(new SeatedSubmitListener(this));
            this.rootView.findViewById(R.id.root_layout).setOnClickListener(new BackClickListener(this));
            this.crystalQuestionLayout.findViewById(R.id.restaurant_container).setVisibility(View.GONE);
            RestaurantSnippet restaurantSnippet2 = this.restaurantSnippet;
            if (restaurantSnippet2 != null) {
                restaurantSnippet2.setRestaurant(this.restaurant);
                this.restaurantSnippet.setVisibility(View.VISIBLE);
                this.separator.setVisibility(View.VISIBLE);
            }
            int sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side);
            this.crystalQuestionLayout.findViewById(R.id.image_frame).setPadding(sidePadding, 0, sidePadding, 0);
            this.crystalQuestionLayout.findViewById(R.id.order_question).setPadding(sidePadding, 0, sidePadding, 0);
            ImageView questionImage = (ImageView) this.crystalQuestionLayout.findViewById(R.id.order_question_image);
            TextView emojiText = (TextView) this.crystalQuestionLayout.findViewById(R.id.image_textview);
            ZTextView questionText = (ZTextView) this.crystalQuestionLayout.findViewById(R.id.order_question);
            ZOvalButton positiveButton = (ZOvalButton) this.crystalQuestionLayout.findViewById(R.id.positive_button);
            ZOvalButton negativeButton = (ZOvalButton) this.crystalQuestionLayout.findViewById(R.id.negative_button);
            SeatedPrompt seatedPrompt = this.userSeated.getSeatedPrompt();
            if (seatedPrompt != null) {
                List feedbackButtons = seatedPrompt.getFeedbackButtons();
                // Buttons are bound only when exactly two are sent, the first to the negative
                // button and the second to the positive one. Any other count leaves both unbound.
                if (feedbackButtons != null && feedbackButtons.size() == 2) {
                    bindFeedbackButton((FeedbackButton) feedbackButtons.get(0), negativeButton, new RatingClickListener(this));
                    bindFeedbackButton((FeedbackButton) feedbackButtons.get(1), positiveButton, new RatingClickListener(this));
                }
                // A non-empty emoji replaces the question image. Otherwise the image stays
                // visible.
                if (!TextUtils.isEmpty(seatedPrompt.getFeedbackEmoji())) {
                    emojiText.setVisibility(View.VISIBLE);
                    emojiText.setText(seatedPrompt.getFeedbackEmoji());
                    questionImage.setVisibility(View.GONE);
                }
                questionText.setText(seatedPrompt.getFeedbackDescription());
                // When a prompt exists, the rating container is hidden and the question panel is
                // shown, and both get side margins.
                this.ratingContainer.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) this.ratingContainer.getLayoutParams()).setMargins(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0);
                ((RelativeLayout.LayoutParams) this.crystalQuestionLayout.getLayoutParams()).setMargins(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0);
                this.crystalQuestionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each value is read only when its key is present, so a missing key leaves the field
        // default (null or false).
        if (getArguments() != null) {
            if (getArguments().containsKey("user_seated")) {
                this.userSeated = (UserSeated) getArguments().getSerializable("user_seated");
            }
            if (getArguments().containsKey("is_medio_support")) {
                this.isMedioSupport = getArguments().getBoolean("is_medio_support");
            }
            if (getArguments().containsKey("order_id")) {
                this.orderId = getArguments().getString("order_id");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.rate_book_fragment, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.rootView = view;
        this.restaurantSnippet = (RestaurantSnippet) view.findViewById(R.id.restaurant_container);
        this.submitButton = (ZButton) view.findViewById(R.id.btn_rating_submit);
        this.headerText = (ZTextView) view.findViewById(R.id.tv_please_rate_header);
        this.ratingContainer = view.findViewById(R.id.rating_container);
        this.crystalQuestionLayout = view.findViewById(R.id.ordering_crystal_question_layout);
        this.separator = (ZSeparator) view.findViewById(R.id.separator);
        this.greyContainer = (FrameLayout) view.findViewById(R.id.grey_container);
        this.otherEditText = (EditText) view.findViewById(R.id.other_edittext);
    }

    /**
     * Finds the tapped reason by comparing each list index with the Integer tag set when the rows
     * were built. In multi-select mode, only the tapped reason is toggled. In single-select mode,
     * the tapped reason is selected and every other one is deselected, with a ReasonSelectionTask
     * started for each non-null reason. A tap on a view that is not a ZTextView, or a tap when
     * there are no reasons, does nothing.
     */
    public View.OnClickListener reasonClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (view instanceof ZTextView) {
                ZTextView zTextView = (ZTextView) view;
                List<Reason> list = SeatedBookFragment.this.reasons;
                if (list != null && list.size() > 0) {
                    int position = 0;
                    while (true) {
                        if (position < SeatedBookFragment.this.reasons.size()) {
                            Reason reason = SeatedBookFragment.this.reasons.get(position);
                            if (reason != null) {
                                if (SeatedBookFragment.this.multiSelect) {
                                    if (position == ((Integer) zTextView.getTag()).intValue()) {
                                        reason.setSelected(!reason.isSelected());
                                        SeatedBookFragment.sendReasonSelection(reason.getReasonId(), SeatedBookFragment.this, reason.isSelected());
                                        if (reason.isSelected()) {
                                            SeatedBookFragment seatedBookFragment = SeatedBookFragment.this;
                                            // The response values are taken only when the toggle
                                            // leaves the reason selected, so deselecting keeps the
                                            // previous response.
                                            seatedBookFragment.responseButtonColor = reason.getResponse().getButtonColor();
                                            SeatedBookFragment.this.responseButtonText = reason.getResponse().getButtonText();
                                            SeatedBookFragment.this.responseCopy = reason.getResponse().getCopy();
                                        }
                                    }
                                } else if (position == ((Integer) zTextView.getTag()).intValue()) {
                                    reason.setSelected(true);
                                    SeatedBookFragment.sendReasonSelection(reason.getReasonId(), SeatedBookFragment.this, true);
                                    SeatedBookFragment seatedBookFragment2 = SeatedBookFragment.this;
                                    seatedBookFragment2.responseButtonColor = reason.getResponse().getButtonColor();
                                    SeatedBookFragment.this.responseButtonText = reason.getResponse().getButtonText();
                                    SeatedBookFragment.this.responseCopy = reason.getResponse().getCopy();
                                } else {
                                    reason.setSelected(false);
                                    SeatedBookFragment.sendReasonSelection(reason.getReasonId(), SeatedBookFragment.this, false);
                                }
                            }
                            position++;
                        } else {
                            // After the scan, single-select shows the response submit button, and
                            // multi-select redraws the grid so the chip styles match the new
                            // flags.
                            SeatedBookFragment seatedBookFragment3 = SeatedBookFragment.this;
                            if (!seatedBookFragment3.multiSelect) {
                                SeatedBookFragment.showSubmitButton(seatedBookFragment3);
                                return;
                            } else {
                                seatedBookFragment3.showReasons(seatedBookFragment3.reasons);
                                return;
                            }
                        }
                    }
                }
            }
        }
    };
}
