/*
 * Abstract binding that holds a button, a rounded image and title and subtitle text views as final
 * public fields for a subclass to fill; it tracks no observable local fields.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final ZButton button;
    public final ZRoundedImageView image;
    public final ZTextView subtitle;
    public final ZTextView title;

    /**
     * The component argument comes last here, after the four views.
     */
    public ImageTextBaseBinding(View view, ZButton button2, ZRoundedImageView image2, ZTextView title2, ZTextView subtitle2, Object component) {
        super(component, view, 0);
        this.button = button2;
        this.image = image2;
        this.title = title2;
        this.subtitle = subtitle2;
    }
}
