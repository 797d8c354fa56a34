/*
 * Holds view references for a login layout with a RelativeLayout root and no bound variables. The
 * static viewIndexMap tells mapBindings which of the six slots each view id fills, and the
 * constructor hands three of those views to the base class. With nothing to bind, executeBindings
 * only clears dirtyFlags, so hasPendingBindings is true from invalidateAll until the next pass.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.BottomCroppedImageView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public final class LoginBlurBinding extends ImageButtonBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.fragment_container, 1);
        viewIndexMap.put(R.id.blur_overlay, 2);
        viewIndexMap.put(R.id.blur_image_view, 3);
        viewIndexMap.put(R.id.coffee_tea_image_view, 4);
        viewIndexMap.put(R.id.login_button, 5);
    }

    public long dirtyFlags = -1;

    public LoginBlurBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root and slots 1 to 5 follow viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private LoginBlurBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the blur image view from slot 3, the blur overlay from slot 2
        // and the login button from slot 5, in that order.
        super(bindingComponent, root,
                ((BottomCroppedImageView) bindings[3]),
                ((FrameLayout) bindings[2]),
                ((ZUKButton) bindings[5]));
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidate, and rebind to set current values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
      return true;
    }
}
