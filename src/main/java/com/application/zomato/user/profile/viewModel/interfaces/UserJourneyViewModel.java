/*
 * Runs a user's journey feed (dineline, blogs, reviews or photos) on top of the base feed list
 * view model, reading the journey type and the two user ids from a UserJourneyRepository. When the
 * list ends up empty it picks a tab-specific empty state. Taps on the review or photo empty state
 * become analytics events plus the restaurant chooser. Analytics trigger identifiers come from the
 * journey type and from whether the viewer owns the profile. The constructor registers a login
 * listener that only onDestroy removes, and the repository and host are cast to
 * UserJourneyRepository and FeedListFragment throughout.
 */
package com.application.zomato.user.profile.viewModel.interfaces;

import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.user.profile.recyclerView.UserProfileAdapter;
import com.application.zomato.user.profile.recyclerView.UserProfileHeaderAdapter;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.repository.UserJourneyRepository;
import com.application.zomato.user.profile.viewModel.BaseFeedViewModel;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.application.zomato.user.profile.viewModel.UserHeaderViewModel;
import com.application.zomato.user.profile.views.FeedListFragment;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.zomato.android.zcommons.baseinterface.LoginListener;
import com.zomato.android.zcommons.baseinterface.LoginListenerRegistry;
import com.zomato.android.zcommons.nocontentview.NoContentViewResources;
import com.zomato.android.zcommons.nocontentview.NoContentViewState;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public final class UserJourneyViewModel extends FeedListFragmentViewModel implements UserHeaderViewModel.UserHeaderListener, LoginListener {
    /**
     * Passes the bundle's USERID value to the base view model, then starts a full-screen loading
     * overlay. It registers as a login listener only when no legacy session is active; onDestroy
     * removes it in either case.
     */
    public UserJourneyViewModel(FeedListFragmentViewModel.FragmentHost fragmentHost, ViewModel.State state, NewsFeedRepository repository, Bundle bundle) {
        super(fragmentHost, state, repository, bundle.getInt("USERID"));
        AnalyticsEvent2.init();
        setLoadingOverlay(FeedListFragmentViewModel.OverlayType.FULL_SCREEN, false);
        if (!SpannableTextUtils.isLegacySessionActive()) {
            LoginListenerRegistry.addLoginListener(this);
        }
    }

    @Override
    public final void onEditProfile() {
    }

    @Override
    public final void onMutualFollowersClick() {
    }

    @Override
    public final void onProfileImageClick() {
    }

    /**
     * A null overlay does nothing. For size type 2 with empty-state type 4, it logs
     * started_write_review_flow and opens the restaurant chooser for reviews, then returns without
     * the base update. Type 5 does the same for photos but still reaches super.updateOverlayState,
     * as every other overlay does. The chooser opens only while the host fragment is attached.
     */
    @Override
    public final void updateOverlayState(NitroOverlayData nitroOverlayData) {
        if (nitroOverlayData != null) {
            if (nitroOverlayData.getSizeType() == 2) {
                // Empty-state actions: 4 starts the review flow, 5 the photo upload flow
                int emptyStateType = nitroOverlayData.getNoContentViewData().type;
                if (emptyStateType == 4) {
                    AnalyticsEvent2.Builder builder = new AnalyticsEvent2.Builder();
                    builder.eventName = "started_write_review_flow";
                    builder.triggerPage = "user_page";
                    builder.triggerIdentifier = getTriggerIdentifier();
                    builder.eventType = "button_tap";
                    builder.build();
                    FeedListFragmentViewModel.FragmentHost fragmentHost = host;
                    ChooseRestaurantActivity.Target target = ChooseRestaurantActivity.Target.TARGET_REVIEW;
                    FeedListFragment feedListFragment = (FeedListFragment) fragmentHost;
                    if (feedListFragment.isAdded()) {
                        ChooseRestaurantActivity.start(feedListFragment.getActivity(), target);
                        return;
                    }
                    return;
                }
                if (emptyStateType == 5) {
                    AnalyticsEvent2.Builder builder2 = new AnalyticsEvent2.Builder();
                    builder2.eventName = "started_photo_upload_flow";
                    builder2.triggerPage = "user_page";
                    builder2.triggerIdentifier = getTriggerIdentifier();
                    builder2.eventType = "button_tap";
                    builder2.build();
                    FeedListFragmentViewModel.FragmentHost fragmentHost2 = host;
                    ChooseRestaurantActivity.Target target2 = ChooseRestaurantActivity.Target.TARGET_PHOTOS;
                    FeedListFragment feedListFragment2 = (FeedListFragment) fragmentHost2;
                    if (feedListFragment2.isAdded()) {
                        ChooseRestaurantActivity.start(feedListFragment2.getActivity(), target2);
                    }
                }
            }
            super.updateOverlayState(nitroOverlayData);
        }
    }

    @Override
    public final void onWebsiteClick(String website) {
    }

    @Override
    public final void onVanityUrlClick() {
    }

    /**
     * Same page name that the empty-state events in updateOverlayState send as their triggerPage.
     */
    @Override
    public final String getTriggerPage() {
        return "user_page";
    }

    /**
     * Forwards to the host when present; UserJourneyFeedListFragment opens the link through
     * AppIntentUtils.
     */
    @Override
    public final void fireDeeplink(String deeplink) {
        BaseFeedViewModel.DeeplinkListener deeplinkListener = host;
        if (deeplinkListener != null) {
            deeplinkListener.fireDeeplink(deeplink);
        }
    }

    /**
     * Creates the header adapter on the first call and then returns that same instance, so
     * showItems and onItemsCleared check the items of one adapter.
     */
    @Override
    public final UserProfileAdapter createAdapter() {
        if (adapter == null) {
            adapter = new UserProfileHeaderAdapter(owner, feedType);
        }
        return adapter;
    }

    /**
     * REVIEWS on one's own profile gives my_reviews, and on another user's profile user_reviews. A
     * null repository or null journey type gives an empty string, and a type outside the four
     * named falls back to the dineline pair.
     */
    @Override
    public final String getTriggerIdentifier() {
        NewsFeedRepository newsFeedRepository = repository;
        if (newsFeedRepository != null) {
            UserJourneyRepository userJourneyRepository = (UserJourneyRepository) newsFeedRepository;
            UserJourneyRepository.JourneyType journeyType = userJourneyRepository.journeyType;
            if (journeyType == null) {
                return "";
            }
            switch (journeyType) {
                case DINELINE:
                    return !isOwnProfile() ? "user_dineline" : "my_dineline";
                case BLOGS:
                    return !isOwnProfile() ? "user_blogs" : "my_blogs";
                case REVIEWS:
                    return !isOwnProfile() ? "user_reviews" : "my_reviews";
                case PHOTOS:
                    return !isOwnProfile() ? "user_photos" : "my_photos";
                default:
                    return !isOwnProfile() ? "user_dineline" : "my_dineline";
            }
        } else {
            return "";
        }
    }

    /**
     * Base teardown runs first, then the login listener is removed so the registry no longer holds
     * this view model.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LoginListenerRegistry.removeLoginListener(this);
    }

    /**
     * Delegates to the host; UserJourneyFeedListFragment's onRetry has an empty body.
     */
    @Override
    public final void onRetry() {
        FeedListFragmentViewModel.FragmentHost retryListener = host;
        if (retryListener == null) {
            return;
        }
        retryListener.onRetry();
    }

    @Override
    public final void onWriteReview() {
    }

    @Override
    public final void onAddPhoto() {
    }

    // Like the other header callbacks here, the journey page takes no action of its own.
    @Override
    public final void onLoginRequired() {
    }

    /**
     * Only an RV overlay with ncvType 2 is rewritten; all others pass through as given. Dineline
     * and blogs pass -1 with the loading icon, dineline also getting its empty text. Reviews pass
     * 4 on one's own profile and 6 otherwise, and photos 5 or 7. A null journey type sets both the
     * data type and ncvType to 2. So one's own reviews tab yields the 4 that updateOverlayState
     * acts on.
     */
    @Override
    public final void showOverlay(FeedListFragmentViewModel.OverlayType overlayType, int ncvType) {
        if (overlayType == FeedListFragmentViewModel.OverlayType.RV && ncvType == 2) {
            // Picks the empty-state type for the current journey tab
            NoContentViewState noContentViewData = ncvOverlayData.getNoContentViewData();
            int journeyNcvType = -1;
            noContentViewData.type = -1;
            UserJourneyRepository.JourneyType journeyType = ((UserJourneyRepository) repository).journeyType;
            if (journeyType != null) {
                switch (journeyType) {
                    case DINELINE:
                        noContentViewData.type = -1;
                        noContentViewData.setMessageResource(R.string.empty_dineline_text);
                        noContentViewData.drawableRes = NoContentViewResources.loadingIcon;
                        journeyNcvType = -1;
                        break;
                    case BLOGS:
                        noContentViewData.type = -1;
                        noContentViewData.drawableRes = NoContentViewResources.loadingIcon;
                        journeyNcvType = -1;
                        break;
                    case REVIEWS:
                        journeyNcvType = isOwnProfile() ? 4 : 6;
                        break;
                    case PHOTOS:
                        journeyNcvType = isOwnProfile() ? 5 : 7;
                        break;
                    default:
                        journeyNcvType = 2;
                        break;
                }
            } else {
                noContentViewData.type = 2;
                journeyNcvType = 2;
            }
            ncvType = journeyNcvType;
        }
        super.showOverlay(overlayType, ncvType);
    }

    /**
     * True when the viewing browserId equals the profile userId held by the repository, which must
     * be a non-null UserJourneyRepository.
     */
    public final boolean isOwnProfile() {
        NewsFeedRepository newsFeedRepository = repository;
        return ((UserJourneyRepository) newsFeedRepository).browserId == ((UserJourneyRepository) newsFeedRepository).userId;
    }

    @Override
    public final void onFollowersClick() {
    }

    @Override
    public final void userHasLoggedIn() {
    }

    /**
     * If the adapter still has no items once the base has added them, this shows the RV overlay
     * with type 2, which showOverlay maps to the tab's empty state, and marks loadFailed.
     */
    @Override
    public final void showItems(ArrayList arrayList) {
        super.showItems(arrayList);
        if (ListUtils.isNullOrEmpty(createAdapter().getItems())) {
            showOverlay(FeedListFragmentViewModel.OverlayType.RV, 2);
            loadFailed = true;
        }
    }

    @Override
    public final void onCoverPhotoClick() {
    }

    /**
     * Acts only while alive and when the adapter holds items, so an already empty list is neither
     * cleared again nor switched to the RV loading overlay.
     */
    @Override
    public final void onItemsCleared() {
        if (isAlive() && createAdapter() != null && !ListUtils.isNullOrEmpty(createAdapter().getItems())) {
            super.onItemsCleared();
            setLoadingOverlay(FeedListFragmentViewModel.OverlayType.RV, true);
        }
    }

    @Override
    public final void onFollowToggled(boolean following) {
    }

    @Override
    public final void onExpertsClick() {
    }

    @Override
    public final void onLevelClick() {
    }
}
