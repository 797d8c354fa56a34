/*
 * Binds a fixed connect-options screen whose views are found by id and handed to the base
 * binding's fields. The static table maps each view id to a slot in the array that mapBindings
 * fills; the public constructor builds that array and the private one casts the slots into the
 * base constructor. No variables are declared, so a binding pass does nothing but clear the dirty
 * flags that invalidateAll set.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ConnectOptionsBinding extends ConnectOptionsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 16; slot 0 holds the root, which is why mapBindings is asked for
     * 17 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending: invalidateAll sets it to 1 and executeBindings sets it
     * back to 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.page_header, 1);
        sViewsWithIds.put(R.id.page_header_close, 2);
        sViewsWithIds.put(R.id.page_header_text, 3);
        sViewsWithIds.put(R.id.layout_connect_using_facebook, 4);
        sViewsWithIds.put(R.id.facebook_logo, 5);
        sViewsWithIds.put(R.id.facebook_name, 6);
        sViewsWithIds.put(R.id.facebook_email, 7);
        sViewsWithIds.put(R.id.connect_using_google, 8);
        sViewsWithIds.put(R.id.google_logo, 9);
        sViewsWithIds.put(R.id.google_name, 10);
        sViewsWithIds.put(R.id.google_email, 11);
        sViewsWithIds.put(R.id.connect_using_email, 12);
        sViewsWithIds.put(R.id.email_logo, 13);
        sViewsWithIds.put(R.id.email_name, 14);
        sViewsWithIds.put(R.id.email_email, 15);
        sViewsWithIds.put(R.id.create_new_account, 16);
    }

    public ConnectOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ConnectOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the parameter order of the base constructor. For example,
        // slot 12 (connect_using_email) is passed first and slot 2 (page_header_close) last, so
        // reordering the ids in the static table would hand views to the wrong fields.
        super(bindingComponent, root, (LinearLayout) bindings[12], (LinearLayout) bindings[8], (ZButton) bindings[16], (ZTextView) bindings[15], (ZImageView) bindings[13], (ZTextView) bindings[14], (ZTextView) bindings[7], (ZImageView) bindings[5], (ZTextView) bindings[6], (ZTextView) bindings[11], (ZImageView) bindings[9], (ZTextView) bindings[10], (LinearLayout) bindings[4], (ZIconFontTextView) bindings[2]);
        // The page header and its title have no field in the base binding; they are only type-checked
        LinearLayout pageHeader = (LinearLayout) bindings[1];
        ZTextView pageHeaderText = (ZTextView) bindings[3];
        // -1 marks everything dirty only until invalidateAll below narrows it to the single bit 1.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set although nothing is stored, since the layout has
        // nothing to bind.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
