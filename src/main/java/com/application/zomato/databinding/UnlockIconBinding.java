/*
 * Binds a GoldImageViewModel to an ImageView inside a FrameLayout root, passing the url from the
 * model's image data to ViewUtils2.loadImageOrHide. Only a new view model, a whole-object change
 * or a full refresh triggers a reload, since onFieldChange reacts to no single field id.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.data.GoldUrlData;
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldImageViewModel;
import com.zomato.ui.android.mvvm.util.ViewUtils2;

public final class UnlockIconBinding extends UnlockFlowImageBinding {
    /**
     * Bits: 0x1 new or changed view model, 0x2 full refresh; both fall under mask 0x3.
     */
    public long mDirtyFlags;

    public UnlockIconBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private UnlockIconBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (ImageView) array[1]);
        this.mDirtyFlags = -1L;
        this.image.setTag((Object) null);
        ((FrameLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GoldImageViewModel viewModel = this.viewModel;
        // With a view model but no image data or url the empty string is passed below; with no
        // view model url stays null.
        String url = null;
        final long n = mDirtyFlags & 0x3L;
        if (n != 0L && viewModel != null) {
            final GoldUrlData imageData = viewModel.getImageData();
            if (imageData != null) {
                url = imageData.getUrl();
            }
            if (url == null) {
                url = "";
            }
        }
        if (n != 0L) {
            ViewUtils2.loadImageOrHide(this.image, url, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is 0x2, inside mask 0x3, so the image is reloaded on the next pass.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // view model object itself changed
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Notices for single fields (n2 other than 0) are ignored, so such a change does
                // not reload the image.
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 762 is the only variable id accepted.
        if (762 != n) {
            return false;
        }
        this.setViewModel((GoldImageViewModel) o);
        return true;
    }

    @Override
    public final void setViewModel(final GoldImageViewModel mViewModel) {
        // Slot 0 must match case 0 in onFieldChange.
        this.updateRegistration(0, mViewModel);
        this.viewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(762);
        super.requestRebind();
    }
}
