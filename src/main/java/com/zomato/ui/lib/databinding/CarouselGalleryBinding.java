/*
 * Binds a carousel layout whose root FrameLayout holds a media carousel between a left and a right
 * swipe button, and hands those three views to CarouselSwipeBinding. The public constructor maps
 * the view tree into four slots. The private one casts each slot into place, tags the root and
 * requests a first rebind. The dirty-flag methods form the rebind cycle: invalidateAll marks work
 * as pending and executeBindings clears it. No variables or observed fields are bound.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView;

public final class CarouselGalleryBinding extends CarouselSwipeBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media, 1);
        sViewsWithIds.put(R.id.left_swipe_button, 2);
        sViewsWithIds.put(R.id.right_swipe_button, 3);
    }

    public CarouselGalleryBinding(final DataBindingComponent bindingComponent, final View view) {
        // Four slots: slot 0 holds the root, and slots 1 to 3 come from the id table; for example,
        // R.id.left_swipe_button lands in slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, CarouselGalleryBinding.sViewsWithIds));
    }

    private CarouselGalleryBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // Slots are passed in the base's parameter order (left, media, right), so slot 2 comes
        // before slot 1.
        super(bindingComponent, view, (ZIconFontTextView)mapBindings[2], (CarouselGalleryView)mapBindings[1], (ZIconFontTextView)mapBindings[3]);
        this.mDirtyFlags = -1L;
        ((FrameLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
