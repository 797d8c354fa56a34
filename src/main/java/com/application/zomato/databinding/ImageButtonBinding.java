/*
 * Abstract binding base that holds a cropped image, a frame container and an action button; it
 * declares no variables.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.BottomCroppedImageView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final BottomCroppedImageView image;
    public final FrameLayout container;
    public final ZUKButton actionButton;

    public ImageButtonBinding(Object _bindingComponent, View _root,
            BottomCroppedImageView image, FrameLayout container, ZUKButton actionButton) {
        // Zero local field slots are reserved, so this binding observes nothing by itself.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.container = container;
        this.actionButton = actionButton;
    }
}
