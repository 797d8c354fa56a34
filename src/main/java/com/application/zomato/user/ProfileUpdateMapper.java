/*
 * Copies the edited profile values held in the controller's profileResource onto a User and writes
 * that user into UserManager's cache. Every field except the large image is overwritten
 * unconditionally. A null input is skipped, and the function always returns null, so callers get
 * no mapped value back.
 */
package com.application.zomato.user;

import android.text.TextUtils;

import com.application.zomato.data.User;
import com.application.zomato.user.usermanager.UserManager;

import kotlin.jvm.functions.Function1;

public final class ProfileUpdateMapper implements Function1 {
    public final EditProfileController owner;

    public ProfileUpdateMapper(EditProfileController owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object data) {
        User user = (User) data;
        if (user != null) {
            // Each field is read from owner.profileResource.data, which must be non-null when this
            // mapper runs.
            user.setName(owner.profileResource.data.getName());
            user.setBio(owner.profileResource.data.getDescription());
            user.setVanityUrl(owner.profileResource.data.getHandle());
            user.setPhone(owner.profileResource.data.getPhone());
            user.setEmail(owner.profileResource.data.getEmail());
            user.setCity(owner.profileResource.data.getCity());
            user.setCityId(owner.profileResource.data.getCityId());
            user.setThumbExists(owner.profileResource.data.isThumbExists());
            user.setThumbImage(owner.profileResource.data.getThumbUrl());
            user.setCoverPhoto(owner.profileResource.data.getCoverPhotoUrl());
            // TextUtils.isEmpty treats null and "" alike, so when no large URL is held, the user
            // keeps its existing large image.
            if (!TextUtils.isEmpty(owner.largeUrl)) {
                user.setLargeImage(owner.largeUrl);
            }
            // The cache is updated only after every field has been copied, and only for a non-null
            // user.
            UserManager.INSTANCE.updateUserInCache(user);
        }
        return null;
    }
}
