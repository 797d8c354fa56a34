/*
 * Binds a ReasonItemViewModel into a text view, which shows its title, and a LinearLayout that
 * bindChildViews fills from its items using the item_zlistitem layout. Dirty bits record what
 * changed: 0x1 for the whole model, 0x2 for property 705, 0x4 for property 312, and 0x8 for
 * invalidateAll. executeBindings rewrites the title when 0x1, 0x2 or 0x8 is set (mask 0xb) and
 * rebuilds the children when 0x1, 0x4 or 0x8 is set (mask 0xd). setReasonItem and setVariable(762)
 * both lead to the same registration and rebind path.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.reasonitem.ReasonItemViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import java.util.ArrayList;

public final class ReasonItemBinding2 extends ReasonItemBinding {
    public final NitroTextView container;
    public long mDirtyFlags;
    public final LinearLayout topMargin;
    
    public ReasonItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Three slots are mapped: index 0 is the root layout, 1 is the text view kept in
        // container, and 2 is the LinearLayout kept in topMargin.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ReasonItemBinding2(DataBindingComponent bindingComponent, View view, Object[] mBindings) {
        super(bindingComponent, view);
        this.mDirtyFlags = -1l;
        ((LinearLayout)mBindings[0]).setTag((Object)null);
        this.container = ((NitroTextView)mBindings[1]);
        this.container.setTag((Object)null);
        this.topMargin = ((LinearLayout)mBindings[2]);
        this.topMargin.setTag((Object)null);
        this.setRootTag(view);
        // Replaces the -1 set above with 8, the bit shared by both masks, so the first bind writes
        // both the text and the child list.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // The snapshot-and-clear happens under the lock, so a property change raised during
        // binding is kept for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0l;
        }
        String text = null;
        ArrayList items = null;
        ReasonItemViewModel mViewModel = super.mReasonItem;
        // 0xf covers all four dirty bits. The inner masks then pick the fields to read.
        if ((0xfL & mDirtyFlags) != 0x0L) {
            // Example: a 705 notice alone gives flags 0x2, and 0x2 & 0xb is nonzero while 0x2 &
            // 0xd is zero, so only the title is re-read and the children are left alone. A 312
            // notice (0x4) does the reverse.
            if ((0xbL & mDirtyFlags) != 0x0L && mViewModel != null) {
                text = mViewModel.title;
            }
            if ((0xdL & mDirtyFlags) != 0x0L && mViewModel != null) {
                items = mViewModel.items;
            }
        }
        // The text is written even when the model is null, so a null text clears the view.
        if ((mDirtyFlags & 0xbL) != 0x0L) {
            TextViewBindingAdapter.setText(this.container, text);
        }
        if ((mDirtyFlags & 0xdL) != 0x0L) {
            // The child views are rebuilt from items on each pass through this branch. A null
            // model passes a null list.
            ViewBindingAdapters.bindChildViews(this.topMargin, items, R.layout.item_zlistitem);
        }
    }

    @Override
    public final void setReasonItem(ReasonItemViewModel viewModel) {
        // Starts observing the new model in slot 0 and stops observing the old one, so later
        // property notices reach onFieldChange.
        this.updateRegistration(0, viewModel);
        super.mReasonItem = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1l;
        }
        // 762 is the same id that setVariable accepts for this model.
        this.notifyPropertyChanged(762);
        super.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8l;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // Slot 0 is the only registration this binding makes, so notices from any other slot are
        // ignored.
        if (n != 0) {
            return false;
        }
        ReasonItemViewModel viewModel = (ReasonItemViewModel)o;
        // n2 is the property id the model raised. Id 0 marks the whole model changed; the listed
        // ids map to the title bit and the items bit respectively.
        switch (n2) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 705: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2l;
                }
                return true;
            }
            case 312: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4l;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(int n, Object o) {
        if (762 == n) {
            this.setReasonItem((ReasonItemViewModel)o);
            return true;
        }
        return false;
    }
}
