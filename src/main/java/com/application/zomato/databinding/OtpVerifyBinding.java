/*
 * Binds a verification screen layout that has no variables. It locates ten views, the root at
 * index 0 and nine id'd views at indexes 1 to 9, and hands six of them to the parent's
 * constructor. Because nothing is bound, executeBindings only clears the single dirty bit.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class OtpVerifyBinding extends EmailVerificationBinding {
    /**
     * Maps each view id to its index in the mapBindings array. mapBindings reads this table to
     * place the views that are found by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.page_header_close, 1);
        sViewsWithIds.put(R.id.login_verify_scroll_container, 2);
        sViewsWithIds.put(R.id.email_iv, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.login_email_subtext, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
        sViewsWithIds.put(R.id.txt_resend_link, 7);
        sViewsWithIds.put(R.id.resend_icon_timer, 8);
        sViewsWithIds.put(R.id.manual_otp, 9);
    }

    public OtpVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root plus one for each of the nine ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 5, 9, 1, 8, 6 and 7 are passed in the order the parent constructor's parameters
        // expect.
        super(bindingComponent, root, (ZTextView) bindings[5], (ZTextView) bindings[9], (IconFont) bindings[1], (ZTextView) bindings[8], (ZButton) bindings[6], (ZTextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. It marks a pending full rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to push to the views, so clearing the flag is enough to make
            // hasPendingBindings report false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
