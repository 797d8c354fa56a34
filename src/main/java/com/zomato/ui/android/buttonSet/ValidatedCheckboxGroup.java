/*
 * A multi-select group of type-3 ZCheckLabels where checking can be vetoed. Before an unchecked
 * label changes, the optional ValidatedSelectionListener's allowChange decides, while unchecking
 * is always allowed. Check and uncheck events go to the same listener, and getSelectedItems reads
 * state straight from the child views.
 */
package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import java.util.ArrayList;

public final class ValidatedCheckboxGroup<T extends ZCheckLabel.CheckLabelItem>
        extends CheckLabelGroup<T> {
    /**
     * Optional; when null, no click is vetoed and check events go nowhere.
     */
    public ValidatedSelectionListener<T> checkboxListener;

    /**
     * Listener for the validated checkbox group
     * @param <T> Item class of the list
     */
    public interface ValidatedSelectionListener<T> {
        /**
         * Asked only for labels that are currently unchecked, that is, before they would become
         * checked.
         */
        boolean allowChange(ZCheckLabel.CheckLabelItem item);

        void onItemChecked(ZCheckLabel.CheckLabelItem item);

        void onItemUnchecked(ZCheckLabel.CheckLabelItem item);
    }

    public ValidatedCheckboxGroup(final Context context) {
        super(context);
    }

    public ValidatedCheckboxGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void validateChild(final View view) {
        if ((view instanceof ZCheckLabel)
                && ((ZCheckLabel)view).getType() == 3) {
            // Type 3 labels are accepted; anything else, including views that are not
            // ZCheckLabels, throws.
            return;
        }
        throw new IllegalStateException(getIllegalChildMessage());
    }

    @Override
    public final ZCheckLabel<T> createLabel(final T item) {
        return new ZCheckLabel<>(context, 3, item);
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
     * There is nothing to track, because several labels may be checked at once and selection is
     * read from the children in getSelectedItems.
     */
    @Override
    public void setFirstChecked(final ZCheckLabel<T> view) {
        // do nothing
    }

    public ZCheckLabel.CheckLabelListener checkChangeListener = new ZCheckLabel.CheckLabelListener() {
        @Override
        public void onUnchecked(final ZCheckLabel view) {
            if (checkboxListener != null) {
                checkboxListener.onItemUnchecked(((ZCheckLabel<T>)view).getT());
            }
        }

        @Override
        public boolean onItemClick(final ZCheckLabel view) {
            // Defaults to true, so with no listener, or when the label is already checked, the
            // click is allowed. For example, a checked label clicked to uncheck never reaches
            // allowChange.
            boolean allowChange = true;
            if (!view.checked && checkboxListener != null) {
                allowChange = checkboxListener.allowChange(((ZCheckLabel<T>)view).getT());
            }
            return allowChange;
        }

        @Override
        public void onChecked(final ZCheckLabel view) {
            if (checkboxListener != null) {
                checkboxListener.onItemChecked(((ZCheckLabel<T>)view).getT());
            }
        }
    };

    /**
     * Get list of all items which are checked
     * @return The list of all selected items
     */
    public ArrayList<T> getSelectedItems() {
        ArrayList<T> items = new ArrayList<>();
        // Walks the children in layout order and casts each one; items are collected from the
        // views' checked flags, not from the items field.
        for (int i = 0; i < getChildCount(); i++) {
            ZCheckLabel<T> view = (ZCheckLabel<T>)getChildAt(i);
            if (view.checked) {
                items.add(view.getT());
            }
        }
        return items;
    }

    /**
     * Set a select change listener for the checkbox group.
     * @param listener The listener for the select change event
     */
    public void setCheckboxListener(ValidatedSelectionListener<T> listener) {
        this.checkboxListener = listener;
    }
}
