package com.application.zomato.user.profile.model;

import com.application.zomato.data.User;

/**
 * The profile's user together with the id of the user browsing it, for the profile header.
 */
public class UserHeaderData {

    private final User user;
    private final int browserId;

    public UserHeaderData(User user, int browserId) {
        this.user = user;
        this.browserId = browserId;
    }

    public User getUser() {
        return user;
    }

    public int getBrowserId() {
        return browserId;
    }
}
