/*
 * Builds a booking-cancellation form from a CancelReasons object passed in the arguments. The form
 * has an optional heading, the reasons as either a radio or a checkbox group, a text box for a
 * custom reason, and a submit button. onCreate reads the arguments, onViewCreated looks up the
 * views, and onActivityCreated binds the data, so the views and arguments are ready before
 * binding. Each Reason keeps its own selected flag, and updateSubmitState reads those flags to
 * enable or disable submit. That method runs once after binding and again through the static
 * setReasonSelected each time a choice changes.
 */
package com.zomato.android.book.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.application.zomato.R;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonSet.ZRadioGroup;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CancelBookFragment extends Fragment {

    public ZRadioGroup<CheckLabelItem> singleChoiceGroup;
    public ZCheckboxGroup<CheckLabelItem> multipleChoiceGroup;
    public ZEditTextFinal otherReasonInput;
    public ZUKButton submitButton;
    /**
     * Replaced by the argument's reason items when they are present, and stays an empty list
     * otherwise.
     */
    public List<Reason> reasons = new ArrayList<>();
    public boolean isMultipleChoice = false;
    /**
     * When true, submit is enabled only while a selected normal reason exists, or a selected
     * other-type reason with some text entered; a text watcher is attached only in that case.
     */
    public boolean optionsMandatory = false;
    /**
     * Collects, without duplicates, the ids of the reasons checked when the form is first built.
     */
    public ArrayList<Integer> selectedReasonIds = new ArrayList<>();
    public String heading;
    public View rootView;
    public String orderId;
    public String otherPlaceholderText;
    public String bottomButtonText;
    public FragmentActivity activity;
    public CancelReasons cancelReasons;
    public boolean isMedioSupport;

    public CancelBookFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.nitro_cancel_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        singleChoiceGroup = view.findViewById(R.id.book_cancel_single_choice_reason_list);
        multipleChoiceGroup = view.findViewById(R.id.book_cancel_multiple_choice_reason_list);
        otherReasonInput = view.findViewById(R.id.book_cancel_other_reason);
        submitButton = view.findViewById(R.id.book_cancel_submit);

        ZToolBar toolbar = rootView.findViewById(R.id.book_cancel_toolbar);
        ToolbarActivity.applyToolbarTheme(toolbar);
        toolbar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // activity is assigned only in onActivityCreated, so a toolbar tap before then
                // does nothing.
                if(activity != null)
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null){
            if(getArguments().containsKey("cancel_reasons")){
                cancelReasons = ((CancelReasons) getArguments().getSerializable("cancel_reasons"));
            }

            if(getArguments().containsKey("is_medio_support")){
                isMedioSupport = getArguments().getBoolean("is_medio_support");
            }

            if(getArguments().containsKey("order_id")){
                orderId = getArguments().getString("order_id");
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned here rather than in onAttach, so the toolbar and the keyboard listener code see
        // it only from this point on.
        activity = getActivity();

        // Without cancel reasons nothing is bound, and the submit button gets no click listener.
        if (cancelReasons != null) {
            submitButton.setOnClickListener(new CancelSubmitListener(this));

            if(cancelReasons != null) {
                isMultipleChoice = cancelReasons.isMultiple();
                optionsMandatory = cancelReasons.isOptionsMandatory();
                heading = cancelReasons.getHeading();
                otherPlaceholderText = cancelReasons.getOtherPlaceholderText();
                bottomButtonText = cancelReasons.getBottomButtonText();
                cancelReasons.getBottomButtonColor();
                cancelReasons.getReasonSelectedColor();

                if (cancelReasons.getCancelReasonItems() != null) {
                    this.reasons = cancelReasons.getCancelReasonItems();
                }

                // An empty or missing heading hides the header view instead of binding an empty
                // title.
                if (!TextUtils.isEmpty(heading)) {
                    PageHeaderItem pageHeaderItem = new PageHeaderItem();
                    pageHeaderItem.setPageTitle(heading);
                    PageHeaderViewHolder2 pageHeaderViewHolder2 = new PageHeaderViewHolder2(rootView.findViewById(R.id.book_cancel_page_header));
                    pageHeaderViewHolder2.bind(pageHeaderItem);
                } else {
                    rootView.findViewById(R.id.book_cancel_page_header).setVisibility(View.GONE);
                }

                submitButton.setButtonPrimaryText(bottomButtonText);

                if (reasons != null && reasons.size() > 0) {
                    ArrayList<CheckLabelItem> items = new ArrayList<>(reasons.size());

                    for (int i = 0, reasonsSize = reasons.size(); i < reasonsSize; i++) {
                        Reason reason = reasons.get(i);
                        CheckLabelItem item = new CheckLabelItem();
                        item.title = reason.getDescription();
                        // The first reason is always checked, along with any reason already marked
                        // selected; for reasons A, B and C with only C selected, A and C start
                        // checked. The state is written back to the Reason so updateSubmitState
                        // sees the same selection.
                        item.checked = (i == 0 || reason.isSelected());
                        reason.setSelected(item.checked);
                        item.id = reason.getReasonId();
                        // The contains check keeps a reason id from being added twice.
                        if (item.checked && !selectedReasonIds.contains(item.id)) selectedReasonIds.add(item.id);
                        // The item's selected field holds whether the reason is of the normal
                        // type.
                        item.selected = reason.isReasonTypeNormal();
                        items.add(item);
                    }

                    // Only one of the two groups is made visible and given items and a listener,
                    // chosen by the isMultiple flag.
                    if (isMultipleChoice) {
                        multipleChoiceGroup.setVisibility(View.VISIBLE);
                        multipleChoiceGroup.setItemsWithSidePadding(
                                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), items);
                        multipleChoiceGroup.setCheckboxListener(new ReasonCheckboxListener(this));
                    } else {
                        singleChoiceGroup.setVisibility(View.VISIBLE);
                        singleChoiceGroup.setItemsWithSidePadding(
                                ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), items);
                        singleChoiceGroup.setItemSelectionListener(new ReasonCheckListener(this));
                    }
                    // Sets the initial enabled state from the preselected reasons before the user
                    // changes anything.
                    updateSubmitState(reasons);
                }

                if (optionsMandatory) {
                    otherReasonInput.setTextWatcher(new CancelTextWatcher(this));
                }
            } else {
                if(activity != null) {
                    activity.onBackPressed();
                }
            }
        }

        if(activity instanceof BaseActivity){
            ((BaseActivity) activity).setKeyboardListener(new KeyboardVisibilityListener() {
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

    }

    @Override
    public void onDestroyView() {
        // Clears the listener before the view is torn down so the activity no longer calls back
        // into this fragment's submit button.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setKeyboardListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Marks only the first reason whose id matches, then recomputes the submit state.
     * Objects.equals also matches two null ids, and an unknown id changes no reason but still
     * triggers the recompute.
     */
    public static void setReasonSelected(CancelBookFragment fragment, Integer reasonId, boolean isChecked) {
        for (Reason r : fragment.reasons) {
            if (Objects.equals(reasonId, r.getReasonId())) {
                r.setSelected(isChecked);
                break;
            }
        }
        fragment.updateSubmitState(fragment.reasons);
    }

    /**
     * Starts enabled and becomes disabled only when reasons are present and options are mandatory.
     * In that case, a selected normal reason, or a selected other-type reason with non-empty text,
     * enables it again: for example, a selected other-type reason with blank text and no other
     * selection leaves submit disabled.
     */
    public void updateSubmitState(List<Reason> reasons) {
        boolean buttonState = true;
        if (!ListUtils.isNullOrEmpty(reasons) && optionsMandatory) {
            buttonState = false;
            for (Reason reason : reasons) {
                if (reason.isSelected()) {
                    if (reason.isReasonTypeNormal()) {
                        buttonState = true;
                        break;
                    } else if (!TextUtils.isEmpty(otherReasonInput.getText())) {
                        buttonState = true;
                        break;
                    }
                }
            }
        }
        submitButton.setEnabled(buttonState);
    }

}
