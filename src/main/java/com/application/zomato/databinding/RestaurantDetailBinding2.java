/*
 * Binds a RestaurantCuratedViewModel to a collapsing restaurant screen and drives an included
 * header binding built from restaurant_photos_container. Changes from the view model or the header
 * set bits in mDirtyFlags. executeBindings takes those bits and sets the overlay height from the
 * carousel height, the photos container alpha from the page scale and the video container
 * visibility from the curated flag. It then always runs the header's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach into the header too, keeping
 * both bindings in step.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.databinding.RestaurantCarouselBinding;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView;

public final class RestaurantDetailBinding2 extends RestaurantTabBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public final View photosContainer;
    /**
     * Bits: 0x1 header changed, 0x2 new view model, 0x4 field 250 (carousel height), 0x8 field 232
     * (page scale), 0x10 field 491 (curated), 0x20 full refresh; 0x40 and 0x80 are set only on the
     * local copy in executeBindings.
     */
    public long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // Inside the frame view at index 2, restaurant_photos_container is included and its
        // binding lands at index 5.
        INCLUDES.setIncludes(2, new String[]{"restaurant_photos_container"}, new int[]{5}, new int[]{R.layout.restaurant_photos_container});
        VIEW_ID_MAP = new SparseIntArray();
        // Views with an id but no binding tag go to indexes 6 to 15, filling the 16 slots together
        // with tagged views 0 to 5.
        VIEW_ID_MAP.put(R.id.coordinatorLayout, 6);
        VIEW_ID_MAP.put(R.id.restaurantAppBarLayout, 7);
        VIEW_ID_MAP.put(R.id.collapsingLayout, 8);
        VIEW_ID_MAP.put(R.id.toolbar_restaurant, 9);
        VIEW_ID_MAP.put(R.id.restaurantName, 10);
        VIEW_ID_MAP.put(R.id.toolbar_arrow_back, 11);
        VIEW_ID_MAP.put(R.id.toolbar_bookmark_icon, 12);
        VIEW_ID_MAP.put(R.id.toolbar_share_icon, 13);
        VIEW_ID_MAP.put(R.id.resTabSnippet, 14);
        VIEW_ID_MAP.put(R.id.zFloatingBarContainer, 15);
    }

    public RestaurantDetailBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, RestaurantDetailBinding2.INCLUDES, RestaurantDetailBinding2.VIEW_ID_MAP));
    }

    private RestaurantDetailBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (CollapsingToolbarLayout) array[8], (RestaurantCarouselBinding) array[5], (CoordinatorLayout) array[6], (View) array[1], (FrameLayout) array[2], (BaseTabSnippetView) array[14], (AppBarLayout) array[7], (ZTextView) array[10], (Container) array[4], (ZIconFontTextView) array[11], (ZIconFontTextView) array[12], (Toolbar) array[9], (ZIconFontTextView) array[13]);
        this.mDirtyFlags = -1L;
        final FrameLayout zFloatingBarContainer = (FrameLayout) array[15];
        this.setContainedBinding(this.headerBinding);
        this.overlay.setTag((Object) null);
        this.frame.setTag((Object) null);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        (this.photosContainer = (View) array[3]).setTag((Object) null);
        this.videoContainer.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RestaurantCuratedViewModel viewModel = this.viewModel;
        float pageScale = 0.0f;
        int carouselHeight;
        // 0x3E covers every bit but the header bit 0x1, so a header-only change skips all view
        // model reads and view updates and only reaches executeBindingsOn.
        if ((0x3EL & n) != 0x0L) {
            if ((n & 0x2AL) != 0x0L && viewModel != null) {
                // With no view model the scale stays 0.0f, so the photos container gets alpha 0.
                pageScale = viewModel.getPageScale();
            }
            final long curatedFlags = n & 0x32L;
            if (curatedFlags != 0x0L) {
                final boolean isCurated = viewModel != null ? viewModel.isCurated() : false;
                if (curatedFlags != 0x0L) {
                    // The curated result is kept in the local flag copy, 0x80 if curated and 0x40
                    // if not, and read again for the video container.
                    n |= isCurated ? 0x80L : 0x40L;
                }
            }
            if ((n & 0x26L) != 0x0L && viewModel != null) {
                carouselHeight = viewModel.getCarouselHeight();
            } else {
                // With no view model the overlay height is set to 0.
                carouselHeight = 0;
            }
        } else {
            carouselHeight = 0;
        }
        if ((n & 0x26L) != 0x0L) {
            ViewBindingAdapters.setHeight(carouselHeight, this.overlay);
        }
        // setAlpha needs API 11, so older builds skip the alpha update.
        if ((n & 0x2AL) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.photosContainer.setAlpha(pageScale);
        }
        // A new view model or a change to field 491 shows the video container only when curated.
        if ((n & 0x32L) != 0x0L) {
            this.videoContainer.setVisibility((n & 0x80L) != 0x0L ? View.VISIBLE : View.GONE);
        }
        // Runs on every pass so the header's own pending changes are applied too.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    /**
     * True if this binding has dirty bits or the included header still has pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (!this.headerBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask contains; the header is invalidated separately because
            // its bits live in its own binding.
            this.mDirtyFlags = 32L;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Ids not handled below return false, so no rebind is requested.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                // view model: whole object or one of its bound fields changed
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                } else if (n2 == 250) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                } else if (n2 == 232) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                } else if (n2 == 491) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            case 0: {
                // included header binding
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 762 is the only variable id accepted; any other returns false.
        if (762 == n) {
            this.setViewModel((RestaurantCuratedViewModel) o);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final RestaurantCuratedViewModel mViewModel) {
        // Slot 1 must match case 1 in onFieldChange.
        this.updateRegistration(1, mViewModel);
        this.viewModel = mViewModel;
        synchronized (this) {
            // 0x2 lies in 0x26, 0x2A and 0x32, so a new model refreshes overlay height, photos
            // alpha and video visibility.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(762);
        super.requestRebind();
    }
}
