/*
 * Abstract binding that keeps the type 26 snippet's four views in public final fields, set once by
 * the protected constructor. Passing 0 to ViewDataBinding means there are no observed fields to
 * rebind on.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of item_v2_image_text_snippet_type_26: the top-left tag, the image, title and subtitle.
 */
public abstract class ItemV2ImageTextType26Binding extends ViewDataBinding {

    public final ZTag topLeftTagText;
    public final ZRoundedImageView image;
    public final ZTextView titleTv;
    public final ZTextView subtitleTv;

    /**
     * Views are stored in parameter order, with no checks.
     */
    protected ItemV2ImageTextType26Binding(Object bindingComponent, View root,
            ZTag topLeftTagText, ZRoundedImageView image, ZTextView titleTv, ZTextView subtitleTv) {
        super(bindingComponent, root, 0);
        this.topLeftTagText = topLeftTagText;
        this.image = image;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
    }
}
