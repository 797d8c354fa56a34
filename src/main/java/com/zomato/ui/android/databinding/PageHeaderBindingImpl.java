/*
 * Binds a PageHeaderViewModel to the page header layout and forwards it to an included header
 * binding. A long of dirty bits records what changed: 1 for the model, 2 for the included binding
 * and 4 for a full invalidate. Setters and change callbacks set these bits and request a rebind.
 * executeBindings later reads and clears them under the object lock, then updates views and
 * flushes the included binding, which also receives the lifecycle owner and invalidations.
 */
package com.zomato.ui.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;

public final class PageHeaderBindingImpl extends PageHeaderBinding {
    /**
     * Nine view slots are mapped from the layout. The static block places the included header
     * layout inside slot 1, with its binding at slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        String[] strArr = {"page_header_layout_uikit"};
        includedLayouts.setIncludes(1, strArr, new int[]{4}, new int[]{R.layout.page_header_layout_uikit});
        viewIdMap = new SparseIntArray();
        // Views found by id go to fixed slots 3, 5, 6, 7 and 8, which the constructor reads back
        // by index.
        viewIdMap.put(R.id.overlay_viewholder, 3);
        viewIdMap.put(com.appsflyer.R.id.content, 5);
        viewIdMap.put(R.id.feedback_container, 6);
        viewIdMap.put(R.id.snippet_type_33, 7);
        viewIdMap.put(R.id.submit_button, 8);
    }

    public PageHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    private PageHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ZTextInputField) mapBindings[2], (RelativeLayout) mapBindings[1], (PageHeaderBaseBinding) mapBindings[4], (ZImageTextSnippetType33) mapBindings[7], (ZButton) mapBindings[8]);
        // The -1 is replaced by invalidateAll at the end of the constructor. That call sets
        // exactly 4, so the first rebind runs both branches of executeBindings.
        this.dirtyFlags = -1;
        ScrollView contentView = (ScrollView) mapBindings[5];
        LinearLayout feedbackContainer = (LinearLayout) mapBindings[6];
        View overlayView = (View) mapBindings[3];
        this.inputField.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.pageHeaderBinding);
        ((FrameLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change flagged during the view updates is
            // kept for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageHeaderViewModel pageHeaderViewModel = this.pageHeader;
        long j2 = j & 5;
        if ((j & 4) != 0) {
            // Only a full invalidate sets this bit, so maxLines is applied then, not on each model
            // change.
            this.inputField.setMaxLines(8);
        }
        if (j2 != 0) {
            // Runs on a model change (1) or a full invalidate (4). Bit value 2, from the included
            // binding, is not tested here.
            this.pageHeaderBinding.setPageHeader(pageHeaderViewModel);
        }
        ViewDataBinding.executeBindingsOn(this.pageHeaderBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so earlier bits are dropped; 4 alone makes
            // executeBindings reapply everything.
            this.dirtyFlags = 4;
        }
        this.pageHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 is the view model and 1 the included binding. Only a whole-object change
        // (field id 0) marks them dirty; any other field id returns false.
        if (i == 0) {
            PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            PageHeaderBaseBinding pageHeaderBaseBinding = (PageHeaderBaseBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // com.zomato.ui.android.databinding.PageHeaderBinding
    public final void setPageHeader(PageHeaderViewModel pageHeaderViewModel) {
        // Starts observing the new model under local id 0 before storing it, so its later changes
        // reach onFieldChange.
        updateRegistration(0, pageHeaderViewModel);
        this.pageHeader = pageHeaderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 230 is accepted. An object of another type throws ClassCastException in
        // the cast.
        if (230 != i) {
            return false;
        }
        setPageHeader((PageHeaderViewModel) obj);
        return true;
    }
}
