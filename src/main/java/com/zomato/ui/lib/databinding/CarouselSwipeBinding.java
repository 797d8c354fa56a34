/*
 * Holds the left swipe button, media carousel and right swipe button of a carousel layout as final
 * fields. The subclass constructor sets them once, after it has found the views.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView;

public abstract class CarouselSwipeBinding extends ViewDataBinding {
    public final ZIconFontTextView leftSwipeButton;
    public final CarouselGalleryView mediaCarousel;
    public final ZIconFontTextView rightSwipeButton;

    public CarouselSwipeBinding(final Object bindingComponent, final View view, final ZIconFontTextView leftSwipeButton, final CarouselGalleryView mediaCarousel, final ZIconFontTextView rightSwipeButton) {
        // Zero local fields, so this binding tracks no observable objects.
        super(bindingComponent, view, 0);
        this.leftSwipeButton = leftSwipeButton;
        this.mediaCarousel = mediaCarousel;
        this.rightSwipeButton = rightSwipeButton;
    }
}
