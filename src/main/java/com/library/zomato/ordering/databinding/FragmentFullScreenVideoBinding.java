/*
 * Gives typed access to the views of the full-screen video fragment layout, along with a
 * FullScreenVideoPlayer0ViewModel variable that the concrete subclass observes. Static bind and
 * inflate methods name the fragment_full_screen_video layout and let ViewDataBinding create the
 * concrete subclass. That subclass passes the found views and the two nested include bindings to
 * the constructor. Callers should assign the view model through setViewModel rather than writing
 * mViewModel directly, because only setViewModel marks the binding dirty and schedules a rebind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;
import com.zomato.ui.lib.databinding.VideoControlsBinding2;

public abstract class FragmentFullScreenVideoBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ZIconFontTextView backButton;
    public final CoordinatorLayout coordinatorLayout;
    public final ZButton ctaButton;
    public final ZTextView ctaTitle;
    public final NitroOverlay nitroOverlay;
    public final Container recyclerView;
    public final ConstraintLayout stickyContainer;
    /**
     * Nested bindings for included layouts. Their pending state and invalidation are forwarded by
     * the concrete subclass.
     */
    public final LayoutStickyCtaBinding stickyInclude;
    public final VideoControlsBinding2 videoSnippet;
    /**
     * Read by the subclass on each binding pass and on back-button clicks. A null value leaves the
     * overlay empty and the back button visible.
     */
    public FullScreenVideoPlayer0ViewModel mViewModel;

    /**
     * The concrete subclass passes null for ctaButton, ctaTitle and stickyContainer, so those
     * fields can be null and must be checked before use.
     */
    public FragmentFullScreenVideoBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ZIconFontTextView backButton, CoordinatorLayout coordinatorLayout, ZButton ctaButton, ZTextView ctaTitle, NitroOverlay nitroOverlay, Container recyclerView, ConstraintLayout stickyContainer, LayoutStickyCtaBinding stickyInclude, VideoControlsBinding2 videoSnippet) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.coordinatorLayout = coordinatorLayout;
        this.ctaButton = ctaButton;
        this.ctaTitle = ctaTitle;
        this.nitroOverlay = nitroOverlay;
        this.recyclerView = recyclerView;
        this.stickyContainer = stickyContainer;
        this.stickyInclude = stickyInclude;
        this.videoSnippet = videoSnippet;
    }

    /**
     * Binds an already inflated view, expected to be the layout root, by using the two-argument
     * overload with a null component.
     */
    public static FragmentFullScreenVideoBinding bind(View view) {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        return bind(view, null);
    }

    /**
     * Inflates into viewGroup, attaching the root to it only when z is true.
     */
    public static FragmentFullScreenVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Returns whatever was last passed to setViewModel, or null before any call.
     */
    public FullScreenVideoPlayer0ViewModel getViewModel() {
        return this.mViewModel;
    }

    @Deprecated
    public static FragmentFullScreenVideoBinding bind(View view, Object obj) {
        return (FragmentFullScreenVideoBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_full_screen_video);
    }

    @Deprecated
    public static FragmentFullScreenVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentFullScreenVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_full_screen_video, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so parent layout parameters are not applied.
     */
    public static FragmentFullScreenVideoBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentFullScreenVideoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentFullScreenVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_full_screen_video, null, false, obj);
    }

    /**
     * Implementations must mark the binding dirty and request a rebind so the new model reaches
     * the views.
     */
    public abstract void setViewModel(FullScreenVideoPlayer0ViewModel viewModel);
}
