/*
 * Moves the loader's latest page into the follow-list screen. The constructor registers itself as
 * the BaseFollowList's presenter, which the response callbacks check before they do anything.
 * populateList converts each Follow into a UserListRecyclerViewData and appends it to the
 * fragment's adapter. onLoadError and showEmptyState pass failures and empty results on to the
 * fragment.
 */
package com.application.zomato.user;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.zdatakit.userModals.Follow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FollowListPresenter {
    public FollowView view;
    public FollowPager state;

    public FollowListPresenter(FollowView view, FollowPager state) {
        this.view = view;
        this.state = state;
        ((BaseFollowList) state).presenter = this;
    }

    public final void populateList() {
        List modelList;
        // Callbacks replace followList with each new page, so this holds only the latest page, and
        // its rows are appended after earlier ones.
        List<Follow> oldList = ((BaseFollowList) state).followList;
        if (!ListUtils.isNullOrEmpty(oldList)) {
            int size = oldList.size();
            modelList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                Follow oldModel = oldList.get(i);
                UserListRecyclerViewData newModel = new UserListRecyclerViewData(oldModel.get_id(),
                        oldModel.get_name(), oldModel.get_reviews_count(), oldModel.get_follower_count(),
                        oldModel.get_isFollowed(), oldModel.getProfileImage());
                // Verification is not a constructor argument, so it is copied separately.
                newModel.isVerified = oldModel.isVerified();
                modelList.add(newModel);
            }
        } else {
            modelList = Collections.emptyList();
        }
        if (!ListUtils.isNullOrEmpty(modelList)) {
            ((UserFollowFragment) view).adapter.setFooterVisible(false);
            for (Object model : modelList) ((UserFollowFragment) view).adapter.addItem(model);
            ((UserFollowFragment) view).loadingOverlay.setProgressVisible(false);
            ((UserFollowFragment) view).loadingOverlay.setErrorVisible(false);
        } else if (((BaseFollowList) state).itemCount == 0) {
            ((UserFollowFragment) view).showLoadingState(true);
        }
    }

    /**
     * Clears the scroll listener's loading flag and steps currentPage back by one, undoing the
     * page advance for the failed request.
     */
    public final void onLoadError() {
        ((UserFollowFragment) view).scrollListener.loading = false;
        ((UserFollowFragment) view).scrollListener.currentPage--;
    }

    /**
     * The second argument is true only for type 1, the followers list.
     */
    public final void showEmptyState() {
        ((UserFollowFragment) view).showEmptyState(true,
                ((BaseFollowList) state).type == 1);
    }
}
