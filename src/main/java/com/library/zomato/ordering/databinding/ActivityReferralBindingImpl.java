/*
 * Implements the referral binding. It maps the layout's views once, links the included header
 * binding as a child, and passes the title variable into that header when it changes. State is a
 * bit mask in mDirtyFlags, guarded by synchronized blocks: 1 is the title, 2 is the header binding
 * and 4 is a full rebind. setTitle and the field-change callbacks set bits, and invalidateAll sets
 * the full-rebind bit. executeBindings takes and clears the mask, forwards the title when needed,
 * and then runs the header's own bindings.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeader;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class ActivityReferralBindingImpl extends ActivityReferralBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The header layout is included inside slot 1, the share container, and its binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"payment_page_header_layout"}, new int[]{2}, new int[]{R.layout.payment_page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_msg, 3);
        sViewsWithIds.put(R.id.share_msg_subtext, 4);
        sViewsWithIds.put(R.id.free_meal_promocode_text, 5);
        sViewsWithIds.put(R.id.share_promo_button, 6);
        sViewsWithIds.put(R.id.referral_no_data, 7);
        sViewsWithIds.put(R.id.referral_progress_container, 8);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ActivityReferralBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root RelativeLayout, 1 is the share container, 2 is the header
        // binding, and 3 to 8 are the views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two observed slots that onFieldChange handles: 0
        // for the title and 1 for the header binding.
        super(bindingComponent, root, 2, (ZDashedButton) bindings[5], (PaymentPageHeaderLayoutBinding) bindings[2], (NoContentView) bindings[7], (LinearLayout) bindings[8], (ZTextView) bindings[3], (ZTextView) bindings[4], (ZButton) bindings[6], (RelativeLayout) bindings[1]);
        // Makes this binding the header binding's container, so a rebind the header requests goes
        // through this binding.
        setContainedBinding(this.headerContainer);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sharePromoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. executeBindings tests it together with the title bit
            // through the mask 5, since 4 | 1 = 5.
            this.mDirtyFlags = 4;
        }
        // The child is invalidated too, so both bindings have pending work.
        this.headerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock because asking the child does not touch this binding's
        // flags.
        if (this.headerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 705 is accepted, the same id setTitle passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (705 != variableId) {
            return false;
        }
        setTitle((PaymentPageHeader) variable);
        return variableSet;
    }

    @Override
    public void setTitle(PaymentPageHeader Title) {
        // Moves the observation in local field slot 0 from the old header to this one. Later
        // whole-object changes then reach onChangeTitle.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized (this) {
            // Example: from a clean mask of 0 this gives 1, and 1 & 5 = 1, so the next
            // executeBindings forwards the title.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(705);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((PaymentPageHeader) object, fieldId);
            case 1:
                return onChangeHeaderContainer((PaymentPageHeaderLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(PaymentPageHeader Title, int fieldId) {
        // Only field id 0, a change to the whole object, marks the title dirty and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderContainer(PaymentPageHeaderLayoutBinding HeaderContainer, int fieldId) {
        // Bit 2 is outside mask 5, so this change alone does not resend the title. The header's
        // own bindings still run on every executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the header binding observes with the same lifecycle as this
        // binding.
        this.headerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a change made while bindings run sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentPageHeader title = this.mTitle;
        // Title changed or a full rebind was requested.
        if ((dirtyFlags & 5) != 0) {
            // After only a header change the mask is 2, and 2 & 5 = 0, so this call is skipped and
            // the header keeps its previous data.
            this.headerContainer.setData(title);
        }
        // This runs every time, so the header's own pending bindings execute in the same pass.
        ViewDataBinding.executeBindingsOn(this.headerContainer);
    }
}
