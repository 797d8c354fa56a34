/*
 * Binds a PageHeaderViewModel into a tabbed pager screen. The header data is forwarded to an
 * included page header binding, while the tab layout and the no-swipe view pager are only located
 * and handed to the superclass. Bit 0x1 marks the header data as replaced or fully changed and 0x2
 * marks a full invalidation, and either one makes the next pass hand the data over again.
 * Invalidation, pending-state checks and the lifecycle owner are shared with the included binding.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public final class TabbedPagerBinding extends PageHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * These views are located by id rather than by binding tag, each mapped to its slot in the
     * bindings array: the overlay at 2, the tabs at 4 and the pager at 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final PageHeaderBinding2 pageHeaderBinding;

    static {
        // the page header layout is included at binding index 3
        String[] layouts = {"page_header_layout"};
        sIncludes.setIncludes(0, layouts, new int[]{3}, new int[]{R.layout.page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay_viewholder, 2);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public TabbedPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private TabbedPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ZIconFontTabLayout) bindings[4], (NoSwipeViewPager) bindings[5]);
        View overlayView = (View) bindings[2];
        pageHeaderBinding = (PageHeaderBinding2) bindings[3];
        setContainedBinding(pageHeaderBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The stored view model is the header data itself, which is forwarded unchanged.
        PageHeaderViewModel pageHeaderData = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            pageHeaderBinding.setPageHeaderData(pageHeaderData);
        }
        // The header binding's own pending updates run in this pass, whether or not this binding
        // had bits set.
        ViewDataBinding.executeBindingsOn(pageHeaderBinding);
    }

    @Override
    public final void setViewModel(PageHeaderViewModel pageHeaderData) {
        // Local field 0 observes the header data so its property notifications reach
        // onFieldChange.
        updateRegistration(0, pageHeaderData);
        this.viewModel = pageHeaderData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 230 is the binding variable id of the page header data
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 lies within mask 3, so the next pass forwards the header again. The
            // included binding is invalidated as well so that its views are redrawn.
            dirtyFlags = 2L;
        }
        pageHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        PageHeaderViewModel pageHeaderData = (PageHeaderViewModel) object;
        // Only the all-properties notification (id 0) is tracked, and any other property change
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // 230 is the only accepted variable id, and other ids return false.
        if (230 == variableId) {
            setViewModel((PageHeaderViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
