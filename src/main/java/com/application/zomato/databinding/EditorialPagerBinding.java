/*
 * Binds an EditorialReviewViewModel2 to a NoSwipeViewPager and to two IconFont arrows.
 * onFieldChange maps six property ids on the view model to bits 1 to 32 of dirtyFlags. In
 * executeBindings, each mask joins a property bit with bit 1 (new view model) and bit 64 (full
 * invalidation) to decide which setters run. Arrow clicks come back through
 * _internalCallbackOnClick, which writes isExpanded and currentPosition on the view model and
 * notifies properties 618 and 380. Those notifications return through onFieldChange as bits 8 and
 * 2 and cause a pager scroll to be posted.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.editorialReview.adapter.PhotoPagerAdapter;
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialPageChangeListener;
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel2;
import com.library.zomato.ordering.login.ViewPagerIndicator;
import com.zomato.ui.android.mvvm.viewmodel.ViewPagerScrollRunnable;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.IconFont;

public final class EditorialPagerBinding
extends EditorialReviewPagerBinding
implements CallbackClickListener.ClickCallback {
    /**
     * Puts the view with R.id.view_pager_indicator in slot 4 of the five-slot array that the
     * constructor reads.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * The ids 1 and 2 given to these listeners are the n that _internalCallbackOnClick branches
     * on.
     */
    public final CallbackClickListener prevCallback;
    public final CallbackClickListener nextCallback;

    static {
        VIEW_ID_MAP.put(R.id.view_pager_indicator, 4);
    }

    public EditorialPagerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_ID_MAP));
    }

    private EditorialPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (IconFont)bindings[3], (IconFont)bindings[2], (ViewPagerIndicator)bindings[4], (NoSwipeViewPager)bindings[1]);
        ((LinearLayout)bindings[0]).setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.pager.setTag(null);
        this.setRootTag(view);
        this.prevCallback = new CallbackClickListener(this, 1);
        this.nextCallback = new CallbackClickListener(this, 2);
        // Sets the flags to 64 so that the first pass attaches the click listeners and sets every
        // view from defaults.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // Id 1 sets currentPosition to 1 and id 2 sets it to -1. Both first set isExpanded to
        // true. Any other id, or a null view model, makes a click do nothing.
        if (n != 1) {
            if (n == 2) {
                EditorialReviewViewModel2 viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Each field is written before its notify call, so the rebind the notify
                    // triggers reads the new value.
                    viewModel.isExpanded = true;
                    viewModel.notifyPropertyChanged(618);
                    viewModel.currentPosition = -1;
                    viewModel.notifyPropertyChanged(380);
                }
            }
        } else {
            EditorialReviewViewModel2 viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.isExpanded = true;
                viewModel.notifyPropertyChanged(618);
                viewModel.currentPosition = 1;
                viewModel.notifyPropertyChanged(380);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditorialReviewViewModel2 viewModel = this.mViewModel;
        PhotoPagerAdapter adapter = null;
        EditorialPageChangeListener pageChangeListener = null;
        int firstIconVisibility;
        int currentPosition;
        boolean isExpanded;
        boolean swipeable;
        int secondIconVisibility;
        // Mask 0x7f covers all seven flag bits. When none is set, every local takes its default
        // and none of the setters below run.
        if ((0x7fL & dirtyFlags) != 0L) {
            // Mask 0x41 is bit 1 or bit 64, so swipe state and the page listener are read again
            // only for a new view model or a full invalidation. No property change affects them.
            // Each such pass builds a new EditorialPageChangeListener.
            if ((dirtyFlags & 0x41L) != 0L && viewModel != null) {
                swipeable = viewModel.enabled;
                pageChangeListener = new EditorialPageChangeListener(viewModel);
            } else {
                pageChangeListener = null;
                swipeable = false;
            }
            // Mask 0x45 adds bit 4, which is property 421, so only that property swaps the
            // adapter.
            if ((dirtyFlags & 0x45L) != 0L && viewModel != null) {
                adapter = viewModel.adapter;
            }
            // Mask 0x61 adds bit 32, which is property 415. For example, hasPrevious false gives
            // firstIcon 8 (View.GONE), and true gives 0 (View.VISIBLE).
            long previousChanged = dirtyFlags & 0x61L;
            if (previousChanged != 0L) {
                boolean hasPrevious;
                if (viewModel != null) {
                    hasPrevious = viewModel.hasPrevious;
                } else {
                    hasPrevious = false;
                }
                if (previousChanged != 0L) {
                    dirtyFlags |= hasPrevious ? 256L : 128L;
                }
                if (!hasPrevious) {
                    firstIconVisibility = 8;
                } else {
                    firstIconVisibility = 0;
                }
            } else {
                firstIconVisibility = 0;
            }
            // Mask 0x4b adds bits 2 and 8, which are properties 380 and 618, the two that the
            // click handler notifies.
            if ((dirtyFlags & 0x4bL) != 0L && viewModel != null) {
                currentPosition = viewModel.currentPosition;
                isExpanded = viewModel.isExpanded;
            } else {
                isExpanded = false;
                currentPosition = 0;
            }
            // Mask 0x51 adds bit 16, which is property 416. hasNext false hides secondIcon with 8
            // (View.GONE).
            long nextChanged = dirtyFlags & 0x51L;
            if (nextChanged != 0L) {
                boolean hasNext;
                if (viewModel != null) {
                    hasNext = viewModel.hasNext;
                } else {
                    hasNext = false;
                }
                if (nextChanged != 0L) {
                    dirtyFlags |= hasNext ? 1024L : 512L;
                }
                secondIconVisibility = !hasNext ? 8 : 0;
            } else {
                secondIconVisibility = 0;
            }
        } else {
            adapter = null;
            secondIconVisibility = 0;
            swipeable = false;
            isExpanded = false;
            firstIconVisibility = 0;
            currentPosition = 0;
        }
        // Listeners are set only on invalidation, because the two callbacks are final and do not
        // depend on the view model. firstIcon gets the id-2 callback, which sets position -1.
        // secondIcon gets the id-1 callback, which sets position 1.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.firstIcon.setOnClickListener(this.nextCallback);
            this.secondIcon.setOnClickListener(this.prevCallback);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            this.firstIcon.setVisibility(firstIconVisibility);
        }
        if ((0x51L & dirtyFlags) != 0L) {
            this.secondIcon.setVisibility(secondIconVisibility);
        }
        if ((0x41L & dirtyFlags) != 0L) {
            this.pager.setSwipeable(swipeable);
            this.pager.setOnPageChangeListener(pageChangeListener);
        }
        if ((0x45L & dirtyFlags) != 0L) {
            this.pager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4bL) != 0L) {
            NoSwipeViewPager pager = this.pager;
            // post defers the scroll to a later pass of the view's message queue. For example, a
            // click on firstIcon sets flags 8 and 2, mask 0x4b matches, and a runnable is posted
            // with position -1 and expanded true. With a null view model it is posted with 0 and
            // false.
            pager.post(new ViewPagerScrollRunnable(pager, currentPosition, isExpanded));
        }
    }

    @Override
    public final void setViewModel(EditorialReviewViewModel2 editorialReviewViewModel2) {
        // Registers the model in slot 0, so its notifications reach onFieldChange with n equal to
        // 0.
        this.updateRegistration(0, editorialReviewViewModel2);
        this.mViewModel = editorialReviewViewModel2;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 64, which every mask in executeBindings includes, so the next pass
            // sets every view.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        if (n != 0) {
            return false;
        }
        object = (EditorialReviewViewModel2)object;
        // Property 0 sets bit 1, 380 sets bit 2, 421 sets bit 4, 618 sets bit 8, 416 sets bit 16
        // and 415 sets bit 32. Any other property id returns false.
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (n2 == 380) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (n2 == 421) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (n2 == 618) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (n2 == 416) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (n2 != 415) return false;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Only id 762 is accepted and routed to setViewModel. Other ids return false.
        if (762 != n) return false;
        this.setViewModel((EditorialReviewViewModel2)object);
        return true;
    }
}
