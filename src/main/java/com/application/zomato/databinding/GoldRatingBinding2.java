/*
 * Binds a GoldRatingViewModel to a gold rating screen through the Android data binding dirty-flag
 * scheme. The screen holds an included rating item layout, a submit button, a frame, a no-content
 * view and a progress view. setViewModel and change notifications from the view model OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits, reads only the view model fields whose bits are set, and pushes them to the matching
 * views. The included rating item binding shares this cycle: invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it.
 */
package com.application.zomato.databinding;

import android.view.View;

import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;

public final class GoldRatingBinding2 extends com.application.zomato.databinding.GoldRatingBinding  {

    /**
     * Describes the one included layout: item_rating is placed in the container at binding slot 1,
     * and its binding lands in slot 6 of the 7-slot array that mapBindings builds.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"item_rating"}, new int[] {6}, new int[] {com.application.zomato.R.layout.item_rating});
    }
    // views
    public final com.zomato.ui.android.databinding.RatingItemBinding mboundView11;
    /**
     * Submit button; executeBindings sets its click listener, visibility, loading state and
     * enabled state from the view model.
     */
    public final com.zomato.ui.atomiclib.atom.ZUKButton mboundView2;
    /**
     * Frame whose visibility follows the error and loading state of the view model.
     */
    public final android.widget.FrameLayout mboundView3;

    public GoldRatingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree into a 7-entry array (indices 0 to 6), which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private GoldRatingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (the no-content view) and slot 5 (the progress view) are handed to the base
        // class, which exposes them as noContent and progressView.
        super(bindingComponent, root
            , (com.zomato.android.zcommons.nocontentview.NoContentView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView) bindings[5]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView11 = (com.zomato.ui.android.databinding.RatingItemBinding) bindings[6];
        // setContainedBinding makes the included rating item binding a child of this one, so it
        // takes part in this binding's rebind cycle.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (com.zomato.ui.atomiclib.atom.ZUKButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.noContent.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        // By this point the field initializer has run, so invalidateAll replaces the all-ones
        // start value with 0x400 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit, and every mask tested in executeBindings
                // contains it, so the next pass rebinds every view.
                mDirtyFlags = 0x400L;
        }
        // Forwarding the invalidation keeps the included item's views from staying stale after a
        // full invalidate.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts when either this binding or the included rating item binding still
        // has dirty bits.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 762 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (762 == variableId) {
            setViewModel((com.application.zomato.red.nitro.goldRating.GoldRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.application.zomato.red.nitro.goldRating.GoldRatingViewModel ViewModel) {
        // Listener slot 1 subscribes to the new view model, so its change notifications arrive in
        // onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of every view mask in executeBindings, so a new view model refreshes all
            // bound views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own observers follow the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the rating item registered in executeBindings and slot 1 is the view model
        // registered in setViewModel; changes from any other slot return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView11((com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.application.zomato.red.nitro.goldRating.GoldRatingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView11(com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel Mboundview11, int fieldId) {
        // fieldId 0 means the rating item reported a change of all its properties; only 0x1 is
        // raised, so the item is handed to the included binding again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.red.nitro.goldRating.GoldRatingViewModel ViewModel, int fieldId) {
        // Each recognized field id raises the bits of the views that depend on it. For example,
        // 656 sets only 0x4, which matches only the 0x406 mask, so just the submit click listener
        // is rebound. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 454) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 656) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 658) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 591) {
            synchronized(this) {
                    // 0x48 is 0x40 plus 0x8, so this change refreshes the masks containing 0x40
                    // (frame 0x4c2 and connectivity 0x442) and the submit visibility mask 0x40a.
                    mDirtyFlags |= 0x48L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    // 0x88 raises 0x80, which the progress view mask 0x482 and the frame mask
                    // 0x4c2 contain, together with 0x8 for submit visibility.
                    mDirtyFlags |= 0x88L;
            }
            return true;
        }
        else if (fieldId == 609) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 657) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 361) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The dirty bits are copied and cleared under the lock, so changes arriving while the
            // views update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.application.zomato.red.nitro.goldRating.GoldRatingViewModel viewModel = this.viewModel;
        boolean viewModelSubmitEnabled;
        boolean viewModelError;
        android.view.View.OnClickListener viewModelOnRetryClicked;
        RatingItemViewModel viewModelRatingItem;
        boolean viewModelLoading;
        int progressVisibility;
        int submitVisibility;
        boolean viewModelSubmitLoading;
        int viewModelNoContentViewType;
        android.view.View.OnClickListener viewModelOnSubmitClicked;

        // 0x7ff covers every bit from 0x1 to 0x400; when none is set, only the included binding is
        // executed below.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // The submit button's enabled state comes from viewModel.showReasons; a null view
            // model or a clean mask gives false.
            viewModelSubmitEnabled = (dirtyFlags & 0x422L) != 0 && viewModel != null ? viewModel.showReasons : false;
            // errorFlags joins the view model, error, loading and invalidate-all bits; the result
            // of the error read is recorded in the local copy as 0x4000 (error) or 0x2000 (no
            // error).
            long errorFlags = dirtyFlags & 0x4c2L;
            if (errorFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.hasError;
                } else {
                    viewModelError = false;
                }
                if (errorFlags != 0) {
                    if (viewModelError) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                viewModelError = false;
            }
            // The retry listener is read only when its mask 0x602 is dirty, and is null without a
            // view model.
            viewModelOnRetryClicked = (dirtyFlags & 0x602L) != 0 && viewModel != null ? viewModel.retryClickListener : null;
            if ((dirtyFlags & 0x403L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingItem
                    viewModelRatingItem = viewModel.ratingItem;
                } else {
                    viewModelRatingItem = null;
                }
                // The rating item is registered in slot 0 on every read, so notifications from the
                // current item reach onChangeMboundView11; a null view model registers null there.
                updateRegistration(0, viewModelRatingItem);
            } else {
                viewModelRatingItem = null;
            }
            long loadingFlags = dirtyFlags & 0x482L;
            if (loadingFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading;
                } else {
                    viewModelLoading = false;
                }
                if (loadingFlags != 0) {
                    if (viewModelLoading) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // progressVisibility is View.VISIBLE (0) while loading and View.GONE (8)
                // otherwise.
                if (!viewModelLoading) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                viewModelLoading = false;
                progressVisibility = 0;
            }
            // Submit is hidden (8) while the view model is loading or has an error; it is shown
            // (0) otherwise, including when no view model is set.
            submitVisibility = (dirtyFlags & 0x40aL) != 0 && viewModel != null && (viewModel.isLoading || viewModel.hasError) ? 8 : 0;
            viewModelSubmitLoading = (dirtyFlags & 0x412L) != 0 && viewModel != null ? viewModel.isSubmitting : false;
            // selectedRating is passed on as the no-content view type, or 0 when there is no view
            // model.
            viewModelNoContentViewType = (dirtyFlags & 0x502L) != 0 && viewModel != null ? viewModel.selectedRating : 0;
            viewModelOnSubmitClicked = (dirtyFlags & 0x406L) != 0 && viewModel != null ? viewModel.submitClickListener : null;
        } else {
            // Defaults for the case where no bit in 0x7ff is dirty; the view setters below are
            // then all skipped.
            viewModelOnRetryClicked = null;
            viewModelRatingItem = null;
            viewModelOnSubmitClicked = null;
            viewModelSubmitEnabled = false;
            viewModelLoading = false;
            viewModelError = false;
            progressVisibility = 0;
            viewModelNoContentViewType = 0;
            submitVisibility = 0;
            viewModelSubmitLoading = false;
        }
        // without an error the loading state decides whether the frame is shown
        if ((dirtyFlags & 0x2000L) != 0) {
            // Loading is read again here because loadingFlags may have missed it. For example,
            // with only 0x40 dirty, 0x40 & 0x482 is 0, so viewModelLoading was left false even
            // though errorFlags was nonzero.
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading;
            }
            if ((dirtyFlags & 0x482L) != 0) {
                dirtyFlags |= viewModelLoading ? 0x1000L : 0x800L;
            }
        }
        long frameFlags = dirtyFlags & 0x4c2L;
        int frameVisibility;
        if (frameFlags != 0) {
            // An error forces viewModelLoading to true, so the frame is shown (0) when there is an
            // error or loading. With hasError true and isLoading false it is still 0; with both
            // false it is 8 (gone).
            if (viewModelError) {
                viewModelLoading = true;
            }
            if (frameFlags != 0) {
                dirtyFlags |= viewModelLoading ? 0x10000L : 0x8000L;
            }
            frameVisibility = viewModelLoading ? 0 : 8;
        } else {
            frameVisibility = 0;
        }
        // Each view is touched only when one of its bits is dirty; 0x403 is the rating item bit
        // plus the view model and invalidate-all bits.
        if ((dirtyFlags & 0x403L) != 0) {
            this.mboundView11.setRatingItem(viewModelRatingItem);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            this.mboundView2.setOnClickListener(viewModelOnSubmitClicked);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            this.mboundView2.setVisibility(submitVisibility);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            this.mboundView2.setLoading(viewModelSubmitLoading);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            this.mboundView2.setEnabled(viewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0x4c2L) != 0) {
            this.mboundView3.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            this.noContent.setNoContentViewType(viewModelNoContentViewType);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.noContent.setOnRefreshListener(viewModelOnRetryClicked);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // The no-content view's connectivity state follows the error flag through the static
            // NoContentView helper.
            NoContentView.setConnectivityVisibility(this.noContent, viewModelError);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.progressView.setVisibility(progressVisibility);
        }
        // The included binding runs its own pending bindings after this pass has handed it the
        // current rating item.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.ratingItem
        0x2L: viewModel
        0x4L: viewModel.onSubmitClicked
        0x8L: submit button visibility
        0x10L: viewModel.submitLoading
        0x20L: viewModel.submitEnabled
        0x40L: viewModel.error
        0x80L: viewModel.loading
        0x100L: viewModel.noContentViewType
        0x200L: viewModel.onRetryClicked
        0x400L: invalidate all
    */
}
