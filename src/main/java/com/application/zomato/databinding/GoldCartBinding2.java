/*
 * Binds a GoldCartViewModel to the gold cart screen. Its page state decides which of these is
 * shown: the list with its footer, the progress bar, the no-content view, or the included
 * payment-failure layout. Its no-content fields fill the no-content view. Setters and property
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes those
 * bits under the lock and updates only the views whose mask overlaps them. The included failure
 * binding is invalidated, executed and given the lifecycle owner together with this one.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel;
import com.library.zomato.ordering.databinding.LayoutPgFailureBinding;
import com.library.zomato.ordering.menucart.NewCartButton;
import com.zomato.android.zcommons.nocontentview.NoContentView;

public final class GoldCartBinding2 extends GoldCartBinding {

    /**
     * Declares that slot 1 holds the included layout_pg_failure layout, whose binding is placed at
     * index 7 of the mapped array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views with an id but no binding expression, mapped to their array slots so mapBindings can
     * place them: close button container 6, content layout 8, cart shadow 9, checkout button 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout footerContainer;
    // One bit per bound property that still has to be rebound.
    public long dirtyFlags;

    public GoldCartBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree into an 11-slot array, and the private constructor then
        // picks each view by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, GoldCartBinding2.sIncludes, GoldCartBinding2.sViewsWithIds));
    }

    private GoldCartBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        super(bindingComponent, root, (View) mapBindings[6], (FrameLayout) mapBindings[1], (NewCartButton) mapBindings[10], (NoContentView) mapBindings[5], (ProgressBar) mapBindings[4], (RecyclerView) mapBindings[2], (LayoutPgFailureBinding) mapBindings[7], (View) mapBindings[8]);
        // Marks every bit dirty for a moment; invalidateAll at the end narrows this to 0x200,
        // which every mask in executeBindings contains.
        this.dirtyFlags = -1;
        // Bound views are found by their layout tags during mapBindings, and the tags are cleared
        // once the views are held in fields.
        this.cartButtonLayout.setTag((Object) null);
        this.noContentView.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        this.footerContainer = (LinearLayout) mapBindings[3];
        this.footerContainer.setTag((Object) null);
        // Makes this binding the parent of the included failure binding.
        this.setContainedBinding(this.mealErrorLayout);
        this.setRootTag(root);
        // Must run last: it sets the initial dirty bit and schedules the first bind, which needs
        // every view field assigned.
        this.invalidateAll();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(11)).setIncludes(1, new String[]{"layout_pg_failure"}, new int[]{7}, new int[]{R.layout.layout_pg_failure});
        (sViewsWithIds = new SparseIntArray()).put(R.id.closeButtonContainer, 6);
        GoldCartBinding2.sViewsWithIds.put(R.id.content_layout, 8);
        GoldCartBinding2.sViewsWithIds.put(R.id.view_cart_shadow, 9);
        GoldCartBinding2.sViewsWithIds.put(R.id.goldPurchaseCheckoutButton, 10);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a bit set while binding runs is kept
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GoldCartViewModel viewModel = (this.mViewModel);
        String title = null;
        String message = null;
        // Zero doubles as View.VISIBLE, so with a null view model every view is left visible and
        // the no-content type is 0.
        int type = 0;
        int noContentVisibility = 0;
        int failureVisibility = 0;
        int contentVisibility = 0;
        int progressVisibility = 0;
        // 0x3FE is the union of all the masks below: 0x2 (whole view model) and 0x200
        // (invalidateAll) appear in each of them.
        if ((dirtyFlags & 0x3FEL) != 0x0L) {
            if ((dirtyFlags & 0x206L) != 0x0L && viewModel != null) {
                final int pageState = viewModel.pageState;
                // Content is shown only for page states 300, 200 and 600. For example, state 400
                // makes content GONE (8), no-content visible, and failure and progress GONE.
                if (pageState != 300 && pageState != 200 && pageState != 600) {
                    contentVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x2E2L) != 0x0L && viewModel != null) {
                message = viewModel.noContentMessage;
                title = viewModel.noContentTitle;
                type = viewModel.noContentViewType;
            }
            // Each remaining view is visible for exactly one page state: no-content for 400,
            // failure for 500, progress for 100.
            if ((dirtyFlags & 0x212L) != 0x0L && viewModel != null && viewModel.pageState != 400) {
                noContentVisibility = 8;
            }
            if ((dirtyFlags & 0x302L) != 0x0L && viewModel != null && viewModel.pageState != 500) {
                failureVisibility = 8;
            }
            if ((dirtyFlags & 0x20AL) != 0x0L && viewModel != null && viewModel.pageState != 100) {
                progressVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x212L) != 0x0L) {
            this.noContentView.setVisibility(noContentVisibility);
        }
        if ((dirtyFlags & 0x2E2L) != 0x0L) {
            final NoContentView noContentView = this.noContentView;
            // type is boxed and shouldRefresh is non-null, so whenever this mask is hit the type
            // is set and refreshView runs; title and message are skipped only when null.
            final Integer viewType = type;
            final Boolean shouldRefresh = Boolean.FALSE;
            if (noContentView != null) {
                if (viewType != null) {
                    noContentView.setNoContentViewType(viewType);
                }
                if (title != null) {
                    noContentView.setTitle(title);
                }
                if (message != null) {
                    noContentView.setMessage(message);
                }
                if (shouldRefresh != null) {
                    noContentView.refreshView();
                }
            }
        }
        if ((dirtyFlags & 0x20AL) != 0x0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x206L) != 0x0L) {
            this.recyclerView.setVisibility(contentVisibility);
            // The footer always takes the same visibility as the list.
            this.footerContainer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0x0L) {
            this.mealErrorLayout.getRoot().setVisibility(failureVisibility);
        }
        // The included binding is executed on every pass, even when none of this binding's bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.mealErrorLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included failure layout counts as pending here too.
        return this.mealErrorLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask of executeBindings, so the next pass rebinds all views; the
            // included binding is invalidated as well.
            this.dirtyFlags = 512L;
        }
        this.mealErrorLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int i, final Object o, final int n) {
        // i is the registration slot, and slot 1 is the view model registered by setViewModel. n
        // is the changed property id, where 0 means all properties.
        switch (i) {
            default: {
                return false;
            }
            case 1: {
                if (n == 0) {
                    synchronized (this) {
                        // Each property id maps to one bit: 0x4 feeds the list visibility, 0x8 the
                        // progress bar, 0x10 the no-content visibility, 0x20 to 0x80 the
                        // no-content title, message and type, and 0x100 the failure layout.
                        this.dirtyFlags |= 0x2L;
                    }
                } else if (n == 470) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                } else if (n == 442) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                } else if (n == 355) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else if (n == 352) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else if (n == 353) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else if (n == 354) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else if (n == 406) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    // An unknown property id returns false, telling the caller nothing was
                    // invalidated.
                    return false;
                }
                return true;
            }
            case 0: {
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes under the same lifecycle.
        this.mealErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 759 is accepted; any other id returns false.
        if (759 == n) {
            this.setViewModel((GoldCartViewModel) o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final GoldCartViewModel viewModel) {
        // Moves the observation in slot 1 to the new view model, so its property changes reach
        // onFieldChange case 1.
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 is in every mask, so all views are rebound from the new model.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(759);
        super.requestRebind();
    }
}
