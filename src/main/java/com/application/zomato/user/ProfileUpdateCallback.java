/*
 * Turns the outcome of a profile-update request into a Resource for EditProfileController. A
 * failure becomes an error resource with the throwable's message and data built from a null user.
 * A success becomes a success resource built from the returned User.
 */
package com.application.zomato.user;

import com.application.zomato.data.User;
import com.application.zomato.user.network.EditProfileData;
import com.zomato.commons.network.Resource;
import com.zomato.commons.network.ResponseCallback;

public final class ProfileUpdateCallback implements ResponseCallback {
    public final EditProfileController owner;

    public ProfileUpdateCallback(EditProfileController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable t) {
        // The message can be null when the throwable was created without one.
        String message = t.getMessage();
        EditProfileData data = EditProfileController.buildEditProfileData(null);
        owner.applyResource(Resource.Companion.error(message, data));
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast requires the success payload to be a User; any other type throws
        // ClassCastException.
        User user = (User) data;
        EditProfileData profileData = EditProfileController.buildEditProfileData(user);
        owner.applyResource(Resource.Companion.success(profileData));
    }
}
