/*
 * Binds a GoldTextItemHolder's GoldTextRVData to the inherited titleText view inside a FrameLayout
 * root, setting its text, color, text view type and top margin. The holder is not registered as an
 * observable, so onFieldChange never reports a change and the view updates only after setViewModel
 * or invalidateAll. Bit 1 marks a new holder and bit 2 a full invalidate, and executeBindings
 * redoes every value when either is set.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldTextItemHolder;
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldTextRVData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class UnlockTextBinding extends UnlockFlowBinding5 {
    public long mDirtyFlags = -1;

    public UnlockTextBinding(DataBindingComponent bindingComponent, View root) {
        // Bindings are mapped first and handed to the private constructor because the super call
        // must come first yet needs the text view from slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private UnlockTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleText in the base class; slot 0 is the root FrameLayout.
        super(bindingComponent, root, (ZTextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (759 != variableId) {
            return false;
        }
        setViewModel((GoldTextItemHolder) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String goldTextRVDataText = null;
        GoldTextItemHolder viewModel = this.mViewModel;
        int goldTextRVDataTextViewType = 0;
        int goldTextRVDataTextColor = 0;
        int goldTextRVDataTopMargin = 0;
        // Mask 3 is 1|2; with a null holder the text stays null, and the color, view type and
        // margin stay 0.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                GoldTextRVData goldTextRVData = viewModel.getItem();
                // The assignment inside the condition reads the text once; a missing item and a
                // null text both fall back to an empty string.
                if (goldTextRVData == null || (goldTextRVDataText = goldTextRVData.getText()) == null) {
                    goldTextRVDataText = "";
                }
                if (goldTextRVData != null) {
                    goldTextRVDataTextColor = goldTextRVData.getTextColor();
                } else {
                    // Without an item the color falls back to the sushi_black resource and the
                    // view type to 11, while the top margin stays 0.
                    goldTextRVDataTextColor = ResourceHelper.getColor(R.color.sushi_black);
                }
                if (goldTextRVData != null) {
                    goldTextRVDataTextViewType = goldTextRVData.getTextViewType();
                } else {
                    goldTextRVDataTextViewType = 11;
                }
                if (goldTextRVData != null) {
                    goldTextRVDataTopMargin = goldTextRVData.getTopMargin();
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, goldTextRVDataText);
            this.titleText.setTextColor(goldTextRVDataTextColor);
            this.titleText.setTextViewType(goldTextRVDataTextViewType);
            ViewBindingAdapters.setTopMargin(this.titleText, goldTextRVDataTopMargin);
        }
    }

    @Override
    public final void setViewModel(GoldTextItemHolder viewModel) {
        // The holder is stored without registering a listener; bit 1 and requestRebind schedule
        // the next bind, and 759 notifies observers of this variable.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }
}
