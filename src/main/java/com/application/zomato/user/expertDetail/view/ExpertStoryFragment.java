/*
 * Feed list screen for an expert's subzone. It builds an ExpertDetailRepository from the fragment
 * arguments, wraps it in an ExpertFeedViewModel, and opens review detail or a tagged review screen
 * when rows are tapped. Deeplinks are ignored.
 */
package com.application.zomato.user.expertDetail.view;

import android.content.Intent;

import com.application.zomato.app.AppConfig2;
import com.application.zomato.reviewv2.views.ReviewDetailActivity;
import com.application.zomato.user.expertDetail.repository.ExpertDetailRepository;
import com.application.zomato.user.expertDetail.viewModel.ExpertFeedViewModel;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.application.zomato.user.profile.views.FeedListFragment;
import com.zomato.library.mediakit.initialise.MediaKitConfig;
import com.zomato.library.mediakit.initialise.MediaKitInitializer;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

public class ExpertStoryFragment extends FeedListFragment {
    /**
     * Each call builds a new view model, and with it a new repository, instead of returning a
     * cached one.
     */
    public final ViewModel provideViewModel() {
        return createViewModel();
    }

    @Override
    public final NewsFeedRepository createRepository() {
        return new ExpertDetailRepository(getArguments());
    }

    @Override
    public final FeedListFragmentViewModel createViewModel() {
        return new ExpertFeedViewModel(this, null, createRepository(), 0);
    }

    @Override
    public final void onReviewSelected(int reviewId) {
        if (getActivity() != null) {
            // The review id is passed as a string to the review detail screen.
            Intent intent = ReviewDetailActivity.Companion.createIntent(getActivity(), String.valueOf(reviewId));
            getActivity().startActivity(intent);
        }
    }

    @Override
    public final void onReviewTagSelected(int reviewId, ReviewTag tag) {
        if (getActivity() != null) {
            // The shared MediaKit config is cast to AppConfig2, so it must be of that type here;
            // the review opens with source user_feed and the chosen tag.
            MediaKitConfig config = MediaKitInitializer.config;
            Intent deeplink = ((AppConfig2) config).createReviewIntent(getActivity(), reviewId, "user_feed", tag);
            getActivity().startActivity(deeplink);
        }
    }

    @Override
    public final void fireDeeplink(String link) {
    }
}
