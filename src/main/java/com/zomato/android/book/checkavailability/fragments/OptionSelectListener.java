package com.zomato.android.book.checkavailability.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.Mapping;

import java.util.List;

/**
 * Tap on one row of the special request dialog: checks only this row's radio, and makes the
 * option the mapping that later availability requests send (request param name + option value).
 * changed[0] tells the OK button whether the pick differs from the one applied before;
 * pickedIndex[0] is the row picked.
 */
public final class OptionSelectListener implements View.OnClickListener {
    public final ZBookCheckAvailabilityFragment fragment;
    public final List<ConfigResponse.RequestParam.Option> choices;
    public final LinearLayout container;
    public final CompoundButton choiceButton;
    public final ConfigResponse.RequestParam specialRequests;
    public final int index;
    public final boolean[] changed;
    public final int[] pickedIndex;

    public OptionSelectListener(ZBookCheckAvailabilityFragment fragment, List<ConfigResponse.RequestParam.Option> choices,
                                LinearLayout container, CompoundButton choiceButton, ConfigResponse.RequestParam specialRequests,
                                int index, boolean[] changed, int[] pickedIndex) {
        this.fragment = fragment;
        this.choices = choices;
        this.container = container;
        this.choiceButton = choiceButton;
        this.specialRequests = specialRequests;
        this.index = index;
        this.changed = changed;
        this.pickedIndex = pickedIndex;
    }

    @Override
    public final void onClick(View view) {
        // Rows are the even children (separators sit between them); each row's radio is child 0.
        for (int i = 0; i < container.getChildCount(); i += 2) {
            View row = container.getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof CompoundButton) {
                ((CompoundButton) ((ViewGroup) row).getChildAt(0)).setChecked(false);
            }
        }
        choiceButton.setChecked(true);
        pickedIndex[0] = index;
        changed[0] = index != fragment.selectedSpecialRequestIndex;
        ConfigResponse.RequestParam.Option option = choices.get(index);
        Mapping mapping = new Mapping();
        mapping.setLabel(specialRequests.getLabel());
        mapping.setName(specialRequests.getName());
        mapping.setOptionLabel(option.getLabel());
        mapping.setOptionValue(option.getValue());
        fragment.setMapping(mapping);
    }
}
