/*
 * Binds a frame that holds one ZButton to a ZButtonViewModel kept in the inherited viewHolderData
 * field. setViewHolderData, reached directly or through setVariable with id 759, stores the model
 * and raises dirty bit 1, and invalidateAll raises bit 2. When either bit is present,
 * executeBindings applies the text, click listener, enabled state and visibility. These values are
 * read through the model's current item, and the listener reads the item again at click time.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.buttons.viewHolder.ZButtonViewData;
import com.zomato.ui.android.buttons.viewHolder.ZButtonViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData;

public final class ZButtonBindingImpl extends ViewHolderBinding {
    /**
     * Starts at -1 so the first pass binds. It is read and written under this object's lock.
     */
    public long dirtyFlags = -1L;

    public ZButtonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ZButtonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base receives slot 1, the button. Slot 0 is the root frame, which only has its tag
        // cleared.
        super(dataBindingComponent, view, (ZButton) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ZButtonViewModel zButtonViewModel = this.viewHolderData;
        String text = null;
        int enabled = 0;
        long changed = dirtyFlags & 3L;
        View.OnClickListener viewClickDispatcher;
        int visibility;
        if (changed != 0L && zButtonViewModel != null) {
            ZButtonViewData zButtonViewData = zButtonViewModel.getItem();
            ZButtonItemData buttonData;
            TextData textData;
            // A null anywhere along item, button data, text data and string falls back to an empty
            // string. With a null model the text stays null.
            if (zButtonViewData == null || (buttonData = zButtonViewData.getButtonData()) == null || (textData = buttonData.getText()) == null || (text = textData.getText()) == null) {
                text = "";
            }
            ZButtonViewData zButtonViewData2 = zButtonViewModel.getItem();
            // Visibility defaults to 0 (View.VISIBLE) when the model has no item.
            int itemVisibility = 0;
            if (zButtonViewData2 != null) {
                itemVisibility = zButtonViewData2.getVisibility();
            }
            final ZButtonViewModel clickModel = zButtonViewModel;
            // The lambda captures the model rather than the item, so each click calls getItem()
            // and getListener() again and acts on the item present at that moment.
            viewClickDispatcher = v -> {
                ZButtonViewData clickedItem = clickModel.getItem();
                // Any bound item forwards the click; a disabled button receives no clicks.
                if (clickedItem != null && clickModel.getListener() != null) {
                    clickModel.getListener().onButtonAction(clickedItem);
                }
            };
            ZButtonItemData buttonData2;
            Boolean isEnabled;
            int enabledValue;
            // A button without an explicit enabled state stays enabled
            if (zButtonViewData2 != null && (buttonData2 = zButtonViewData2.getButtonData()) != null && (isEnabled = buttonData2.isEnabled()) != null) {
                enabledValue = isEnabled.booleanValue() ? 1 : 0;
            } else {
                enabledValue = 1;
            }
            visibility = itemVisibility;
            enabled = enabledValue;
        } else {
            // Without a model, the listener is cleared, the text is set to null, the button is
            // disabled (enabled stays 0) and it is made visible.
            viewClickDispatcher = null;
            visibility = 0;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.button, text);
            this.button.setOnClickListener(viewClickDispatcher);
            this.button.setEnabled(enabled != 0);
            this.button.setVisibility(visibility);
        }
    }

    @Override
    public final void setViewHolderData(ZButtonViewModel zButtonViewModel) {
        this.viewHolderData = zButtonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies variable 759, the id that setVariable accepts.
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2, which mask 3 in executeBindings still matches.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        if (759 == i) {
            setViewHolderData((ZButtonViewModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so a change inside the model is applied only after
        // setViewHolderData or invalidateAll requests another pass.
        return false;
    }
}
