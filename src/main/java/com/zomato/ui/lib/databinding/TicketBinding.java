/*
 * Concrete binding for the ticket snippet layout over one or more root views. mapBindings collects
 * seventeen slots, fifteen from binding tags and two right-side text views by id, and the
 * constructor hands sixteen of them to TicketBaseBinding by slot number. The tagged views,
 * including a Space that gets no field, have their tags cleared before the roots are tagged and a
 * first pass is requested. Nothing is bound, so executeBindings only clears the dirty flag.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.lib.atom.ZTicketBackground;

public final class TicketBinding extends TicketBaseBinding {
    /**
     * Only the two views without binding tags need an id-to-slot entry; they take the last slots,
     * 15 and 16.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.right_title, 15);
        VIEW_IDS.put(R.id.right_subtitle, 16);
    }

    public TicketBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Seventeen slots, 0 to 16; the tagged views fill 0 to 14.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 17, null, VIEW_IDS));
    }

    private TicketBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 14 is left out here because no base field takes the Space; it is still read below,
        // only to clear its tag.
        super(bindingComponent, roots[0], (Barrier) bindings[3], (ZButton) bindings[13], (StaticTextView) bindings[12], (ZSeparator) bindings[11], (Barrier) bindings[6], (ZRoundedImageView) bindings[5], (StaticTextView) bindings[10], (StaticTextView) bindings[9], (Barrier) bindings[8], (LinearLayout) bindings[7], (ZTextView) bindings[16], (ZTextView) bindings[15], (ZTicketBackground) bindings[0], (ZRoundedImageView) bindings[4], (StaticTextView) bindings[2], (StaticTextView) bindings[1]);
        // Every tag-found view in slots 0 to 14 is cleared; the id-found right title and subtitle
        // in slots 15 and 16 carry no tag and are not touched.
        this.barrierTop.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.barrierBottom.setTag(null);
        ((Space) bindings[14]).setTag(null);
        this.leftImage.setTag(null);
        this.leftTitle.setTag(null);
        this.leftSubtitle.setTag(null);
        this.barrierMiddle.setTag(null);
        this.container.setTag(null);
        this.background.setTag(null);
        this.rightImage.setTag(null);
        this.rightTitleView.setTag(null);
        this.rightSubtitleView.setTag(null);
        setRootTag(roots);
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
