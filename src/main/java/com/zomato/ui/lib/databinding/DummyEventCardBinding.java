/*
 * Binds a layout that may have several root views, the first of them a FrameLayout, and hands
 * views found by id (titles, subtitles, tag containers, buttons and event images) to
 * DummyEventBindingBase. Construction maps all roots into thirteen slots, tags every root with
 * this binding and schedules a first rebind. After that, the dirty flag alone tracks whether
 * executeBindings still has to run, since no variables or fields are bound.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class DummyEventCardBinding extends DummyEventBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The table maps each view id to its slot; the highest slot, 12, fixes the array length
        // passed below at 13.
        sViewsWithIds.put(R.id.dummy_ll, 1);
        sViewsWithIds.put(R.id.tv_dummy_title, 2);
        sViewsWithIds.put(R.id.dummy_text_tags_container, 3);
        sViewsWithIds.put(R.id.tv_dummy_subtitle, 4);
        sViewsWithIds.put(R.id.dummy_button, 5);
        sViewsWithIds.put(R.id.iv_dummy_event_image, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.text_tags_container, 8);
        sViewsWithIds.put(R.id.iftv_left, 9);
        sViewsWithIds.put(R.id.tv_subtitle, 10);
        sViewsWithIds.put(R.id.button, 11);
        sViewsWithIds.put(R.id.iv_event_image, 12);
    }

    public DummyEventCardBinding(final DataBindingComponent bindingComponent, final View[] rootViews) {
        // mapBindings searches every root in rootViews, not just the first, so an id in any root
        // is found.
        this(bindingComponent, rootViews, ViewDataBinding.mapBindings(bindingComponent, rootViews, 13, null, DummyEventCardBinding.sViewsWithIds));
    }

    private DummyEventCardBinding(final DataBindingComponent bindingComponent, final View[] rootViews, final Object[] mapBindings) {
        // The base takes views in its own order, not slot order: slot 11 (R.id.button) is its
        // first view argument and slot 5 (R.id.dummy_button) its second. rootViews[0] serves as
        // the binding's root view.
        super(bindingComponent, rootViews[0], (ZButton)mapBindings[11], (ZButton)mapBindings[5], (FlexboxLayout)mapBindings[3], (ZIconFontTextView)mapBindings[9], (ZRoundedImageView)mapBindings[6], (ZRoundedImageView)mapBindings[12], (FlexboxLayout)mapBindings[8], (ZTextView)mapBindings[4], (ZTextView)mapBindings[2], (ZTextView)mapBindings[10], (ZTextView)mapBindings[7]);
        this.mDirtyFlags = -1L;
        ((FrameLayout)mapBindings[0]).setTag((Object)null);
        // Tags each root with this binding so it can be found again from any of them.
        this.setRootTag(rootViews);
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
        // requestRebind schedules executeBindings rather than running it, so hasPendingBindings
        // stays true until that pass clears the flag.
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
