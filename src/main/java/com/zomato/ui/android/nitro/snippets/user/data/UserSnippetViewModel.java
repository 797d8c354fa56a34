/*
 * Holds the display state of a user card for data binding: public fields read by the layout,
 * defaults set in the constructor, and bulk updates copied from a UserSnippetData in setItem. Each
 * update method changes fields and then notifies observers, either for single properties or for
 * the whole object, so that bound views refresh. NitroUserSnippet owns one instance and changes it
 * through these methods and its fields.
 */
package com.zomato.ui.android.nitro.snippets.user.data;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class UserSnippetViewModel<T extends UserSnippetData> extends RecyclerItemViewModel<T> {
    public String imageUrl;
    public String userName;
    public String followersReviewsString;
    /**
     * Start margin of the bottom separator in pixels;
     * NitroUserSnippet.setBottomSeparatorStartMargin overwrites it and rebinds.
     */
    public int bottomSeparatorStartMargin;
    public int textContainerBottomMargin;
    public String placeholderText;
    public boolean showTopSeparator;
    public boolean showBottomSeparator;
    public boolean showFollowButton;
    public int bottomSeparatorType;
    public boolean verified;
    public boolean userFollowingBack;
    public int topSeparatorType;
    public int selectedIndex;
    public int selectedOffset;
    public int textColor;
    public String countLabel;
    public int count;

    public UserSnippetViewModel() {
        // Defaults: the bottom separator is hidden, the top separator and follow button are shown,
        // both separator types are 1, and the selection index and offset are -1. The margins are
        // pixel offsets read from dimension resources.
        this.showBottomSeparator = false;
        this.bottomSeparatorStartMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        this.textContainerBottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_8);
        this.showTopSeparator = true;
        this.showFollowButton = true;
        this.bottomSeparatorType = 1;
        this.topSeparatorType = 1;
        this.selectedIndex = -1;
        this.selectedOffset = -1;
        this.placeholderText = "";
        // No count is shown until one is set (-1), and the texts take the standard text colour.
        this.count = -1;
        this.textColor = ResourceHelper.getColor(R.color.z_text_color);
    }

    @Override
    public final void setItem(UserSnippetData userSnippetData) {
        // A null item leaves every field as it was and sends no notification.
        if (userSnippetData == null) {
            return;
        }
        this.userName = userSnippetData.getUserName();
        this.followersReviewsString = userSnippetData.getUserFollowersReviewsString();
        this.imageUrl = userSnippetData.getUserImageUrl();
        this.showBottomSeparator = userSnippetData.isShowBottomSeparator();
        this.showTopSeparator = userSnippetData.getShowTopSeparator();
        this.showFollowButton = userSnippetData.getShowFollowButton();
        this.userFollowingBack = userSnippetData.isUserFollowingBack();
        userSnippetData.getFollowButtonText();
        this.verified = userSnippetData.isVerified();
        // Separator types and margins notify one by one as they are set; notifyChange at the end
        // then signals that the whole object changed, which covers name, image and texts assigned
        // without a notification of their own.
        this.topSeparatorType = userSnippetData.getTopSeparatorType();
        notifyPropertyChanged(725);
        this.bottomSeparatorType = userSnippetData.getBottomSeparatorType();
        notifyPropertyChanged(56);
        userSnippetData.getAddBackground();
        this.bottomSeparatorStartMargin = userSnippetData.getBottomSeparatorStartMargin();
        notifyPropertyChanged(55);
        this.textContainerBottomMargin = userSnippetData.getTextContainerBottomMargin();
        notifyPropertyChanged(689);
        notifyChange();
    }

    /**
     * The larger of reviewsCount and blogsCount selects the format, and a tie goes to the reviews
     * string; followersCount appears in both. Example: reviewsCount=5, followersCount=20,
     * blogsCount=8 gives the blogs string with 8 and 20.
     */
    public final void updateFollowersText(int reviewsCount, int followersCount, int blogsCount) {
        if (blogsCount > reviewsCount) {
            // The format gets the larger count first and followersCount second; the reviews format
            // below takes the same order.
            this.followersReviewsString = ResourceHelper.getFormattedString(R.string.blogs_followers_string, blogsCount, followersCount);
            notifyPropertyChanged(738);
            return;
        }
        this.followersReviewsString = ResourceHelper.getFormattedString(R.string.reviews_followers_string, reviewsCount, followersCount);
        notifyPropertyChanged(738);
    }

    /**
     * Both true and false store the flag and trigger notifications.
     */
    public final void setShowBottomSeparator(boolean show) {
        this.showBottomSeparator = show;
        notifyChange();
        notifyPropertyChanged(575);
    }
}
