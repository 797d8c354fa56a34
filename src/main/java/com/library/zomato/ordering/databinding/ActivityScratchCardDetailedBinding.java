/*
 * Holds typed references to the views of the detailed scratch-card activity layout, so callers use
 * fields instead of looking views up by ID. The static bind and inflate methods name the
 * activity_scratch_card_detailed layout resource and pass the work to ViewDataBinding, which
 * builds the concrete subclass and calls this constructor with the views it found. Every view
 * field is final and set once in that constructor, so a binding keeps the same views for its whole
 * life. The text views come in pairs, such as title and titleTop, and subtitle and subtitleTop,
 * and each one is its own field.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

/**
 * Declares no variables, so it has no view-model getter or setter, and callers fill the views
 * directly through the public fields.
 */
public abstract class ActivityScratchCardDetailedBinding extends ViewDataBinding {
    public final Barrier bottomBarier;
    public final RecyclerView bottomCardRv;
    public final CardView bottomCardView;
    public final ZButton button;
    public final CardView cardView;
    public final ZIconFontTextView closeButton;
    public final ZIconFontTextView closeButtonTop;
    public final ConstraintLayout constraintLayout;
    public final ZLottieAnimationView lottieAnimationView;
    public final NitroOverlay nitroOverlay;
    public final FrameLayout overlayContainer;
    public final ZRoundedImageView overlayImage;
    public final ZTextView overlayTitle;
    public final ZTextView overlayTitle2;
    public final FrameLayout scratchCardSnippet;
    public final ZScratchViewV2 scratchview;
    public final ZTextView subtitle;
    public final ZTextView subtitle2;
    public final ZTextView subtitle2Top;
    public final ZTextView subtitleTop;
    public final ZTextView title;
    public final ZTextView titleTop;
    public final Barrier topBarrier;
    public final View tvShimmer;

    /**
     * Stores each view argument in the field of the same name. The argument order must match the
     * order in which the concrete subclass casts its slot array, or views end up in the wrong
     * fields. obj is the binding component, and i is the number of observed local fields, passed
     * through to ViewDataBinding.
     */
    public ActivityScratchCardDetailedBinding(Object obj, View view, int i, Barrier bottomBarier, RecyclerView bottomCardRv, CardView bottomCardView, ZButton button, CardView cardView, ZIconFontTextView closeButton, ZIconFontTextView closeButtonTop, ConstraintLayout constraintLayout, ZLottieAnimationView lottieAnimationView, NitroOverlay nitroOverlay, FrameLayout overlayContainer, ZRoundedImageView overlayImage, ZTextView overlayTitle, ZTextView overlayTitle2, FrameLayout scratchCardSnippet, ZScratchViewV2 scratchview, ZTextView subtitle, ZTextView subtitle2, ZTextView subtitle2Top, ZTextView subtitleTop, ZTextView title, ZTextView titleTop, Barrier topBarrier, View tvShimmer) {
        super(obj, view, i);
        this.bottomBarier = bottomBarier;
        this.bottomCardRv = bottomCardRv;
        this.bottomCardView = bottomCardView;
        this.button = button;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.closeButtonTop = closeButtonTop;
        this.constraintLayout = constraintLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.nitroOverlay = nitroOverlay;
        this.overlayContainer = overlayContainer;
        this.overlayImage = overlayImage;
        this.overlayTitle = overlayTitle;
        this.overlayTitle2 = overlayTitle2;
        this.scratchCardSnippet = scratchCardSnippet;
        this.scratchview = scratchview;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.subtitle2Top = subtitle2Top;
        this.subtitleTop = subtitleTop;
        this.title = title;
        this.titleTop = titleTop;
        this.topBarrier = topBarrier;
        this.tvShimmer = tvShimmer;
    }

    /**
     * Binds an already inflated view, which is expected to be the root of
     * activity_scratch_card_detailed, by calling the two-argument overload with a null component.
     */
    public static ActivityScratchCardDetailedBinding bind(View view) {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        return bind(view, null);
    }

    /**
     * Inflates the layout into viewGroup. When z is true the new root is attached to viewGroup,
     * and when false viewGroup is only used for layout parameters. No binding component is used.
     */
    public static ActivityScratchCardDetailedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ActivityScratchCardDetailedBinding bind(View view, Object obj) {
        return (ActivityScratchCardDetailedBinding) ViewDataBinding.bind(obj, view, R.layout.activity_scratch_card_detailed);
    }

    @Deprecated
    public static ActivityScratchCardDetailedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityScratchCardDetailedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_scratch_card_detailed, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so parent-derived layout parameters are not
     * applied to the root.
     */
    public static ActivityScratchCardDetailedBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityScratchCardDetailedBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityScratchCardDetailedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_scratch_card_detailed, null, false, obj);
    }
}
