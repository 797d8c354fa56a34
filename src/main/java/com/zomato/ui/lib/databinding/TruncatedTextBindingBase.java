/*
 * Holds the views of the truncated-text snippet layout as public final fields, each set once by
 * the constructor that a generated subclass calls after finding the views in the layout. Nothing
 * is observed: the superclass gets zero observable slots.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * Views of the truncated-text snippet layout; the subclass maps them and binds nothing.
 */
public abstract class TruncatedTextBindingBase extends ViewDataBinding {
    public final ZTruncatedTextView description;
    public final ZTextView dummyDescription;
    public final ZCircularImageView image;
    public final LinearLayout imagesContainer;
    public final RatingSnippetItem rating;
    public final View bottomSpaceView;
    public final ZTextView subtitle;
    public final ZTextView title;
    public final ConstraintLayout container;

    /**
     * Each argument is stored as is, by position; dummyDescription, subtitle and title are all
     * ZTextView, so swapping two of them still compiles but wires the wrong view.
     */
    protected TruncatedTextBindingBase(Object component, View root, ZTruncatedTextView description, ZTextView dummyDescription, ZCircularImageView image, LinearLayout imagesContainer, RatingSnippetItem rating, View bottomSpaceView, ZTextView subtitle, ZTextView title, ConstraintLayout container) {
        // Zero observable slots: no model field here can trigger a rebind.
        super(component, root, 0);
        this.description = description;
        this.dummyDescription = dummyDescription;
        this.image = image;
        this.imagesContainer = imagesContainer;
        this.rating = rating;
        this.bottomSpaceView = bottomSpaceView;
        this.subtitle = subtitle;
        this.title = title;
        this.container = container;
    }
}
