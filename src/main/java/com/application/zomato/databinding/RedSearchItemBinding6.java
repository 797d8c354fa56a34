/*
 * Binds a PriceViewModel to a RelativeLayout row holding an icon image, a title, a subtitle and a
 * price text view. The view model lives in the inherited dataBindingListener field and is set
 * through setVariable, which also registers it for change events. Each observed field id sets its
 * own dirtyFlags bit: 0x1 for field 0 or a new view model, and 0x2 to 0x20 for fields 235, 248,
 * 638, 132 and 133. invalidateAll sets 0x40. In executeBindings each view update has a mask
 * combining 0x1, 0x40 and the one field bit it depends on, so a single field change refreshes only
 * its own view.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.PriceClickHandler;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PriceViewModel;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RedSearchItemBinding6 extends RedSearchBindingBase {
    
    public long dirtyFlags = -1;

    public RedSearchItemBinding6(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the RelativeLayout root, 1 the image, 2 and 3 the two text views, and 4
        // the icon-font price view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private RedSearchItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                ((ZIconFontTextView) bindings[4]),
                ((ImageView) bindings[1]),
                ((RelativeLayout) bindings[0]),
                ((ZTextView) bindings[2]),
                ((ZTextView) bindings[3]));
        ((ZIconFontTextView) bindings[4]).setTag(null);
        ((ZTextView) bindings[2]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ZTextView) bindings[3]).setTag(null);
        setRootTag(root);
        // invalidate, and rebind to set current values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so anything that changes during this
        // pass schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Zero equals View.VISIBLE, so the price view stays visible unless the price text is
        // empty; with no view model it also stays visible.
        int priceTextVisibility = 0;
        // The view model comes from the base class's dataBindingListener field, which setVariable
        // fills; a null value leaves every string and the listener null.
        PriceViewModel viewModel = (PriceViewModel) dataBindingListener;
        String viewModelDataTitle = null;
        DelayedClickListener viewModelClickListener = null;
        String viewModelPriceText = null;
        String viewModelDataSubtitle = null;
        String viewModelDataImageUrl = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 is 0x1, 0x20 (field 133) and 0x40; TextUtils.isEmpty treats null and an
            // empty string alike, so both hide the price.
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null && TextUtils.isEmpty(viewModel.getPriceText())) {
                        // hide the price view when there is no price text
                        priceTextVisibility = View.GONE;
            }
            // getData() is dereferenced without a check here and in the subtitle and title reads,
            // so it must return non-null whenever a view model is bound.
            if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                    // read ViewModel.data.imageUrl ?? ""
                    viewModelDataImageUrl = viewModel.getData().getImageUrl();
                    if (viewModelDataImageUrl == null) {
                        viewModelDataImageUrl = "";
                    }
            }
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                    // read ViewModel.data.subtitle ?? ""
                    viewModelDataSubtitle = viewModel.getData().getSubtitle();
                    if (viewModelDataSubtitle == null) {
                        viewModelDataSubtitle = "";
                    }
            }
            if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                    viewModelClickListener = new DelayedClickListener(new PriceClickHandler(viewModel));
            }
            // For example, a notification for field 132 sets only 0x10: mask 0x51 matches and the
            // price text is re-read, but 0x61 does not, so the price visibility is not recomputed
            // in that pass.
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                    // read ViewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
            }
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    // read ViewModel.data.title ?? ""
                    viewModelDataTitle = viewModel.getData().getTitle();
                    if (viewModelDataTitle == null) {
                        viewModelDataTitle = "";
                    }
            }
        }
        // The listener is rebuilt and set only for a new view model or a full invalidation, since
        // mask 0x41 has no field bit.
        if ((dirtyFlags & 0x41L) != 0) {
            ((ZIconFontTextView) this.leftView).setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText((ZIconFontTextView) this.leftView, viewModelPriceText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ((ZIconFontTextView) this.leftView).setVisibility(priceTextVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText((ZTextView) this.titleView, viewModelDataTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Image loading follows 0x2 (field 235) as well as 0x1 and 0x40.
            ViewUtils2.loadImage(viewModelDataImageUrl, (ImageView) this.iconView);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, viewModelDataSubtitle);
        }
    }

    /**
     * Returns true if bindings were invalidated and will be rebound at the next UI frame.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x40 alone satisfies every mask in executeBindings, so a full invalidation
                // refreshes all six view updates.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((PriceViewModel) sender,fieldId);
        }
        return false;
    }

    // marks which view model property changed in the dirty flags
    private boolean onChangeViewModel(PriceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 248) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 is accepted; any other id leaves the state untouched and returns
        // false.
        boolean variableSet = false;
        if (759 == variableId) {
            PriceViewModel viewModel = (PriceViewModel) variable;
            // Registers the new view model in slot 0 before storing it, so its change events reach
            // onChangeViewModel.
            updateRegistration(0, viewModel);
            this.dataBindingListener = viewModel;
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(759);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }
}
