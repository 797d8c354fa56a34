/*
 * A single-selection group of type-2 ZCheckLabels. checkedLabel holds the current choice, the
 * shared listener unchecks the previous label when a new one is checked, and changes are forwarded
 * to an optional ItemSelectionListener.
 */
package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

/**
 * Class for radio buttons.
 */
public class ZRadioGroup<T extends ZCheckLabel.CheckLabelItem> extends CheckLabelGroup<T> {

    public ItemSelectionListener<T> itemListener;
    /**
     * Seeded by setFirstChecked from pre-checked items and replaced in onChecked; null when
     * nothing is selected.
     */
    public ZCheckLabel<T> checkedLabel;

    public ZRadioGroup(Context context) {
        super(context);
    }

    public ZRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void validateChild(View view) {
        // Views other than a type-2 ZCheckLabel throw IllegalStateException, while type 2 falls
        // into the empty branch.
        if (view instanceof ZCheckLabel && ((ZCheckLabel) view).getType() == 2) {

        } else {
            throw new IllegalStateException(getIllegalChildMessage());
        }
    }

    @Override
    public final ZCheckLabel<T> createLabel(T item) {
        return new ZCheckLabel<T>(context, 2, item);
    }

    @Override
    public String getIllegalChildMessage() {
        return "Can only have RadioButton typed checklabel as children.";
    }

    @Override
    public ZCheckLabel.CheckLabelListener getOnCheckChangeListener() {
        return checkListener;
    }

    @Override
    public void setFirstChecked(ZCheckLabel<T> view) {
        this.checkedLabel = view;
    }

    public void setItemSelectionListener(ItemSelectionListener<T> listener) {
        this.itemListener = listener;
    }

    public ZCheckLabel.CheckLabelListener checkListener = new ZCheckLabel.CheckLabelListener() {
        @Override
        public void onUnchecked(ZCheckLabel view) {
            if (itemListener != null) {
                itemListener.onItemUnchecked(((ZCheckLabel<T>)view).getT());
            }
        }

        @Override
        public boolean onItemClick(ZCheckLabel view) {
            // True only for an unchecked label, so a click on the label already checked returns
            // false.
            return !view.checked;
        }

        @Override
        public void onChecked(ZCheckLabel view) {
            // Unchecking the old label happens before checkedLabel is reassigned; reversing these
            // steps would uncheck the label just chosen.
            if (checkedLabel != null) {
                checkedLabel.setChecked(false);
            }
            checkedLabel = view;
            if (itemListener != null) {
                itemListener.onItemChecked(((ZCheckLabel<T>)view).getT());
            }
        }
    };

    public T getSelectedItem() {
        // Returns null when no label has been checked or pre-checked.
        return checkedLabel == null ? null : checkedLabel.getT();
    }
}
