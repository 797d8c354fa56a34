/*
 * Abstract binding base for a profile post header. It holds a title text view, a rounded avatar
 * image and the GenericPostViewModel set through the subclass's setViewModel. The constructor
 * takes the root first and the binding component last, which is not the order the superclass uses,
 * so subclasses must pass arguments in this order.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.GenericPostViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public GenericPostViewModel mViewModel;

    public final NitroTextView titleText;
    public final RoundedImageView avatarImage;

    public ProfileHeaderBinding(
            View root,
            RoundedImageView avatarImage,
            NitroTextView titleText,
            Object _bindingComponent) {
        super(_bindingComponent, root, 1);

        this.titleText = titleText;
        this.avatarImage = avatarImage;

    }

    public abstract void setViewModel(GenericPostViewModel viewModel);
}
