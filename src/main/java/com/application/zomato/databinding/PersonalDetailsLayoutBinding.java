/*
 * Binds a personal details form layout whose views are located through a view-id table, with no
 * data variables. The constructor maps the views and passes the checkbox, name field, close icon
 * and submit button to the parent. It then schedules a pass that only clears the dirty flag.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet;

public final class PersonalDetailsLayoutBinding extends CheckboxInputBinding {
    /**
     * Maps layout view ids to slots in the bindings array built by mapBindings. Slot 0 is the
     * root, and slots 1, 3 and 4 are filled but not kept.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.page_header, 1);
        viewIdMap.put(R.id.page_header_close, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.secondary_title, 4);
        viewIdMap.put(R.id.name, 5);
        viewIdMap.put(R.id.image_text_checkbox, 6);
        viewIdMap.put(R.id.submit_button, 7);
    }

    public PersonalDetailsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private PersonalDetailsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZCheckBoxType3Snippet) bindings[6], (ZTextInputField) bindings[5], (ZIconFontTextView) bindings[2], (ZButton) bindings[7]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no variables bound there is nothing to apply, so a pass only clears the pending bit
        // set by invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
