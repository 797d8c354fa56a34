/*
 * Binds a SeparatorViewModel's separatorData to a single NitroZSeparator: background color,
 * margins, side padding and separator type. Only whole-object changes are tracked, so any change
 * makes executeBindings reapply every attribute from the current model.
 */
package com.zomato.ui.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData;
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.SeparatorViewModel;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class SeparatorBinding2 extends SeparatorBaseBinding {
    public final NitroZSeparator separator;
    /**
     * Bits: 1 model swapped or changed as a whole, 2 full refresh; mask 3 covers both.
     */
    public long mDirtyFlags;

    public SeparatorBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.separator = (NitroZSeparator) bindings[0];
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        if (136 != variableId) {
            return false;
        }
        setViewModel((SeparatorViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(SeparatorViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit and sits inside mask 3, so the first pass applies every
            // attribute.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((SeparatorViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(SeparatorViewModel ViewModel, int fieldId) {
        // Only property id 0 (whole object) is handled; other ids return false, so per-property
        // events do not mark anything dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        int viewModelSeparatorDataSeparatorType = 0;
        SeparatorItemData viewModelSeparatorData = null;
        int viewModelSeparatorDataSidePadding = 0;
        int viewModelSeparatorDataTopPadding = 0;
        ColorData viewModelSeparatorDataBgColorData = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SeparatorViewModel viewModel = this.viewModel;
        int viewModelSeparatorDataBottomPadding = 0;
        int viewModelSeparatorDataBgColor = 0;
        // With a null model every value stays 0: the background becomes ColorDrawable(0), fully
        // transparent, and margins, padding and separator type are 0.
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            viewModelSeparatorData = viewModel.separatorData;
            if (viewModelSeparatorData != null) {
                viewModelSeparatorDataSeparatorType = viewModelSeparatorData.getSeparatorType();
                viewModelSeparatorDataSidePadding = viewModelSeparatorData.getSidePadding();
                viewModelSeparatorDataBottomPadding = viewModelSeparatorData.getBottomPadding();
                viewModelSeparatorDataTopPadding = viewModelSeparatorData.getTopPadding();
                viewModelSeparatorDataBgColorData = viewModelSeparatorData.getBgColorData();
            }
            // Without separator data the background falls back to transparent
            viewModelSeparatorDataBgColor = ResourceHelper.getColor(viewModelSeparatorData != null ? viewModelSeparatorData.getItemBackgroundColor() : R.color.color_transparent);
        }
        if ((3 & dirtyFlags) != 0) {
            // The resource color is set first; bgColorData, when present and resolvable, then
            // replaces it through setBackgroundColor, and a null resolution keeps the resource
            // color.
            this.separator.setBackground(new ColorDrawable(viewModelSeparatorDataBgColor));
            View separatorView = this.separator;
            if (separatorView != null && viewModelSeparatorDataBgColorData != null) {
                Integer color = ViewUtilsKt.resolveColorData(separatorView.getContext(), viewModelSeparatorDataBgColorData);
                if (color != null) {
                    separatorView.setBackgroundColor(color.intValue());
                }
            }
            ViewUtils2.setMarginBottom(this.separator, viewModelSeparatorDataBottomPadding);
            ViewBindingAdapters.setTopMargin(this.separator, viewModelSeparatorDataTopPadding);
            // The top-padding variable is reused to hold side padding after the top margin is
            // applied, so start and end margins both equal sidePadding.
            viewModelSeparatorDataTopPadding = viewModelSeparatorDataSidePadding;
            ViewBindingAdapters.setMarginEnd(viewModelSeparatorDataTopPadding, this.separator);
            ViewBindingAdapters.setMarginStart(viewModelSeparatorDataTopPadding, this.separator);
            NitroZSeparator nitroZSeparator = this.separator;
            // Side padding is applied as both margin and padding on each side; example:
            // sidePadding 12 gives start and end margins of 12 and start and end padding of 12f.
            float f = (float) viewModelSeparatorDataSidePadding;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(nitroZSeparator, f);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.separator, f);
            // The separator type is applied last, after background, margins and padding.
            this.separator.setZSeparatorType(viewModelSeparatorDataSeparatorType);
        }
    }
}
