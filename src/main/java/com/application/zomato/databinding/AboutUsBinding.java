/*
 * Binds an about-screen layout to one activity view model, whose presence decides a single
 * description text. The constructor locates the views and forces a first bind. setHandler and a
 * whole-handler change set bit 1 of dirtyFlags, and invalidateAll sets bit 2; each then requests a
 * rebind. executeBindings reads and clears those bits under the object lock and writes the text
 * when either bit is set.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.zomato.R;
import com.application.zomato.activities.AboutUsActivity;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public final class AboutUsBinding extends AboutUsLayoutBinding {
    /**
     * Maps layout view ids to slots in the array mapBindings fills; slots 0 and 1 are not listed
     * here.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.about_us_main, 2);
        viewIdMap.put(R.id.about_us_debug_drawer, 3);
        viewIdMap.put(R.id.about_us_terms_conditions_cell, 4);
        viewIdMap.put(R.id.about_us_open_source_libraries_cell, 5);
        viewIdMap.put(R.id.dev_options_fragment_container, 6);
    }

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, one more than the highest index in viewIdMap (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZListItem) bindings[3], (LinearLayout) bindings[2], (ZListItem) bindings[5], (ZListItem) bindings[4], (ZListItem) bindings[1], (LinearLayout) bindings[6], (DrawerLayout) bindings[0]);
        this.fourthItem.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the description is set even if no handler is ever supplied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 2 alone marks everything stale, and the mask 3 in
            // executeBindings covers it.
            this.dirtyFlags = 2;
        }
        requestRebind();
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false, so the caller can tell it was not
        // consumed.
        if (759 != variableId) {
            return false;
        }
        setHandler((AboutUsActivity.AboutUsViewModel) variable);
        return variableSet;
    }

    @Override
    public final void setHandler(AboutUsActivity.AboutUsViewModel Handler) {
        // Registers a listener in slot 0, so later changes to the handler reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((AboutUsActivity.AboutUsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHandler(AboutUsActivity.AboutUsViewModel object, int fieldId) {
        // Field id 0 means the whole observable changed, so it is treated like a new handler.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing inside the lock means a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String handlerBuiltVersion = null;
        AboutUsActivity.AboutUsViewModel handler = this.mHandler;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so with a handler the fixed
        // build text is chosen; with a null handler the value stays null.
        if ((dirtyFlags & 3) != 0 && handler != null) {
            handlerBuiltVersion = "v17.5.7 Live";
        }
        if ((dirtyFlags & 3) != 0) {
            // With no handler, null is written as the description.
            this.fourthItem.setDescriptionText(handlerBuiltVersion);
        }
    }
}
