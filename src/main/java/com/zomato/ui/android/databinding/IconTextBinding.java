/*
 * Binds a DropdownHeaderViewModel, stored in the inherited viewModel field, onto a clickable
 * ConstraintLayout row with an icon and two texts. All values are refreshed together. The view
 * model is observed as local field 0, and both a replacement and a whole-object change set bit 1.
 * executeBindings reads bit 1 or 2 through one mask and then pushes the icon text, the icon's
 * visibility, the row click listener and both texts.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.DropdownHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.DebouncedClickListener;

public final class IconTextBinding extends IconTextBaseBinding {
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 1 when the view model is replaced or changed as a whole, 2 for full invalidation; mask
     * 3 covers both.
     */
    public long dirtyFlags = -1L;

    public IconTextBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots are mapped: the root at 0 and three tagged views at 1 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // Takes the already mapped views so the layout is traversed only once
    private IconTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ZIconFontTextView) mapBindings[3], (ZTextView) mapBindings[2], (ZTextView) mapBindings[1]);
        // Mapping is done, so the tags the layout uses to locate bound views are cleared.
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String str;
        String str2;
        String str3;
        boolean z;
        DebouncedClickListener debouncedClickListener;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DropdownHeaderViewModel dropdownHeaderViewModel = this.viewModel;
        if ((j & 3) != 0) {
            if (dropdownHeaderViewModel != null) {
                // A null view model leaves every value null or false, which clears the texts and
                // the listener and passes false for the icon.
                z = dropdownHeaderViewModel.expandable;
                str2 = dropdownHeaderViewModel.dropdownDrawable;
                str3 = dropdownHeaderViewModel.getSubtitle();
                str = dropdownHeaderViewModel.getTitle();
                debouncedClickListener = dropdownHeaderViewModel.getClickListener();
            } else {
                str = null;
                str2 = null;
                str3 = null;
                z = false;
                debouncedClickListener = null;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            z = false;
            debouncedClickListener = null;
        }
        if ((j & 3) != 0) {
            // The dropdownDrawable string is set as the icon view's text, and the expandable flag
            // is passed to ViewUtils2.setVisible for the same view.
            TextViewBindingAdapter.setText(this.iconView, str2);
            ViewUtils2.setVisible(this.iconView, z);
            this.mboundView0.setOnClickListener(debouncedClickListener);
            // primaryText receives the subtitle and secondaryText receives the title.
            TextViewBindingAdapter.setText(this.primaryText, str3);
            TextViewBindingAdapter.setText(this.secondaryText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        DropdownHeaderViewModel dropdownHeaderViewModel = (DropdownHeaderViewModel) obj;
        // Only the whole-object change id 0 counts; notifications for single properties of the
        // view model are ignored and cause no rebind.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 759 is handled; any other id returns false so the caller can look
        // elsewhere.
        if (759 != i) {
            return false;
        }
        setIconTextViewModel((DropdownHeaderViewModel) obj);
        return true;
    }

    @Override
    public final void setIconTextViewModel(DropdownHeaderViewModel dropdownHeaderViewModel) {
        // Registering first moves the observer off any previous view model before the field is
        // overwritten.
        updateRegistration(0, dropdownHeaderViewModel);
        this.viewModel = dropdownHeaderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }
}
