/*
 * Abstract binding base for a restaurant cost row. It holds the title, value and note text views
 * passed in by the concrete subclass, plus the ItemResDetailCostVM set through setIrCostViewModel.
 * It reserves one observable local-field slot.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ItemResDetailCostVM;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ItemResDetailCostBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public ItemResDetailCostVM mIrCostViewModel;

    public final ZTextView titleView;

    public final ZTextView valueView;

    public final ZTextView noteView;

    public ItemResDetailCostBinding(
            Object _bindingComponent,
            View _root,
            ZTextView titleView,
            ZTextView valueView,
            ZTextView noteView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.valueView = valueView;
        this.noteView = noteView;
    }

    public abstract void setIrCostViewModel(ItemResDetailCostVM irCostViewModel);
}
