/*
 * Journey-feed variant of the feed list fragment. It supplies a UserJourneyRepository and a
 * UserJourneyViewModel, both built from the fragment arguments. It opens review details,
 * review-tag screens and deeplinks directly. It also returns false from isUserProfile and leaves
 * retry without an action.
 */
package com.application.zomato.user.profile.views;

import com.application.zomato.reviewv2.views.ReviewDetailActivity;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.repository.UserJourneyRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.application.zomato.user.profile.viewModel.interfaces.UserJourneyViewModel;
import com.zomato.library.mediakit.initialise.MediaKitInitializer;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.restaurantModals.ReviewTag;
import com.zomato.zdatakit.utils.AppIntentUtils;

public class UserJourneyFeedListFragment extends com.application.zomato.user.profile.views.FeedListFragment {
    /**
     * Each call builds a new view model with a new repository; the arguments must carry the USERID
     * key the view model reads.
     */
    @Override
    public final ViewModel createViewModel() {
        return new UserJourneyViewModel(this, null, createRepository(), getArguments());
    }

    @Override
    public final FeedListFragmentViewModel createFeedViewModel() {
        return new UserJourneyViewModel(this, null, createRepository(), getArguments());
    }

    @Override
    public final boolean isUserProfile() {
        return false;
    }

    /**
     * Opens the detail screen directly, without the analytics event that openReviewDetail logs.
     */
    @Override
    public final void onReviewSelected(int reviewId) {
        if (getActivity() != null) {
            getActivity().startActivity(ReviewDetailActivity.Companion.createIntent(getActivity(), String.valueOf(reviewId)));
        }
    }

    @Override
    public final void fireDeeplink(String deeplink) {
        AppIntentUtils.openDeepLink(getContext(), deeplink, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewModel model = this.viewModel;
        if (model != null && (model instanceof UserJourneyViewModel)) {
            ((UserJourneyViewModel) model).getClass();
        }
    }

    /**
     * Overrides the base relaunch with an empty body, so UserJourneyViewModel.onRetry has no
     * effect with this host.
     */
    @Override
    public final void onRetry() {
    }

    @Override
    public final void onReviewTagSelected(int i2, ReviewTag reviewTag) {
        if (getActivity() != null) {
            // Assumes the media kit has been initialised (mediaKitConfig is set by MediaKitInitializer.init).
            getActivity().startActivity(MediaKitInitializer.mediaKitConfig.createReviewIntent(getActivity(), i2, "user_feed", reviewTag));
        }
    }

    /**
     * Built from the fragment arguments on every call.
     */
    @Override
    public final NewsFeedRepository createRepository() {
        return new UserJourneyRepository(getArguments());
    }
}
