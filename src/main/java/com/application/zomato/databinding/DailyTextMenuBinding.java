/*
 * Binds the daily and text menu screen, made of an included page header, tabs and a view pager
 * handed to the superclass, a no-content view and a progress view. setTabViewModel and the
 * observed-field callbacks OR bits into mDirtyFlags. executeBindings takes a snapshot of those
 * bits and clears them under the lock, then refreshes only the views whose masks overlap the
 * snapshot. The header is a contained binding, so invalidation, the lifecycle owner and pending
 * checks are passed on to it, and it is executed after its data is set.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuViewModel;
import com.application.zomato.activities.dailytextmenu.MenuRetryClickListener;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class DailyTextMenuBinding extends TabbedViewPagerBinding  {
    /**
     * Six slots: root 0, noContentView 1, progressView 2, included header 3, tabs 4, view pager 5.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public final PageHeaderBinding2 pageHeader;
    public final NoContentView noContentView;
    public final ZProgressView progressView;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Attaches the page header include to the root (index 0) and places its binding in slot 3.
        sIncludes.setIncludes(0, new String[]{"page_header_layout"}, new int[]{3}, new int[]{ R.layout.page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public DailyTextMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The views are mapped before the private constructor runs, so the tab layout and the
        // pager can go straight into the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private DailyTextMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZIconFontTabLayout) bindings[4], (NoSwipeViewPager) bindings[5]);
        this.pageHeader = (PageHeaderBinding2) bindings[3];
        // Ties the included header binding to this one so it is handled as part of this binding.
        setContainedBinding(this.pageHeader);
        ((LinearLayout) bindings[0]).setTag(null);
        this.noContentView = (NoContentView) bindings[1];
        this.noContentView.setTag(null);
        this.progressView = (ZProgressView) bindings[2];
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending for the whole screen.
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit. It lies inside every mask used in executeBindings
            // (0xb, 0xe and 0xa), so every view is refreshed.
            mDirtyFlags = 0x8L;
        }
        pageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the header model registered in executeBindings, and slot 1 is the tab
                // model registered in setTabViewModel.
                return onChangePageHeader((PageHeaderViewModel) object, fieldId);
            case 1 :
                return onChangeTabViewModel((DailyAndTextMenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageHeader(PageHeaderViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabViewModel(DailyAndTextMenuViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 600) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header binding gets the same lifecycle owner as this screen.
        pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 759 is the only accepted variable id; it goes through setTabViewModel so that
        // registration and dirty bits are kept in step.
        if (759 == variableId) {
            setTabViewModel((DailyAndTextMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change made during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read into a local once, so the whole pass works from a single
        // reference.
        DailyAndTextMenuViewModel tabViewModel = vm;
        boolean tabViewModelShowEmptyState = false;
        int progressViewVisibility;
        MenuRetryClickListener tabViewModelOnRetryListener;
        PageHeaderViewModel pageHeaderData;
        // 0xf covers all four change bits; when none is set, every local keeps its default and no
        // view is touched below.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (tabViewModel != null) {
                    // Example: when isTextMenu is true the title is the text_menu string,
                    // otherwise it is the daily_menu string.
                    String pageTitle = tabViewModel.repository.isTextMenu ? ResourceHelper.getString(R.string.text_menu)
                            : ResourceHelper.getString(R.string.daily_menu);
                    // A new header model is built on each pass, with an empty second and third
                    // argument.
                    pageHeaderData = new PageHeaderViewModel(pageTitle, "", "");
                } else {
                    pageHeaderData = null;
                }
                // Registers the new header model in slot 0, so its field-0 changes set 0x1 and
                // bring the pass back into this branch.
                updateRegistration(0, pageHeaderData);
            } else {
                pageHeaderData = null;
            }
            // 0xe means the tab model was set (0x2), field 600 changed (0x4) or everything was
            // invalidated (0x8).
            long loadingFlags = dirtyFlags & 0xeL;
            if (loadingFlags != 0) {
                boolean tabIsLoading;
                if (tabViewModel != null) {
                    tabIsLoading = tabViewModel.isLoading;
                } else {
                    tabIsLoading = false;
                }
                if (loadingFlags != 0) {
                    // ORs in a branch bit, 0x20 while loading and 0x10 otherwise; both lie outside
                    // every mask checked later in this method.
                    dirtyFlags |= tabIsLoading ? 0x20L : 0x10L;
                }
                if (!tabIsLoading) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the progress view shows only while
                    // loading.
                    progressViewVisibility = 8;
                } else {
                    progressViewVisibility = 0;
                }
            } else {
                progressViewVisibility = 0;
            }
            // Example: setTabViewModel sets 0x2, and 0x2 & 0xa is not zero, so a new retry
            // listener is made and showEmptyState is read. A field-600 change alone (0x4) skips
            // this step.
            if ((dirtyFlags & 0xaL) != 0 && tabViewModel != null) {
                tabViewModelOnRetryListener = new MenuRetryClickListener(tabViewModel);
                tabViewModelShowEmptyState = tabViewModel.showEmptyState;
            } else {
                // With no model the listener stays null and the empty-state flag stays false.
                tabViewModelOnRetryListener = null;
            }
        } else {
            tabViewModelOnRetryListener = null;
            progressViewVisibility = 0;
            pageHeaderData = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // When the tab model is null the header receives null data.
            this.pageHeader.setPageHeaderData(pageHeaderData);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.noContentView.setOnRefreshListener(tabViewModelOnRetryListener);
            // The static helper gets the empty-state flag read above, or false when there is no
            // model.
            NoContentView.setConnectivityVisibility(this.noContentView, tabViewModelShowEmptyState);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressView.setVisibility(progressViewVisibility);
        }
        // The header is executed after its data is set, so the new title is applied in the same
        // pass.
        executeBindingsOn(pageHeader);
    }
    @Override
    public final void setTabViewModel(DailyAndTextMenuViewModel viewModel) {
        // Moves slot 1 to the new model, so field changes from the previous model stop reaching
        // this binding.
        updateRegistration(1, viewModel);
        this.vm = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable 759 as changed, the same id that setVariable accepts.
        notifyPropertyChanged(759);
        super.requestRebind();
    }

}
