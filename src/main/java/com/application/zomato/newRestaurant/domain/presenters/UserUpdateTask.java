/*
 * Runnable that, when executed, sends the user's id to the upload manager's follow request, with
 * the boolean flag encoded as 1 for true and 0 for false.
 */
package com.application.zomato.newRestaurant.domain.presenters;

import com.application.zomato.upload.UploadManager;
import com.zomato.zdatakit.userModals.UserCompact;

public final class UserUpdateTask implements Runnable {
    public final boolean isFlagged;
    public final UserCompact user;

    public UserUpdateTask(UserCompact userCompact, boolean isFlagged) {
        this.user = userCompact;
        this.isFlagged = isFlagged;
    }

    @Override
    public final void run() {
        UserCompact userCompact = this.user;
        int flag = this.isFlagged ? 1 : 0;
        // A null user skips the call entirely.
        if (userCompact != null) {
            UploadManager.followUser(userCompact.getId(), flag);
        }
    }
}
