/*
 * Base state for one paged follow list: it reads the list owner's user id and the list type from a
 * Bundle and registers itself for upload events when built. onUploadStatus turns follow events
 * about a User into row edits on the UserFollowFragment reached through presenter.view, keeping
 * itemCount and the shown count in step. Once the list is gone, the registration must be undone
 * and presenter set to null, as UserFollowFragment.onDestroy does.
 */
package com.application.zomato.user;

import android.os.Bundle;

import com.application.zomato.data.User;
import com.application.zomato.upload.UploadManager;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zdatakit.userModals.Follow;

import java.util.List;

import retrofit2.Call;

public abstract class BaseFollowList implements FollowPager, UploadListener {
    public FollowListPresenter presenter;
    public int itemCount = 0;
    public int userId = 0;
    public int type;
    public final int pageSize = 10;
    public List<Follow> followList;
    public Call request;

    /**
     * A null bundle leaves both userId and type at 0.
     */
    public BaseFollowList(Bundle bundle) {
        if (bundle != null) {
            userId = bundle.getInt("USERID", 0);
            type = bundle.getInt("type");
        }
        UploadManager.registerListener(this);
    }

    @Override
    public final void onUploadResult(int eventType, int eventTargetId, Object payload) {
    }

    @Override
    public final void onUploadStatus(int eventType, int eventTargetId, int finalProgressPercentage, Object payload,
                               int resultCode, boolean isSuccessful, String reason) {
        // presenter is set to null on teardown, so events that arrive afterwards are dropped here.
        if (presenter == null) {
            return;
        }
        // Only event types 300 and 301 are handled. On the owner's list a successful 300 inserts
        // the row and a successful 301 removes it, while a failed event does the reverse.
        switch (eventType) {
            case 300:
            case 301:
                if (!(payload instanceof User)) return;

                User user = (User) payload;
                int id = user.getId();
                String name = user.get_name();
                int reviews = user.getReviewsCount();
                int followers = user.getFollowersCount();
                String image = user.get_thumb_image();
                Follow.ProfileImage profileImage = new Follow.ProfileImage();
                profileImage.setThumbUrl(image);
                UserListRecyclerViewData data =
                        new UserListRecyclerViewData(id,
                                name,
                                reviews,
                                followers,
                                true,
                                profileImage);
                data.isVerified = user.isVerifiedUser();
                // Type 1 is the followers list, where the row is only refreshed in place and never
                // added or removed.
                boolean isFollowersTab = type == 1;
                UserFollowFragment followView = (UserFollowFragment) presenter.view;
                BaseFollowList followPager = (BaseFollowList) presenter.state;
                if (eventType == 300) {
                    if (isFollowersTab) {
                        followView.updateItem(data);
                    } else {
                        // Rows are added or removed only when the event targets the user whose
                        // list this is; for any other user the existing row is just refreshed.
                        if (eventTargetId == followPager.userId) {
                            if (isSuccessful) {
                                followView.insertItemAtTop(data);
                                followPager.itemCount++;
                                followView.actionListener.onCountUpdated(followPager.itemCount);
                            } else {
                                followView.removeItemById(data.userId);
                                // Example: with itemCount 1, a failed 300 removes the row,
                                // itemCount drops to 0 and the empty state appears, with
                                // followPager.type == 1 choosing its text.
                                followPager.itemCount--;
                                followView.actionListener.onCountUpdated(followPager.itemCount);
                                if (followPager.itemCount == 0) {
                                    followView.showEmptyState(true, followPager.type == 1);
                                }
                            }
                        } else {
                            followView.updateItem(data);
                        }
                    }
                } else {
                    // For 301 the row is marked unfollowed before it is used to update, insert or
                    // remove.
                    data.isFollowed = false;
                    if (isFollowersTab) {
                        followView.updateItem(data);
                    } else {
                        if (eventTargetId == followPager.userId) {
                            if (isSuccessful) {
                                followView.removeItemById(data.userId);
                                followPager.itemCount--;
                                followView.actionListener.onCountUpdated(followPager.itemCount);
                                if (followPager.itemCount == 0) {
                                    followView.showEmptyState(true, followPager.type == 1);
                                }
                            } else {
                                followView.insertItemAtTop(data);
                                followPager.itemCount++;
                                followView.actionListener.onCountUpdated(followPager.itemCount);
                            }
                        } else {
                            followView.updateItem(data);
                        }
                    }
                }
                break;
            default:
                break;

        }
    }
}
