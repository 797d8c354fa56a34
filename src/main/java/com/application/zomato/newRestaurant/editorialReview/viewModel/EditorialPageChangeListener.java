package com.application.zomato.newRestaurant.editorialReview.viewModel;

import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;

/**
 * Only W has a body; wb and ug are intentionally empty.
 */
public final class EditorialPageChangeListener implements ViewPager.j {
    public final EditorialReviewViewModel2 viewModel;

    public EditorialPageChangeListener(EditorialReviewViewModel2 editorialReviewViewModel2) {
        this.viewModel = editorialReviewViewModel2;
    }

    @Override
    public final void wb(int i) {
    }

    @Override
    public final void ug(float f, int i, int i2) {
    }

    @Override
    public final void W(int i) {
        EditorialReviewViewModel2 editorialReviewViewModel2 = this.viewModel;
        // Nothing happens while the view model has no adapter. Navigation flags and the stored
        // review index update before the page listener is told, so the listener sees current
        // state.
        if (editorialReviewViewModel2.adapter != null) {
            editorialReviewViewModel2.updateNavigationState(i);
            editorialReviewViewModel2.review.index = i;
            DeprecatedInteractions deprecatedInteractions = editorialReviewViewModel2.pageListener;
            if (deprecatedInteractions instanceof EditorialReviewViewModel2.PageSelectionListener) {
                ((EditorialReviewViewModel2.PageSelectionListener) deprecatedInteractions).onPageSelected(i);
            }
        }
    }
}
