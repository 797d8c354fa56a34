/*
 * Abstract binding that keeps the accordion row's views in public final fields, filled once by the
 * protected constructor from the views its subclass finds. Passing 0 to ViewDataBinding registers
 * no observed fields, so nothing here rebinds on data changes.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of item_accordion_type_2: the image, title, subtitle, expand icon and bottom button.
 */
public abstract class ItemAccordionType2Binding extends ViewDataBinding {

    public final ZRoundedImageView image;
    public final ZTextView tvTitle;
    public final ZTextView tvSubtitle;
    public final ImageView expandIcon;
    public final ZButton bottomButton;

    /**
     * Views are assigned in parameter order, with no checks.
     */
    protected ItemAccordionType2Binding(Object bindingComponent, View root, ZRoundedImageView image,
            ZTextView tvTitle, ZTextView tvSubtitle, ImageView expandIcon, ZButton bottomButton) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.expandIcon = expandIcon;
        this.bottomButton = bottomButton;
    }
}
