/*
 * Holds typed references to a FrameLayout container, a thumbnail image, a badge image, and title
 * and subtitle text views, for a layout with no bound variables. The concrete binding passes the
 * views to the constructor.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ZRoundedImageLayoutBinding extends ViewDataBinding {

    // views
    public final ZRoundedImageView thumbnailImage;
    public final FrameLayout container;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final ZRoundedImageView badgeImage;

    public ZRoundedImageLayoutBinding(Object bindingComponent, View root
            , ZRoundedImageView thumbnailImage, FrameLayout container, ZTextView titleText, ZTextView subtitleText, ZRoundedImageView badgeImage) {
        // Reserves 0 observable slots because nothing here is registered with updateRegistration.
        super(bindingComponent, root, 0);
        this.thumbnailImage = thumbnailImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
    }
}
