/*
 * Binds a ReviewTagSearchViewModel to a search screen with an included search layout and two tag
 * sections, each a FlowLayout filled from a list. mDirtyFlags records what changed. setViewModel
 * and field id 0 set bit 1, onChangeViewModel maps five other field ids to bits 2 through 32, and
 * invalidateAll sets 64. executeBindings takes and clears the bits under the lock and reads only
 * the view-model fields whose mask is dirty. It then updates the matching views and finally runs
 * the included binding.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.review.display.viewmodel.ReviewTagSearchViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.FlowLayout;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

import java.util.List;

public final class ReviewTagSearchBinding extends ReviewDisplaySearchBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public final FlowLayout firstTagFlow;
    public final ZTextView headerText;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces it with 64, the
     * bit that every mask in executeBindings includes.
     */
    public long mDirtyFlags = -1;
    /**
     * Included search layout taken from binding index 5; its root visibility follows
     * showSearchLayout.
     */
    public final SimpleViewBinding reviewTagSearchBinding;
    public final FlowLayout secondTagFlow;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        String[] layoutNames = new String[]{"review_tag_search_layout"};
        // Places the included layout under the LinearLayout at binding index 1, as entry 5 of the
        // 7-entry array.
        includedLayouts.setIncludes(1, layoutNames, new int[]{5}, new int[]{R.layout.review_tag_search_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The search bar has no binding expression, so it is found by id at index 6 and handed to
        // the base class.
        sparseIntArray.put(R.id.searchBar, 6);
    }

    public ReviewTagSearchBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includes, viewIds));
    }

    // Views are mapped once in the public constructor and handed over here.
    private ReviewTagSearchBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (VSearchBar) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.reviewTagSearchBinding = (SimpleViewBinding) bindings[5];
        // Links the included binding so its rebind requests go through this binding.
        setContainedBinding(this.reviewTagSearchBinding);
        this.firstTagFlow = (FlowLayout) bindings[2];
        this.firstTagFlow.setTag(null);
        this.headerText = (ZTextView) bindings[3];
        this.headerText.setTag(null);
        this.secondTagFlow = (FlowLayout) bindings[4];
        this.secondTagFlow.setTag(null);
        setRootTag(root);
        // The first pass runs with a null model, so every section gets 8 (View.GONE) and both tag
        // lists are null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int searchLayoutBit;
        int searchLayoutVisibility;
        int firstTagsVisibility;
        boolean showFirstTags;
        int firstTagsBit;
        boolean showSecondSection;
        int secondSectionBit;
        int secondSectionVisibility;
        boolean showSearchLayout;
        long dirtyFlags;
        List secondTags;
        List firstTags;
        // Reads and clears the flags in one locked step, so bits set by another thread during this
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReviewTagSearchViewModel viewModel = this.viewModel;
        // 127 covers bits 1 to 64. When none of them is set, the placeholders are used and no view
        // setter runs, since each setter mask lies inside 127.
        if ((dirtyFlags & 127) != 0) {
            // 67 is bits 1, 2 and 64, meaning a new view model, a showSearchLayout change (field
            // id 566) or a full refresh.
            if ((dirtyFlags & 67) != 0) {
                if (viewModel != null) {
                    showSearchLayout = viewModel.showSearchLayout;
                } else {
                    showSearchLayout = false;
                }
                if ((dirtyFlags & 67) != 0) {
                    if (showSearchLayout) {
                        searchLayoutBit = 4096;
                    } else {
                        searchLayoutBit = 2048;
                    }
                    dirtyFlags |= (long) searchLayoutBit;
                }
                // true gives 0 (View.VISIBLE), while false or a null view model gives 8
                // (View.GONE).
                if (showSearchLayout) {
                    searchLayoutVisibility = 0;
                } else {
                    searchLayoutVisibility = 8;
                }
            } else {
                searchLayoutVisibility = 0;
            }
            // showSecondSection (bit 16) controls both the header text and the second tag flow, so
            // the second section shows or hides as a unit.
            if ((dirtyFlags & 81) != 0) {
                if (viewModel != null) {
                    showSecondSection = viewModel.showSecondSection;
                } else {
                    showSecondSection = false;
                }
                if ((dirtyFlags & 81) != 0) {
                    if (showSecondSection) {
                        secondSectionBit = 256;
                    } else {
                        secondSectionBit = 128;
                    }
                    dirtyFlags |= (long) secondSectionBit;
                }
                if (showSecondSection) {
                    secondSectionVisibility = 0;
                } else {
                    secondSectionVisibility = 8;
                }
            } else {
                secondSectionVisibility = 0;
            }
            // firstTags is read only under mask 73; with a null view model, null is passed to
            // bindChildViews.
            if ((dirtyFlags & 73) == 0 || viewModel == null) {
                firstTags = null;
            } else {
                firstTags = viewModel.firstTags;
            }
            // showFirstTags follows mask 69, which is bits 1, 4 and 64.
            if ((dirtyFlags & 69) != 0) {
                if (viewModel != null) {
                    showFirstTags = viewModel.showFirstTags;
                } else {
                    showFirstTags = false;
                }
                if ((dirtyFlags & 69) != 0) {
                    if (showFirstTags) {
                        firstTagsBit = 1024;
                    } else {
                        firstTagsBit = 512;
                    }
                    dirtyFlags |= (long) firstTagsBit;
                }
                if (showFirstTags) {
                    firstTagsVisibility = 0;
                } else {
                    firstTagsVisibility = 8;
                }
            } else {
                firstTagsVisibility = 0;
            }
            // secondTags follows mask 97, which is bits 1, 32 and 64.
            if ((dirtyFlags & 97) == 0 || viewModel == null) {
                secondTags = null;
            } else {
                secondTags = viewModel.secondTags;
            }
        } else {
            searchLayoutVisibility = 0;
            firstTagsVisibility = 0;
            secondSectionVisibility = 0;
            secondTags = null;
            firstTags = null;
        }
        if ((65 & dirtyFlags) != 0) {
            // Only mask 65 (a new view model or a full refresh) calls refreshBindings on the
            // included binding; a single-field change does not.
            this.reviewTagSearchBinding.refreshBindings();
        }
        if ((67 & dirtyFlags) != 0) {
            this.reviewTagSearchBinding.getRoot().setVisibility(searchLayoutVisibility);
        }
        if ((69 & dirtyFlags) != 0) {
            this.firstTagFlow.setVisibility(firstTagsVisibility);
        }
        if ((73 & dirtyFlags) != 0) {
            // Hands firstTags and the search_page_review_tag layout to
            // ViewBindingAdapters.bindChildViews for the first flow.
            ViewBindingAdapters.bindChildViews(this.firstTagFlow, firstTags, R.layout.search_page_review_tag);
        }
        if ((81 & dirtyFlags) != 0) {
            // Both views take the same value, so the header never shows without the second flow.
            this.headerText.setVisibility(secondSectionVisibility);
            this.secondTagFlow.setVisibility(secondSectionVisibility);
        }
        if ((dirtyFlags & 97) != 0) {
            ViewBindingAdapters.bindChildViews(this.secondTagFlow, secondTags, R.layout.search_page_review_tag);
        }
        // Runs the included binding's pending work at the end of every pass.
        ViewDataBinding.executeBindingsOn(this.reviewTagSearchBinding);
    }

    @Override
    public final void setViewModel(ReviewTagSearchViewModel viewModel) {
        // Slot 0 makes this binding observe the view model, so its field changes arrive in
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under the same id that setVariable accepts, then requests a rebind
        // that will see bit 1.
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (762 != variableId) {
            return false;
        }
        setViewModel((ReviewTagSearchViewModel) variable);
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
        if (this.reviewTagSearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because 64 is part of every mask in
            // executeBindings.
            this.mDirtyFlags = 64;
        }
        this.reviewTagSearchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is handled; any other slot returns false and causes no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ReviewTagSearchViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ReviewTagSearchViewModel viewModel, int fieldId) {
        // Field id 0 marks a whole-object change (bit 1), and ids 566, 577, 684, 606 and 547 set
        // bits 2, 4, 8, 16 and 32. For example, 684 sets bit 8, which only masks 73 and 127
        // contain, so only the first flow's children are rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 566) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 577) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 684) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 606) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 547) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        this.reviewTagSearchBinding.setLifecycleOwner(lifecycleOwner);
    }
}
