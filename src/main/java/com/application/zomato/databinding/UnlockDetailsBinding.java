/*
 * Binds an UnlockHeaderViewModel's header data to five ZTextViews inside a LinearLayout.
 * setViewModel registers the model in observable slot 0 and sets bit 1, and a whole-object change
 * (field 0) sets the same bit. Whenever bit 1 or the initial bit 2 is pending, executeBindings
 * reads all five strings and writes them together through bindTextAndColor. An animation view at
 * index 6 is mapped by id but receives no data.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.data.UnlockVisitData;
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockHeaderViewModel;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

public final class UnlockDetailsBinding extends UnlockFlowBinding {
    /**
     * Holds a single id-to-index entry, which places the av_from_code view at index 6 of the
     * 7-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ZTextView primaryText;
    public final ZTextView secondaryText;
    public final ZTextView tertiaryText;
    public final ZTextView footerText;
    public final ZTextView captionText;

    static {
        sViewsWithIds.put(R.id.av_from_code, 6);
    }

    public UnlockDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        ZLottieAnimationView zLottieAnimationView = (ZLottieAnimationView) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        // Indexes 1 to 5 become the five text fields, and each one has its layout tag cleared once
        // it is stored.
        this.primaryText = (ZTextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (ZTextView) bindings[2];
        this.secondaryText.setTag(null);
        this.tertiaryText = (ZTextView) bindings[3];
        this.tertiaryText.setTag(null);
        this.footerText = (ZTextView) bindings[4];
        this.footerText.setTag(null);
        this.captionText = (ZTextView) bindings[5];
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the initial pass. Mask 3 in executeBindings covers it, so the texts are
            // bound once even with no view model, all as null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 762 is handled; other ids return false and leave the binding unchanged.
        if (762 != variableId) {
            return false;
        }
        setViewModel((UnlockHeaderViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(UnlockHeaderViewModel viewModel2) {
        updateRegistration(0, viewModel2);
        this.mViewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        UnlockHeaderViewModel viewModel2 = (UnlockHeaderViewModel) object;
        // Only field 0 on slot 0 triggers a rebind and any other field id is ignored, so all five
        // texts refresh together or not at all.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        String heading;
        String title;
        String visitId;
        String unlockTime;
        String description;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnlockHeaderViewModel viewModel2 = this.mViewModel;
        // Mask 3 matches bit 1 (a new model or a whole-model change) or bit 2 (invalidateAll).
        long dirtyFlags3 = dirtyFlags2 & 3;
        if (dirtyFlags3 != 0 && viewModel2 != null) {
            UnlockVisitData headerData = viewModel2.getHeaderData();
            unlockTime = headerData.getUnlockTime();
            visitId = headerData.getVisitId();
            description = headerData.getDescription();
            title = headerData.getTitle();
            heading = headerData.getHeading();
        } else {
            // With no model, all five strings stay null and are still pushed to the views when
            // mask 3 matches, so earlier text is replaced.
            heading = null;
            unlockTime = null;
            visitId = null;
            description = null;
            title = null;
        }
        if (dirtyFlags3 != 0) {
            // All five views are written in the same pass with a null colour argument, because a
            // single dirty check decides them all.
            ViewBindingExtensionsKt.bindTextAndColor(this.primaryText, heading, null);
            ViewBindingExtensionsKt.bindTextAndColor(this.secondaryText, title, null);
            ViewBindingExtensionsKt.bindTextAndColor(this.tertiaryText, unlockTime, null);
            ViewBindingExtensionsKt.bindTextAndColor(this.footerText, description, null);
            ViewBindingExtensionsKt.bindTextAndColor(this.captionText, visitId, null);
        }
    }
}
