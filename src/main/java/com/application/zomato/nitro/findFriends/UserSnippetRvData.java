/*
 * Row data for one suggested user. The constructor copies the name, thumbnail, follow state and
 * verified flag from a User. updateCounts builds the subtitle and is called again by the activity
 * when an upload event changes the counts.
 */
package com.application.zomato.nitro.findFriends;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class UserSnippetRvData extends CustomRecyclerViewData {
    public String name;
    public String subtitle;
    public String thumbUrl;
    public boolean isFollowed;
    public boolean showFollowButton = false;
    public boolean showDivider = true;
    public boolean isVerified = false;

    public UserSnippetRvData(User user) {
        this.name = user.get_name();
        this.thumbUrl = user.get_thumb_image();
        this.isFollowed = user.getFollowedByBrowser();

        updateCounts(user.getReviewsCount(), user.getFollowersCount(), user.getBlogsCount());

        ResourceHelper.getString(R.string.user_snippet_follow);

        this.isVerified = user.isVerifiedUser();
    }

    /**
     * The subtitle shows the follower count together with whichever is larger, blogs or reviews;
     * on a tie, reviews are used. Example: 4 blogs, 10 reviews and 50 followers uses the reviews
     * string with 10 and 50.
     */
    public final void updateCounts(int reviewsCount, int followers, int blogsCount) {
        String subtitle;

        if (blogsCount > reviewsCount) {
            subtitle = ResourceHelper.getFormattedString(R.string.blogs_followers_string, blogsCount, followers);
        } else {
            subtitle = ResourceHelper.getFormattedString(R.string.reviews_followers_string, reviewsCount, followers);
        }

        this.subtitle = subtitle;
    }
}
