/*
 * Lays out ZCheckLabel children vertically and keeps the data items behind them in items.
 * Subclasses fix the label type through validateChild and createLabel, supply the shared check
 * listener, and decide through setFirstChecked what a pre-checked label means. Labels come either
 * from XML, getting their listeners in onFinishInflate, or from setValues and
 * setItemsWithSidePadding, which rebuild every child from a list and then attach listeners.
 */
package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import java.util.ArrayList;

/**
 * Abstract class for the checkbox and radio buttons (ZCheckLabel)
 */
public abstract class CheckLabelGroup<T extends ZCheckLabel.CheckLabelItem> extends LinearLayout {

    /**
     * Stored by init and used by the subclasses' createLabel to construct new labels.
     */
    public Context context;
    /**
     * Replaced by reference in setValues and setItemsWithSidePadding, and may be null after
     * either.
     */
    public ArrayList<T> items;

    public CheckLabelGroup(Context context) {
        super(context);
        this.init(context);
    }

    public CheckLabelGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public abstract void validateChild(View view);

    public abstract ZCheckLabel<T> createLabel(T item);

    public abstract String getIllegalChildMessage();

    public abstract ZCheckLabel.CheckLabelListener<T> getOnCheckChangeListener();

    public abstract void setFirstChecked(ZCheckLabel<T> view);

    @Override
    public final void addView(View child) {
        // The child is attached first and checked afterwards, so a rejected child throws
        // IllegalStateException after super.addView has run.
        super.addView(child);
        validateChild(child);
    }

    @Override
    public final void addView(View child, int index) {
        super.addView(child, index);
        validateChild(child);
    }

    public final void init(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            validateChild(childView);
            // The unchecked cast is backed by validateChild, which throws first for anything that
            // is not an accepted ZCheckLabel.
            ZCheckLabel<T> labelView = (ZCheckLabel<T>) childView;
            items.add((labelView.getT()));
        }
    }

    public final void attachCheckListeners() {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            validateChild(childView);
            ZCheckLabel<T> labelView = (ZCheckLabel<T>) childView;
            // Every label shares the one listener instance returned by the subclass.
            labelView.setOnCheckChangeListener(getOnCheckChangeListener());
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        attachCheckListeners();
    }

    public void setValues(ArrayList<T> items) {
        this.items = items;
        // remove all views
        removeAllViews();
        if (!ListUtils.isNullOrEmpty(this.items)) {
            for (T item : this.items) {
                // Stops at the first null item, so for [A, null, B] only A is shown while items
                // still holds all three.
                if (item == null) break;
                ZCheckLabel<T> checkLabel = createLabel(item);
                // Every pre-checked item goes to setFirstChecked in order. With [A checked, B, C
                // checked], a radio-style subclass ends with C as its checkedLabel, while both
                // labels show as checked.
                if (checkLabel.getT().isChecked()) {
                    setFirstChecked(checkLabel);
                    checkLabel.setChecked(checkLabel.getT().isChecked());
                }
                addView(checkLabel);
            }
        }
        // Listeners are attached only after all labels are built, so the pre-checking above
        // happens before the group's listener is on the label.
        attachCheckListeners();
    }

    public void setValuesWithNitroSidePadding(ArrayList<T> items) {
        int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        setItemsWithSidePadding(padding,items);
    }

    public final void setItemsWithSidePadding(int padding,ArrayList<T> items) {
        this.items = items;
        setupChildViewsWithCustomSidePadding(padding);
        attachCheckListeners();
    }

    public void setupChildViewsWithCustomSidePadding(int paddingPx) {
        // remove all views
        removeAllViews();

        if (items == null) {
            return;
        }

        for (T item : items) {
            if (item == null) {
                // A null item ends the build early; the caller still attaches listeners to the
                // labels made so far.
                return;
            }

            ZCheckLabel<T> checkLabel = createLabel(item);
            checkLabel.setPaddingRelative(paddingPx, checkLabel.getPaddingTop(),
                    paddingPx, checkLabel.getPaddingBottom());

            if (checkLabel.getT().isChecked()) {
                setFirstChecked(checkLabel);
                checkLabel.setChecked(checkLabel.getT().isChecked());
            }
            addView(checkLabel);
        }
    }

}
