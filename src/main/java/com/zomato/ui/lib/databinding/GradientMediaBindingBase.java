/*
 * Holds the gradient media card's views as public final fields, set once through the protected
 * constructor. The image sits under gradientView, with a top tag, a rating snippet and title
 * texts. Media content sits behind a stub rather than a direct view. The 0 passed to
 * ViewDataBinding means no observed fields.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * Views of the gradient media card layout; the subclass maps them and binds nothing.
 */
public abstract class GradientMediaBindingBase extends ViewDataBinding {
    public final View gradientView;
    public final ZRoundedImageView image;
    public final ZTextView topTagText;
    /**
     * A ViewStubProxy, not a view: what it holds exists only after the stub is inflated, and is
     * then reached through the proxy's root or binding.
     */
    public final ViewStubProxy mediaStub;
    public final View outerRightActionContainer;
    public final RatingSnippetItem ratingSnippet;
    public final LinearLayout topTagContainer;
    public final View topTagBackgroundView;
    public final ZTextView subtitleView;
    public final ZTextView titleView;

    /**
     * Every view is stored as given, with no null checks, so the subclass must pass the views in
     * this parameter order.
     */
    protected GradientMediaBindingBase(Object component, View root, View gradientView, ZRoundedImageView image, ZTextView topTagText, ViewStubProxy mediaStub, View outerRightActionContainer, RatingSnippetItem ratingSnippet, LinearLayout topTagContainer, View topTagBackgroundView, ZTextView subtitleView, ZTextView titleView) {
        super(component, root, 0);
        this.gradientView = gradientView;
        this.image = image;
        this.topTagText = topTagText;
        this.mediaStub = mediaStub;
        this.outerRightActionContainer = outerRightActionContainer;
        this.ratingSnippet = ratingSnippet;
        this.topTagContainer = topTagContainer;
        this.topTagBackgroundView = topTagBackgroundView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
