/*
 * Bridges ViewPager page selection into the editorial review view model: for each selected page it
 * recomputes the previous/next flags, writes the index back onto the bound review data, and
 * forwards the position to the model's page listener when that listener handles page selection.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel;

import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;

/**
 * Only onPageSelected has a body; the scroll callbacks are intentionally empty.
 */
public final class EditorialPageChangeListener implements ViewPager.OnPageChangeListener {
    public final EditorialReviewViewModel2 viewModel;

    public EditorialPageChangeListener(EditorialReviewViewModel2 editorialReviewViewModel2) {
        this.viewModel = editorialReviewViewModel2;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        EditorialReviewViewModel2 editorialReviewViewModel2 = this.viewModel;
        // Nothing happens while the model has no adapter; the constructor creates one, so this is
        // skipped only if the public field is later set to null.
        if (editorialReviewViewModel2.adapter != null) {
            editorialReviewViewModel2.updateNavigationState(position);
            // setItem reads getIndex, so storing the index here lets a later rebind of the same
            // data reopen this page.
            editorialReviewViewModel2.review.setIndex(position);
            DeprecatedInteractions deprecatedInteractions = editorialReviewViewModel2.pageListener;
            // Any other listener type, including null, is skipped.
            if (deprecatedInteractions instanceof EditorialReviewViewModel2.PageSelectionListener) {
                ((EditorialReviewViewModel2.PageSelectionListener) deprecatedInteractions).onPageSelected(position);
            }
        }
    }
}
