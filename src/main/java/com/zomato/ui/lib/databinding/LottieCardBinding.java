/*
 * Binds a card layout with an animation, an image and two text views to LottieCardBaseBinding from
 * a single root view. Only the root is found by its binding tag; the other four views are located
 * by id through VIEW_IDS. The root's tag is cleared, the binding is attached to the root and a
 * first pass is requested; passes bind no data and only clear the dirty flag.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LottieCardBinding extends LottieCardBaseBinding {
    /**
     * Places the animation, image, title and subtitle ids in slots 1 to 4; slot 0 is left to the
     * tagged root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.lottieAnimationBackground, 1);
        VIEW_IDS.put(R.id.imageBackground, 2);
        VIEW_IDS.put(com.appsflyer.R.id.title, 3);
        VIEW_IDS.put(R.id.subtitle, 4);
    }

    public LottieCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots over one root; includes are null because no other layout is pulled in.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZRoundedImageView) bindings[2], (ZLottieAnimationView) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
