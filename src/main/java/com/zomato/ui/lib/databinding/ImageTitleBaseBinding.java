/*
 * Holds the header's button, image, the image's FrameLayout container and the two text views as
 * public final fields. The protected constructor sets them once, and the 0 passed up means no
 * observed fields.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the image, title and subtitle header layout; the subclass maps them and binds nothing.
 */
public abstract class ImageTitleBaseBinding extends ViewDataBinding {
    public final ZButton button;
    public final ZRoundedImageView image;
    public final FrameLayout imageContainer;
    public final ZTextView subtitle;
    public final ZTextView title;

    /**
     * Views are stored in parameter order, so passing them out of order puts a view in the wrong
     * field.
     */
    protected ImageTitleBaseBinding(Object component, View root, ZButton button, ZRoundedImageView image, FrameLayout imageContainer, ZTextView subtitle, ZTextView title) {
        super(component, root, 0);
        this.button = button;
        this.image = image;
        this.imageContainer = imageContainer;
        this.subtitle = subtitle;
        this.title = title;
    }
}
