/*
 * Abstract binding for an editorial review screen that holds the toolbar, header, avatar image, an
 * included rating-header binding, the review container and a Container, with setViewModel left for
 * subclasses.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public abstract class EditorialReviewBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final LinearLayout reviewContainer;
    public final Container recyclerContainer;
    public final Toolbar toolbar;
    public final ZIconFontTextView iconFont;
    public final RelativeLayout headerLayout;
    public final View divider;
    public EditorialReviewViewModel viewModel;
    /**
     * Binding of an included layout, received already built through the constructor rather than
     * created here.
     */
    public final EditorialReviewRatingBinding ratingHeader;

    public EditorialReviewBinding(Object _bindingComponent, View _root, LinearLayout reviewContainer2, View divider2, RelativeLayout headerLayout2, EditorialReviewRatingBinding ratingHeader2, ImageView avatarImage2, Container recyclerContainer2, ZIconFontTextView iconFont2, Toolbar toolbar2) {
        // Reserves 3 local observable slots in ViewDataBinding for subclasses to register objects
        // with.
        super(_bindingComponent, _root, 3);
        this.reviewContainer = reviewContainer2;
        this.divider = divider2;
        this.headerLayout = headerLayout2;
        this.ratingHeader = ratingHeader2;
        this.avatarImage = avatarImage2;
        this.recyclerContainer = recyclerContainer2;
        this.iconFont = iconFont2;
        this.toolbar = toolbar2;
    }

    public abstract void setViewModel(EditorialReviewViewModel editorialReviewViewModel);
}
