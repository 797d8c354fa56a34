/*
 * Binds a drawer layout that includes two child layouts, each with its own binding, and forwards
 * two variables to them: a DrawerViewModel to drawerItemBinding and a DrawerView to
 * secondDrawerItemBinding. Setters record a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears the bits under the lock, pushes only the changed values
 * to the children, then runs both children's pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach through to both children, so the three bindings stay in step.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.user.drawer.DrawerView;
import com.application.zomato.user.drawer.DrawerViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

public final class DrawerLayoutBinding extends DrawerBinding {

    /**
     * Both included layouts sit inside the view at slot 1 and land at slots 2 and 3, in the same
     * order as the layout names and resource ids given to setIncludes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Gives views that have an id but no binding expression a fixed slot, for example the toolbar
     * at 4 and rv at 8.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 and 2 come from onFieldChange, 4 from setDrawerHandler, 8 from
     * setDrawerItem and 16 from invalidateAll; they are read and cleared only under
     * synchronized(this).
     */
    public long mDirtyFlags = -1;

    static {
        // The size 10 matches the slot count passed to mapBindings, slots 0 to 9.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_drawer_header", "layout_drawer_footer"}, new int[]{2, 3}, new int[]{R.layout.layout_drawer_header, R.layout.layout_drawer_footer});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbarArrowBack, 6);
        sViewsWithIds.put(R.id.ll_toolbar_actions, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.no_content, 9);
    }

    public DrawerLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the superclass.
    private DrawerLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the slot layout: slots 2 and 3 are the included child bindings, 1
        // is the container holding them, 4 the toolbar and 7, 8, 9 the remaining views.
        super(bindingComponent, view, (DrawerItemBinding) bindings[3], (DrawerItemBinding3) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[1], (NitroOverlay) bindings[9], (ZTouchInterceptRecyclerView) bindings[8], (Toolbar) bindings[4]);
        ZIconFontTextView arrowBack = (ZIconFontTextView) bindings[6];
        FrameLayout toolbarLayout = (FrameLayout) bindings[5];
        // Marking the children as contained routes a rebind that a child requests through this
        // binding.
        setContainedBinding(this.drawerItemBinding);
        setContainedBinding(this.secondDrawerItemBinding);
        this.secondContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets bit 16 so the first executeBindings pushes both variables into the children, even
        // while they are still null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing under the lock means a setter that runs during this pass
        // sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DrawerViewModel drawerViewModel = this.drawerHandler;
        DrawerView drawerView = this.drawerItem;
        // Mask 20 is 4|16 and mask 24 is 8|16. After setDrawerHandler alone the flags are 4: 4 &
        // 20 is non-zero and 4 & 24 is zero, so only drawerItemBinding receives a view model.
        // After invalidateAll, 16 passes both masks.
        if ((20 & dirtyFlags) != 0) {
            this.drawerItemBinding.setViewModel(drawerViewModel);
        }
        if ((dirtyFlags & 24) != 0) {
            this.secondDrawerItemBinding.setViewModel(drawerView);
        }
        // Both children run their own pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.secondDrawerItemBinding);
        ViewDataBinding.executeBindingsOn(this.drawerItemBinding);
    }

    @Override
    public final void setDrawerHandler(DrawerViewModel drawerViewModel) {
        this.drawerHandler = drawerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondDrawerItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.drawerItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setDrawerItem(DrawerView drawerView) {
        this.drawerItem = drawerView;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.secondDrawerItemBinding.invalidateAll();
        this.drawerItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeContentBinding((DrawerItemBinding3) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeHeaderBinding((DrawerItemBinding) object, fieldId);
    }

    private boolean onChangeContentBinding(DrawerItemBinding3 drawerItemBinding3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(DrawerItemBinding drawerItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondDrawerItemBinding.setLifecycleOwner(lifecycleOwner);
        this.drawerItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (214 == variableId) {
            setDrawerHandler((DrawerViewModel) variable);
        } else if (244 != variableId) {
            return false;
        } else {
            setDrawerItem((DrawerView) variable);
        }
        return true;
    }
}
