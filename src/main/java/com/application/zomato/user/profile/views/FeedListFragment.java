/*
 * Base fragment for feed lists. It builds its view model from a subclass-supplied repository,
 * binds it to the feed list layout and serves as the view model's host for navigation. As host it
 * opens expert stories, menu and photo galleries, review details and user profiles. Each open
 * method does nothing unless the fragment is attached, and the photo, review and profile ones log
 * a button_tap analytics event first. onDestroyView tears the view model down and drops the
 * reference.
 */
package com.application.zomato.user.profile.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.databinding.FeedListBinding;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.newRestaurant.view.MenuGallery;
import com.application.zomato.reviewv2.views.ReviewDetailActivity;
import com.application.zomato.user.expertDetail.view.ExpertStoryFragment;
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionRequest;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.ArrayList;

public abstract class FeedListFragment extends ViewModelFragment<FeedListFragmentViewModel> implements FeedListFragmentViewModel.FragmentHost {
    /**
     * User id passed to the base view model by createFeedViewModel.
     */
    public static final int DEFAULT_USER_ID = 0;

    /**
     * Called each time a view model is built, so every view model gets a fresh repository.
     */
    public abstract NewsFeedRepository createRepository();

    /**
     * Delegates to createFeedViewModel, which subclasses override to supply their own view model
     * type.
     */
    @Override
    public ViewModel createViewModel() {
        return createFeedViewModel();
    }

    /**
     * Does nothing unless attached and both arguments are non-null. Review and follower counts go
     * in as strings, while the subzone's review and photo counts keep their own types.
     */
    public final void openExpertStoryList(ExpertSubzone expertSubzone, UserCompact userCompact) {
        if (isAdded() && expertSubzone != null && userCompact != null) {
            Intent intent = new Intent(getActivity(), ExpertStoryListActivity.class);
            intent.putExtra("expertise_subzone_name", expertSubzone.getSubzoneName());
            intent.putExtra("expertise_subzone_id", expertSubzone.getSubzoneId());
            intent.putExtra("expertise_user_id", userCompact.getId());
            intent.putExtra("expertise_user_name", userCompact.get_name());
            intent.putExtra("exprtise_user_thumb", userCompact.get_thumb_image());
            intent.putExtra("expertise_user_verified", userCompact.isVerifiedUser());
            intent.putExtra("expertise_num_reviews", String.valueOf(userCompact.getReviewsCount()));
            intent.putExtra("expertise_hash", expertSubzone.getUniqueHash());
            intent.putExtra("expertise_subzone_reviews", expertSubzone.getNumReviews());
            intent.putExtra("expertise_num_followers", String.valueOf(userCompact.getFollowersCount()));
            intent.putExtra("expertise_stats_string", expertSubzone.getStatsString());
            intent.putExtra("user_compact", userCompact);
            if (expertSubzone.getPhotos() != null) {
                // Putting a large photo list into the intent can throw OutOfMemoryError; the error
                // is logged to CrashReporter so the screen still opens.
                try {
                    intent.putExtra("expertise_photos", expertSubzone.getPhotos());
                } catch (OutOfMemoryError e) {
                    CrashReporter.logException(e);
                    // Fall back to passing only the first photo
                    ArrayList<Object> firstPhoto = new ArrayList<>();
                    if (!ListUtils.isNullOrEmpty(expertSubzone.getPhotos())) {
                        firstPhoto.add(expertSubzone.getPhotos().get(0));
                    }
                    intent.putExtra("expertise_photos", firstPhoto);
                }
            }
            // Sent even when the photo list is null, so the receiver always gets a total count.
            intent.putExtra("expertise_photos_count", expertSubzone.getNumPhotos());
            getActivity().startActivity(intent);
        }
    }

    /**
     * Passes the photo array and start index with type menu; ignored when detached.
     */
    public final void openMenuGallery(int position, String[] photos) {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), MenuGallery.class);
            intent.putExtra("photos", photos);
            intent.putExtra("position", position);
            intent.putExtra("type", "menu");
            getActivity().startActivity(intent);
        }
    }

    /**
     * The three gallery keys are written into the caller's bundle itself, overwriting any earlier
     * values there; a null bundle is replaced by a new one.
     */
    public final void openPhotoGallery(ArrayList<String> photoIds, int position, int totalPhotoCount, Bundle bundle, String triggerPage, String triggerIdentifier) {
        if (isAdded()) {
            AnalyticsEvent2.Builder builder = new AnalyticsEvent2.Builder();
            builder.eventName = "opened_photos_page";
            builder.triggerPage = triggerPage;
            builder.triggerIdentifier = triggerIdentifier;
            builder.eventType = "button_tap";
            builder.build();
            Intent intent = new Intent(getActivity(), ZGallery.class);
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putStringArrayList("photo_id_array", photoIds);
            bundle.putInt("position", position);
            bundle.putInt("total_photo_count", totalPhotoCount);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    /**
     * True for every subclass except ExpertStoryFragment; UserJourneyFeedListFragment overrides
     * this to return false.
     */
    @Override
    public boolean isUserProfile() {
        return !(this instanceof ExpertStoryFragment);
    }

    /**
     * Base view model with no state and DEFAULT_USER_ID; subclasses that need a user id override
     * this.
     */
    public FeedListFragmentViewModel createFeedViewModel() {
        return new FeedListFragmentViewModel(this, null, createRepository(), DEFAULT_USER_ID);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        View view = layoutInflater.inflate(R.layout.fragment_feed_list, viewGroup, false);
        FeedListBinding feedListBinding = FeedListBinding.bind(view);
        feedListBinding.setViewModel(this.viewModel);
        ((RecyclerView) view.findViewById(R.id.feed_list)).setHasFixedSize(true);
        return view;
    }

    /**
     * The view model's onDestroy runs before the field is cleared; for UserJourneyViewModel that
     * unregisters its login listener. After this, subclass checks such as the null test in
     * onResume see no model.
     */
    @Override
    public final void onDestroyView() {
        ViewModel model = this.viewModel;
        if (model != null) {
            ((FeedListFragmentViewModel) model).onDestroy();
        }
        this.viewModel = null;
        super.onDestroyView();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 6 only. The dialog shows if the first result is not granted (0), or if
        // the results are empty while permissions were asked. For example, grantResults {-1} or grantResults {}
        // with one permission both show it.
        if (requestCode == 6 && ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) && permissions.length > 0)) {
            // Only the first permission is passed to the dialog helper, with the same request
            // code.
            PermissionDialogHelper.showPermissionDialogForFragment(new PermissionRequest(permissions[0], getActivity()), this, requestCode, true, null);
        }
    }

    /**
     * Relaunches navigation to FeedListPage while attached to an activity; subclasses may override
     * this.
     */
    @Override
    public void onRetry() {
        if (isAdded() && getActivity() != null) {
            AppNavigator.launch(false, getActivity(), "FeedListPage", null);
        }
    }

    /**
     * Logs opened_review_detail_page with the caller's trigger data, then opens the detail screen
     * for the id as a string.
     */
    public final void openReviewDetail(String triggerPage, String triggerIdentifier, int reviewId) {
        if (isAdded()) {
            AnalyticsEvent2.Builder builder = new AnalyticsEvent2.Builder();
            builder.eventName = "opened_review_detail_page";
            builder.triggerPage = triggerPage;
            builder.triggerIdentifier = triggerIdentifier;
            builder.eventType = "button_tap";
            builder.build();
            getActivity().startActivity(ReviewDetailActivity.Companion.createIntent(getActivity(), String.valueOf(reviewId)));
        }
    }

    /**
     * Sends source NewsFeed and the USERID key that UserProfileActivity.onCreate reads.
     */
    public final void openUserProfile(int userId, String triggerPage, String triggerIdentifier) {
        if (isAdded()) {
            AnalyticsEvent2.Builder builder = new AnalyticsEvent2.Builder();
            builder.eventName = "visited_user_profile";
            builder.triggerPage = triggerPage;
            builder.triggerIdentifier = triggerIdentifier;
            builder.eventType = "button_tap";
            builder.build();
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.putExtra("source", "NewsFeed");
            intent.putExtra("USERID", userId);
            getActivity().startActivity(intent);
        }
    }
}
