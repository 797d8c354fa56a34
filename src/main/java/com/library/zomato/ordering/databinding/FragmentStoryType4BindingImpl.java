/*
 * Binds the story type 4 layout by finding its eighteen views once through a static id-to-slot
 * table and passing them, cast, to the parent's fields. The layout has no variables, observed
 * fields or view stubs. After construction, the only state that changes is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under the instance lock without touching any view.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public class FragmentStoryType4BindingImpl extends FragmentStoryType4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 follow this table's order. Slot 0 is reserved for the root, which
        // mapBindings fills itself.
        sViewsWithIds.put(R.id.bottom_container, 1);
        sViewsWithIds.put(R.id.bg_image, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.sticker_container, 5);
        sViewsWithIds.put(R.id.bottom_gradient_container, 6);
        sViewsWithIds.put(R.id.center_view, 7);
        sViewsWithIds.put(R.id.vibes_progress_bar, 8);
        sViewsWithIds.put(R.id.dummy_stripe, 9);
        sViewsWithIds.put(R.id.fl_animation_container, 10);
        sViewsWithIds.put(R.id.dummy_animation_view, 11);
        sViewsWithIds.put(R.id.bookmark_container, 12);
        sViewsWithIds.put(R.id.bottom_right_bookmark, 13);
        sViewsWithIds.put(R.id.animation_message, 14);
        sViewsWithIds.put(R.id.bottom_right_share, 15);
        sViewsWithIds.put(R.id.bottom_right_more, 16);
        sViewsWithIds.put(R.id.volume_icon, 17);
    }

    public FragmentStoryType4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 covers the root plus the seventeen ids. For example, R.id.volume_icon ends up in
        // bindings[17].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentStoryType4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[14] comes first because the parent's parameters are ordered by field name while
        // slots follow the table above; bindings[0], the root, becomes container.
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[14]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[13]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[16]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[15]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZProgressBar) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[17]
            );
        // Clears the marker tag that identified the root during view lookup.
        this.container.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist to update, so the id and value are ignored and every call
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no stubs or expressions, the pass only clears the flag, so hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
        // Nothing to execute
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
