/*
 * A single-selection group built from type-4 ZCheckLabels. checkedLabel tracks the current choice,
 * the shared listener unchecks the previous label when another is checked, and events are
 * forwarded to an optional ItemSelectionListener.
 */
package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

/**
 * Class for radio buttons.
 */
public final class SingleChoiceGroup<T extends ZCheckLabel.CheckLabelItem>
        extends CheckLabelGroup<T> {
    public ItemSelectionListener<T> itemListener;
    /**
     * Set from pre-checked items by setFirstChecked and from clicks by onChecked; null means
     * nothing is selected, which getSelectedItem returns as null.
     */
    public ZCheckLabel<T> checkedLabel;

    public SingleChoiceGroup(final Context context) {
        super(context);
    }

    public SingleChoiceGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void validateChild(final View view) {
        // Any view that is not a ZCheckLabel of type 4 causes an IllegalStateException.
        if ((view instanceof ZCheckLabel)
                && ((ZCheckLabel)view).getType() == 4) {
            // Do nothing since already a single choice type label.
        } else {
            throw new IllegalStateException(getIllegalChildMessage());
        }
    }

    @Override
    public final ZCheckLabel<T> createLabel(final T item) {
        return new ZCheckLabel<>(context, 4, item);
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
    public void setFirstChecked(final ZCheckLabel<T> view) {
        this.checkedLabel = view;
    }

    public void setItemSelectionListener(final ItemSelectionListener<T> listener) {
        this.itemListener = listener;
    }

    public ZCheckLabel.CheckLabelListener checkListener = new ZCheckLabel.CheckLabelListener() {
        @Override
        public void onUnchecked(final ZCheckLabel view) {
            if (itemListener != null) {
                itemListener.onItemUnchecked(((ZCheckLabel<T>)view).getT());
            }
        }

        @Override
        public boolean onItemClick(final ZCheckLabel view) {
            // Returns true only for a label that is not yet checked; clicking the checked label
            // yields false.
            return !view.checked;
        }

        @Override
        public void onChecked(final ZCheckLabel view) {
            // The previous label is unchecked while checkedLabel still refers to it, and only then
            // does the reference move to the new label. Reversing these steps would uncheck the
            // label just chosen.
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
        return checkedLabel == null ? null : checkedLabel.getT();
    }
}
