/*
 * Binds a WideButton.WideButtonViewModel onto one WideButton, setting the button's data and
 * visibility and routing its clicks back to the view model. The view model is observed as local
 * field 0: its whole-object changes set bit 1 and property 84 sets bit 2. The click listener is a
 * CallbackOnClickListener that calls back into _internalCallbackOnClick, which reads the current
 * view model at click time.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.generated.callback.CallbackOnClickListener;

public final class WideButtonBinding2 extends WideButtonBaseBinding implements CallbackOnClickListener.ClickCallback {
    public final WideButton wideButton;
    public final CallbackOnClickListener clickCallback12;
    /**
     * Bits: 1 when the view model is replaced or changed, 2 for property 84, 4 for full
     * invalidation. Visibility runs on any of them, data on 1 or 4, and the listener only on 4.
     */
    public long dirtyFlags = -1L;

    public WideButtonBinding2(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        WideButton wideButton = (WideButton) mapBindings[0];
        this.wideButton = wideButton;
        wideButton.setTag(null);
        setRootTag(view);
        // Callback id 1 comes back as the first argument of _internalCallbackOnClick.
        this.clickCallback12 = new CallbackOnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        WideButton.WideButtonData wideButtonData;
        long j;
        WideButton.WideButtonData wideButtonData2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WideButton.WideButtonViewModel wideButtonViewModel = this.viewModel;
        // i stays 0, which is View.VISIBLE, when the view model is null or visible.
        int i = 0;
        // j2 is nonzero when any of bits 1, 2 or 4 is set, so visibility is recomputed on every
        // pass that does anything.
        long j2 = 7 & j;
        if (j2 != 0) {
            if ((j & 5) != 0) {
                if (wideButtonViewModel != null) {
                    wideButtonData2 = (WideButton.WideButtonData) wideButtonViewModel.data;
                } else {
                    wideButtonData2 = null;
                }
                wideButtonData = wideButtonData2;
            } else {
                wideButtonData = null;
            }
            // 4 is View.INVISIBLE: a hidden button keeps its space in the layout
            if (wideButtonViewModel != null && !wideButtonViewModel.visible) {
                i = 4;
            }
        } else {
            wideButtonData = null;
        }
        if ((j & 4) != 0) {
            // Only invalidateAll sets bit 4, so the listener is attached once. It need not be
            // attached again when the view model changes, because the callback looks the view
            // model up on each click.
            this.wideButton.setOnClickListener(this.clickCallback12);
        }
        // For example, onFieldChange(0, vm, 84) sets bit 2; 2 & 5 and 2 & 4 are zero, so only
        // visibility is updated.
        if ((j & 5) != 0) {
            this.wideButton.setData(wideButtonData);
        }
        if (j2 != 0) {
            this.wideButton.setVisibility(i);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        WideButton.WideButtonViewModel wideButtonViewModel = (WideButton.WideButtonViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i2 != 84) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The callback id and the clicked view are not used. A click with no view model, no data
        // or no listener does nothing.
        WideButton.WideButtonViewModel wideButtonViewModel = this.viewModel;
        boolean z = false;
        if (wideButtonViewModel != null) {
            z = true;
        }
        if (z) {
            WideButton.WideButtonData wideButtonData = (WideButton.WideButtonData) wideButtonViewModel.data;
            if (wideButtonData != null) {
                WideButton.OnButtonClickListener onButtonClickListener = wideButtonViewModel.onButtonClickListener;
                if (onButtonClickListener != null) {
                    // The listener receives the data's position.
                    onButtonClickListener.onWideButtonClick(wideButtonData.position);
                }
            }
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 762 is accepted.
        if (762 != i) {
            return false;
        }
        setWideButtonViewModel((WideButton.WideButtonViewModel) obj);
        return true;
    }

    @Override
    public final void setWideButtonViewModel(WideButton.WideButtonViewModel wideButtonViewModel) {
        // Registration comes first so the observer leaves the old view model before the field is
        // replaced.
        updateRegistration(0, wideButtonViewModel);
        this.viewModel = wideButtonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }
}
