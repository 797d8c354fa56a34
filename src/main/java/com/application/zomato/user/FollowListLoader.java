/*
 * Pages through a user's followers, followed users or mutual followers, choosing the list by the
 * type inherited from BaseFollowList. The constructor sets itemCount from the matching count in
 * the arguments bundle. Each loadPage call requests ten entries from the given offset with that
 * list's endpoint keyword and enqueues the matching response callback. That callback updates
 * offset, itemCount and followList and then calls the presenter.
 */
package com.application.zomato.user;

import android.os.Bundle;

import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.user.network.FollowApi;
import com.library.zomato.commonskit.NetworkServiceHelper;
import com.zomato.commons.network.utils.NetworkUtils;

public final class FollowListLoader extends BaseFollowList {
    public FollowApi service;
    /**
     * Number of entries received so far; each response callback advances it by the size of the
     * page it got.
     */
    public int offset = 0;

    public FollowListLoader(final Bundle args) {
        super(args);
        // List type: 1 = followers, 2 = following, 3 = mutual followers
        if (args != null) {
            if (type == 1) {
                itemCount = args.getInt("followers_count", 0);
            } else if (type == 2) {
                itemCount = args.getInt("following_count", 0);
            } else if (type == 3) {
                itemCount = args.getInt("mutual_followers_count", 0);
            }
        }
        service = NetworkServiceHelper.createService(FollowApi.class);
    }

    @Override
    public final boolean hasNextPage() {
        // For example, with itemCount 25, pages of 10, 10 and 5 bring offset to 25, and paging
        // stops.
        return offset < itemCount;
    }

    @Override
    public final void loadNextPage() {
        loadPage(offset);
    }

    @Override
    public final void loadPage(int offset) {
        // A type other than 1, 2 or 3 sends no request.
        if (type == 1) {
            // The call is kept in the inherited request field, replacing any earlier call.
            request = service.getFollowList(
                    userId,
                    UserPrefsHelper.getUid(),
                    "followedBy",
                    offset,
                    10,
                    NetworkUtils.getLocaleParams());
            request.enqueue(new FollowersResponseCallback(this));
        } else if (type == 2) {
            request = service.getFollowList(
                    userId,
                    UserPrefsHelper.getUid(),
                    "follows",
                    offset,
                    10,
                    NetworkUtils.getLocaleParams());
            request.enqueue(new FollowingResponseCallback(this));
        } else if (type == 3) {
            request = service.getFollowList(
                    userId,
                    UserPrefsHelper.getUid(),
                    "mutual-followers",
                    offset,
                    10,
                    NetworkUtils.getLocaleParams());
            request.enqueue(new MutualFollowersResponseCallback(this));
        }
    }
}
