/*
 * User snippet row for the feed list that carries a follow-button flag and reports a fixed view
 * type, which the adapter uses to pick its holder.
 */
package com.application.zomato.user.expertDetail.model;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.zdatakit.userModals.UserCompact;

public class FeedUserSnippetData extends UserSnippetData implements FeedRecyclerViewData {
    public final static int TYPE = 600;

    public FeedUserSnippetData(UserCompact user, boolean showFollowButton) {
        super(user);
        setShowFollowButton(showFollowButton);
    }

    @Override
    public String getId() {
        // The id is the uid concatenated with an empty string, so uid 42 gives "42".
        return getUid() + "";
    }

    @Override
    public int getType() {
        return TYPE;
    }

}
