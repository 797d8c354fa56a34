/*
 * Abstract binding base that keeps a NoContentView and a ReviewDisplayViewModel reference, passing
 * 0 as its observable-field count.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;

public abstract class ReviewDisplayBinding extends ViewDataBinding {
    public final NoContentView noContentView;
    public ReviewDisplayViewModel mViewModel;

    public ReviewDisplayBinding(final Object o, final View view, final NoContentView noContentView) {
        super(o, view, 0);
        this.noContentView = noContentView;
    }
}
