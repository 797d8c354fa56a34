/*
 * Declares the typed view references for the referral scratch-card fragment layout, plus static
 * entry points that create a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_referral_scratchcard and casts
 * the result to this type. The seventeen public final fields are assigned once, in the
 * constructor, from views the subclass has already located, so they keep pointing at the same
 * views for the life of the binding.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

public abstract class FragmentReferralScratchcardBinding extends ViewDataBinding {

    public final ZButton bottomBtn;
    
    public final ZButton button;
    
    public final ZTextView cardTitle;
    
    public final CollapsingToolbarLayout collapsingLayout;
    
    public final ZTouchInterceptRecyclerView contentRecyclerView;
    
    public final CoordinatorLayout coordinatorLayout;
    
    public final FrameLayout headerParent;
    
    public final ZRoundedImageView image;
    
    public final NitroOverlay referralFragmentNitroOverlay;
    
    public final AppBarLayout restaurantAppBarLayout;
    
    public final ZTextView restaurantName;
    
    public final ZIconFontTextView rightIcon;
    
    /**
     * Held as a proxy rather than a plain view because the stub is replaced when it inflates. The
     * proxy's getBinding returns null until that happens.
     */
    public final ViewStubProxy stickyHeaderStub;
    
    public final ZTextView subtitle;
    
    public final ZIconFontTextView toolbarArrowBack;
    
    public final ConstraintLayout toolbarContainer;
    
    public final Toolbar toolbarRestaurant;
    
    /**
     * Only subclasses call this, and they must pass the views in exactly this parameter order.
     * _localFieldCount tells the parent how many observable fields to track; the subclass in this
     * package passes 0.
     */
    public FragmentReferralScratchcardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZButton bottomBtn
        , ZButton button
        , ZTextView cardTitle
        , CollapsingToolbarLayout collapsingLayout
        , ZTouchInterceptRecyclerView contentRecyclerView
        , CoordinatorLayout coordinatorLayout
        , FrameLayout headerParent
        , ZRoundedImageView image
        , NitroOverlay referralFragmentNitroOverlay
        , AppBarLayout restaurantAppBarLayout
        , ZTextView restaurantName
        , ZIconFontTextView rightIcon
        , ViewStubProxy stickyHeaderStub
        , ZTextView subtitle
        , ZIconFontTextView toolbarArrowBack
        , ConstraintLayout toolbarContainer
        , Toolbar toolbarRestaurant
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.button = button;
        this.cardTitle = cardTitle;
        this.collapsingLayout = collapsingLayout;
        this.contentRecyclerView = contentRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.headerParent = headerParent;
        this.image = image;
        this.referralFragmentNitroOverlay = referralFragmentNitroOverlay;
        this.restaurantAppBarLayout = restaurantAppBarLayout;
        this.restaurantName = restaurantName;
        this.rightIcon = rightIcon;
        this.stickyHeaderStub = stickyHeaderStub;
        this.subtitle = subtitle;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarContainer = toolbarContainer;
        this.toolbarRestaurant = toolbarRestaurant;
    }

    // Static methods for LayoutInflater
    
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with a null component, which is then passed
        // straight to inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated unattached and gets no layout parameters from a
        // container.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    

    // Static methods for LayoutInflater for DataBindingComponent

    @Deprecated
    public static FragmentReferralScratchcardBinding inflate(
        LayoutInflater inflater,
        @Nullable
        ViewGroup root,
        boolean attachToRoot,
        @Nullable
        Object bindingComponent
    ) {
        
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        // With attachToRoot true, the view is also added to root.
        return (FragmentReferralScratchcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_referral_scratchcard, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentReferralScratchcardBinding inflate(
        LayoutInflater inflater,
        @Nullable
        Object bindingComponent
    ) {
        // The null parent and false attach flag give a detached view whose layout parameters stay
        // unresolved until it is added somewhere.
        return (FragmentReferralScratchcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_referral_scratchcard, null, false, bindingComponent);
    }

    // Static methods for Binding from inflated views
    
    public static FragmentReferralScratchcardBinding bind(View view) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    // Static methods for Binding from inflated views for DataBindingComponent
    @Deprecated
    public static FragmentReferralScratchcardBinding bind(View view,
                                                          @Nullable
                                                          Object bindingComponent) {
        // The layout id tells bind which layout the view came from, and the result is cast to this
        // type.
        return (FragmentReferralScratchcardBinding)bind(bindingComponent, view, R.layout.fragment_referral_scratchcard);
    }
    
}
