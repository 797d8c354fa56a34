/*
 * Binds one image URL to a circular image view that sits inside a frame layout. The views are
 * mapped once from the layout root into two slots. setImageUrl stores the URL, sets dirty bit 0x1
 * and requests a rebind. executeBindings copies and clears the dirty mask under the lock, then
 * loads the image when bit 0x1 or 0x2 is set. invalidateAll sets 0x2, so the first pass, started
 * from the constructor, loads whatever URL is current, even null.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;

public final class CircularImageBinding extends ImageUrlBinding  {

    public long mDirtyFlags;
    public final ZCircularImageView mboundView1;

    public CircularImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Receives the views mapped once from the layout.
    private CircularImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[0]);
        // -1 marks every bit dirty until invalidateAll at the end of construction replaces the
        // mask with 0x2.
        mDirtyFlags = -1L;
        mboundView1 = (ZCircularImageView) bindings[1];
        mboundView1.setTag(null);
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setImageUrl that runs during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;

        // 0x3 covers both the URL bit (0x1) and the invalidate-all bit (0x2), so either one
        // reloads the image.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils2.loadImage(imageUrl, mboundView1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 278, the same id sent to notifyPropertyChanged, is accepted; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (278 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
