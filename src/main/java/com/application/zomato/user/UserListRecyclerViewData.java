package com.application.zomato.user;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.zdatakit.userModals.Follow;

/**
 * One user row of the followers / following lists: who the user is, their review and follower
 * counts, and whether the browsing user follows them.
 */
public class UserListRecyclerViewData extends CustomRecyclerViewData {

    public int userId;
    public String name;
    public int reviewsCount;
    public int followersCount;
    public boolean isFollowed;
    public Follow.ProfileImage profileImage;
    public boolean isVerified;

    public UserListRecyclerViewData(int userId, String name, int reviewsCount, int followersCount, boolean isFollowed,
                                    Follow.ProfileImage profileImage) {
        this.userId = userId;
        this.name = name;
        this.reviewsCount = reviewsCount;
        this.followersCount = followersCount;
        this.isFollowed = isFollowed;
        this.profileImage = profileImage;
    }
}
