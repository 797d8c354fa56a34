/*
 * A multi-select group of type-1 ZCheckLabels with no veto. Every click is allowed, and check
 * changes are forwarded to an optional CheckboxSelectionListener. Selection state lives in the
 * child views and is collected by getSelectedItems.
 */
package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import java.util.ArrayList;

public class ZCheckboxGroup<T extends ZCheckLabel.CheckLabelItem> extends CheckLabelGroup<T> {

    /**
     * Optional; when null, check and uncheck events are simply dropped.
     */
    public CheckboxSelectionListener<T> checkboxListener;

    public interface CheckboxSelectionListener<T> {
        void onItemChecked(ZCheckLabel.CheckLabelItem item);

        void onItemUnchecked(ZCheckLabel.CheckLabelItem item);
    }

    public ZCheckboxGroup(Context context) {
        super(context);
    }

    public ZCheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void validateChild(View view) {
        // Only type 1 labels pass: the empty branch accepts them, and every other view throws
        // IllegalStateException.
        if (view instanceof ZCheckLabel && ((ZCheckLabel) view).getType() == 1) {

        } else {
            throw new IllegalStateException(getIllegalChildMessage());
        }
    }

    @Override
    public final ZCheckLabel<T> createLabel(T item) {
        // Uses the group's stored context, so init must have run, which both constructors ensure.
        return new ZCheckLabel<T>(context, 1, item);
    }

    @Override
    public String getIllegalChildMessage() {
        return "Can only have Checkbox typed checklabel as children.";
    }

    @Override
    public ZCheckLabel.CheckLabelListener getOnCheckChangeListener() {
        return checkChangeListener;
    }

    /**
     * There is no single selection to record, since any number of labels may be checked.
     */
    @Override
    public void setFirstChecked(ZCheckLabel<T> view) {
        // do nothing
    }

    public ZCheckLabel.CheckLabelListener checkChangeListener = new ZCheckLabel.CheckLabelListener() {
        @Override
        public void onUnchecked(ZCheckLabel view) {
            if (checkboxListener != null) {
                checkboxListener.onItemUnchecked(((ZCheckLabel<T>) view).getT());
            }
        }

        @Override
        public boolean onItemClick(ZCheckLabel view) {
            // Always true, so clicks on checked and unchecked labels alike are allowed.
            return true;
        }

        @Override
        public void onChecked(ZCheckLabel view) {
            if (checkboxListener != null) {
                checkboxListener.onItemChecked(((ZCheckLabel<T>) view).getT());
            }
        }
    };

    public ArrayList<T> getSelectedItems() {
        ArrayList<T> items = new ArrayList<>();
        // Reads the checked flag of each child in layout order; every child is cast, relying on
        // validateChild having admitted only ZCheckLabels.
        for (int i = 0; i < getChildCount(); i++) {
            ZCheckLabel<T> view = (ZCheckLabel<T>) getChildAt(i);
            if (view.checked) {
                items.add(view.getT());
            }
        }
        return items;
    }

    public void setCheckboxListener(CheckboxSelectionListener<T> listener) {
        this.checkboxListener = listener;
    }
}
