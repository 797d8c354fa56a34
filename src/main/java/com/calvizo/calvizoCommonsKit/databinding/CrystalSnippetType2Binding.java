/*
 * Typed holder for a snippet layout rooted in a FrameLayout, covering images, text, a rating view
 * and two nested ButtonLayoutBinding objects. Because buttonLayout1 and buttonLayout2 are bindings
 * rather than views, the button views are reached through them, and no field here holds their
 * roots directly. The class only stores what the constructor is given and returns the root; it
 * performs no lookups of its own.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * Typed holder for qd_layout_crystal_snippet_v2_type_2, built by CrystalSnippetType2View from the
 * views it looks up.
 */
public final class CrystalSnippetType2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ZRoundedImageView bgImage;
    /**
     * Typed as ButtonLayoutBinding rather than as a View, so the caller must build that object for
     * its part of the tree before constructing this one.
     */
    @NonNull
    public final ButtonLayoutBinding buttonLayout1;
    @NonNull
    public final ButtonLayoutBinding buttonLayout2;
    @NonNull
    public final View buttonSeparator;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final View imageGradient;
    @NonNull
    public final FrameLayout leftImageContainer;
    @NonNull
    public final ConstraintLayout llContainer;
    @NonNull
    public final ZIconFontTextView overlayIcon;
    /**
     * Must be a RatingSnippetItem or a subclass; a plain view found under the same id cannot be
     * passed here.
     */
    @NonNull
    public final RatingSnippetItem ratingView;
    @NonNull
    public final ZRoundedImageView rightImage;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView subtitle2;
    @NonNull
    public final LinearLayout subtitleRatingContainer;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final ZTextView title;

    /**
     * Assigns each argument as is, with no checks. Many parameters share a type (three
     * ZRoundedImageViews, three ZTextViews, two ButtonLayoutBindings, two plain Views, two
     * LinearLayouts, and two FrameLayouts counting the root), so an argument in the wrong slot
     * still compiles and only shows up at run time.
     */
    public CrystalSnippetType2Binding(@NonNull FrameLayout rootView, @NonNull ZRoundedImageView bgImage,
            @NonNull ButtonLayoutBinding buttonLayout1, @NonNull ButtonLayoutBinding buttonLayout2,
            @NonNull View buttonSeparator, @NonNull ZRoundedImageView image, @NonNull View imageGradient,
            @NonNull FrameLayout leftImageContainer, @NonNull ConstraintLayout llContainer,
            @NonNull ZIconFontTextView overlayIcon, @NonNull RatingSnippetItem ratingView,
            @NonNull ZRoundedImageView rightImage, @NonNull ZTextView subtitle, @NonNull ZTextView subtitle2,
            @NonNull LinearLayout subtitleRatingContainer, @NonNull LinearLayout textLayout, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.buttonLayout1 = buttonLayout1;
        this.buttonLayout2 = buttonLayout2;
        this.buttonSeparator = buttonSeparator;
        this.image = image;
        this.imageGradient = imageGradient;
        this.leftImageContainer = leftImageContainer;
        this.llContainer = llContainer;
        this.overlayIcon = overlayIcon;
        this.ratingView = ratingView;
        this.rightImage = rightImage;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.subtitleRatingContainer = subtitleRatingContainer;
        this.textLayout = textLayout;
        this.title = title;
    }

    /**
     * Returns the FrameLayout root, a narrower type than the View that ViewBinding.getRoot
     * declares.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
