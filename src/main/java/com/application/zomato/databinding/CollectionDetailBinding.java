/*
 * Binds a BookmarksViewModel to a collection detail screen that holds a search bar, a recycler
 * view, a progress view, a no-content view and an included empty-state layout. The public
 * constructor maps the view tree once. The private constructor stores the views, clears their
 * binding tags and calls invalidateAll, so the first pass updates everything. setViewModel and
 * onFieldChange record changes by ORing bits into mDirtyFlags. executeBindings later takes and
 * clears those bits under the lock and touches only the views whose mask overlaps them. Every mask
 * includes bit 1 (a new view model) and bit 512 (invalidateAll), so either bit refreshes every
 * view.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.user.bookmarks.BookmarksViewModel;
import com.application.zomato.user.bookmarks.RetryClickListener;
import com.application.zomato.user.bookmarks.SearchBarListener;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public final class CollectionDetailBinding extends BookmarksFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 512.
     * Bit 1 marks a new or wholly changed view model, and bits 4 through 256 each mark one
     * view-model field (see onChangeViewModel). Bit 2 marks the included binding, and bit 512
     * marks a full refresh.
     */
    public long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includes = includedLayouts;
        String[] layoutNames = new String[]{"user_collection_detail_empty_layout"};
        // The included layout sits under the root at slot 0 and fills binding index 5, which the
        // private constructor casts to BookmarkBinding. The size 10 matches the view count passed
        // to mapBindings.
        includedLayouts.setIncludes(0, layoutNames, new int[]{5}, new int[]{R.layout.user_collection_detail_empty_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // These views have no binding expressions, so they are placed by view id at array indexes
        // 6 to 9 instead of by tag.
        sparseIntArray.put(R.id.constraintLayout, 6);
        sparseIntArray.put(R.id.back_icon, 7);
        sparseIntArray.put(R.id.title, 8);
        sparseIntArray.put(R.id.right_icon, 9);
    }

    public CollectionDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the root once and returns 10 entries laid out as in the static block.
        // Indexes 0 to 4 are the tagged views, 5 is the include, and 6 to 9 are the id-mapped
        // views.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, includes, viewIds));
    }

    // Views are mapped once in the public constructor and handed over here.
    private CollectionDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Indexes 1 to 5 go to the base class, which keeps them as the includedBinding,
        // noContentView, progressView, recyclerView and searchBar fields used below.
        super(dataBindingComponent, root, (BookmarkBinding) bindings[5], (NoContentView) bindings[4], (ZProgressView) bindings[3], (RecyclerView) bindings[2], (VSearchBar) bindings[1]);
        ZIconFontTextView backIcon = (ZIconFontTextView) bindings[7];
        LinearLayout constraintLayout = (LinearLayout) bindings[6];
        ZIconFontTextView rightIcon = (ZIconFontTextView) bindings[9];
        ZTextView title = (ZTextView) bindings[8];
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includedBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // Sets bit 512 and requests a rebind, so the first pass fills every view even before a
        // view model is set. With a null model, the listeners and hint are null, loading is false,
        // the type is 0 and the four toggled views get 8 (View.GONE).
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String searchHint;
        RetryClickListener retryClickListener;
        SearchBarListener searchBarListener;
        int noContentViewType;
        boolean searchBarLoading;
        boolean showEmptyLayout;
        int emptyLayoutVisibility;
        boolean showSearchBar;
        int searchBarVisibility;
        boolean showNoContentView;
        int noContentVisibility;
        boolean showProgress;
        int progressVisibility;
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so bits set by another thread during this
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BookmarksViewModel viewModel = this.viewModel;
        // 1021 is every bit from 1 to 512 except 2. A change to the included binding alone
        // therefore skips all of this and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 1021) != 0) {
            // The listeners are rebuilt only when the view model itself changes (bit 1) or on a
            // full refresh (bit 512), and both wrap the current view model.
            if ((dirtyFlags & 513) == 0 || viewModel == null) {
                retryClickListener = null;
                searchBarListener = null;
            } else {
                retryClickListener = new RetryClickListener(viewModel);
                searchBarListener = new SearchBarListener(viewModel);
            }
            // Without a network connection the type is 0 whatever viewState holds. For example,
            // with viewState 3 and no connection, setNoContentViewType receives 0.
            if ((dirtyFlags & 641) == 0 || viewModel == null || !NetworkUtils.isNetworkConnected()) {
                noContentViewType = 0;
            } else {
                noContentViewType = viewModel.viewState;
            }
            if ((dirtyFlags & 521) == 0 || viewModel == null) {
                searchBarLoading = false;
            } else {
                searchBarLoading = viewModel.isRefreshing;
            }
            // isEmpty picks the empty layout's visibility: true gives 0 (View.VISIBLE), while
            // false or a null view model gives 8 (View.GONE).
            if ((dirtyFlags & 769) != 0) {
                if (viewModel != null) {
                    showEmptyLayout = viewModel.isEmpty;
                } else {
                    showEmptyLayout = false;
                }
                if ((dirtyFlags & 769) != 0) {
                    if (showEmptyLayout) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                if (showEmptyLayout) {
                    emptyLayoutVisibility = 0;
                } else {
                    emptyLayoutVisibility = 8;
                }
            } else {
                // This default never reaches the view, because the setVisibility call below is
                // guarded by the same mask, 769.
                emptyLayoutVisibility = 0;
            }
            // hasSearchBar drives the search bar's visibility the same way, under mask 517 (bits
            // 1, 4 and 512).
            if ((dirtyFlags & 517) != 0) {
                if (viewModel != null) {
                    showSearchBar = viewModel.hasSearchBar;
                } else {
                    showSearchBar = false;
                }
                if ((dirtyFlags & 517) != 0) {
                    if (showSearchBar) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                if (showSearchBar) {
                    searchBarVisibility = 0;
                } else {
                    searchBarVisibility = 8;
                }
            } else {
                searchBarVisibility = 0;
            }
            // showOffline only decides whether the no-content view is shown; its type is updated
            // separately under mask 641.
            if ((dirtyFlags & 577) != 0) {
                if (viewModel != null) {
                    showNoContentView = viewModel.showOffline;
                } else {
                    showNoContentView = false;
                }
                if ((dirtyFlags & 577) != 0) {
                    if (showNoContentView) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if (showNoContentView) {
                    noContentVisibility = 0;
                } else {
                    noContentVisibility = 8;
                }
            } else {
                noContentVisibility = 0;
            }
            // searchHint stays null when the view model is null, so setHint below then receives
            // null.
            if ((dirtyFlags & 529) == 0 || viewModel == null) {
                searchHint = null;
            } else {
                searchHint = viewModel.searchHint;
            }
            // showProgress maps to the progress view's visibility under mask 545 (bits 1, 32 and
            // 512).
            if ((dirtyFlags & 545) != 0) {
                if (viewModel != null) {
                    showProgress = viewModel.showProgress;
                } else {
                    showProgress = false;
                }
                if ((dirtyFlags & 545) != 0) {
                    if (showProgress) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                if (showProgress) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            // These placeholders are never applied, because every view setter below needs a bit
            // that is also in 1021.
            retryClickListener = null;
            searchBarListener = null;
            searchHint = null;
            progressVisibility = 0;
            searchBarVisibility = 0;
            noContentVisibility = 0;
            noContentViewType = 0;
            searchBarLoading = false;
            emptyLayoutVisibility = 0;
        }
        // On bit 1 or 512, the included layout, retry listener, recycler view and search listener
        // are all pointed at the current view model. When the model is null, both listeners are
        // set to null.
        if ((dirtyFlags & 513) != 0) {
            this.includedBinding.setViewModel(viewModel);
            this.noContentView.setOnRefreshListener(retryClickListener);
            ViewBindingAdapters.bindRecyclerViewModel(this.recyclerView, viewModel);
            this.searchBar.setOnTextChangeListener(searchBarListener);
        }
        if ((769 & dirtyFlags) != 0) {
            this.includedBinding.getRoot().setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 577) != 0) {
            this.noContentView.setVisibility(noContentVisibility);
        }
        if ((dirtyFlags & 641) != 0) {
            this.noContentView.setNoContentViewType(noContentViewType);
        }
        if ((dirtyFlags & 545) != 0) {
            this.progressView.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 517) != 0) {
            this.searchBar.setVisibility(searchBarVisibility);
        }
        if ((dirtyFlags & 521) != 0) {
            this.searchBar.setLoading(searchBarLoading);
        }
        if ((dirtyFlags & 529) != 0) {
            this.searchBar.setHint(searchHint);
        }
        // Runs the included binding's pending work last, after its setViewModel above, so the
        // empty layout binds to the new model in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public final void setViewModel(BookmarksViewModel viewModel) {
        // Slot 0 makes this binding observe the view model, so its property changes arrive in
        // onFieldChange with localFieldId 0. Passing a different model moves the registration to
        // the new object.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under the same id that setVariable accepts, then requests a rebind
        // that will see bit 1.
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id is not a variable of this layout, and returning false tells the caller it
        // was ignored.
        if (759 != variableId) {
            return false;
        }
        setViewModel((BookmarksViewModel) variable);
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because 512 is part of every mask in
            // executeBindings and so already covers the field bits.
            this.mDirtyFlags = 512;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setViewModel, and slot 1 is handled as the
        // included binding. Any other slot is ignored.
        if (localFieldId == 0) {
            return onChangeViewModel((BookmarksViewModel) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeIncludedBinding((BookmarkBinding) object, fieldId);
    }

    private boolean onChangeViewModel(BookmarksViewModel viewModel, int fieldId) {
        // Field id 0 means the whole object reported a change, so it sets bit 1 just like a new
        // view model. Each other known id sets one bit that only its matching setter mask tests;
        // for example, 604 sets bit 4, which among the setters only mask 517 (search bar
        // visibility) checks.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 604) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 588) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 526) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 572) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 571) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 369) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 367) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    private boolean onChangeIncludedBinding(BookmarkBinding bookmarkBinding, int fieldId) {
        // Only a whole-object change (field id 0) is recorded. It sets bit 2, which no view mask
        // tests, so that pass only reaches executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
