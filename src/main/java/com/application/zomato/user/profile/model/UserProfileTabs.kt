/*
 * Pairs a user id with a nullable list of page tabs.
 */
package com.application.zomato.user.profile.model

import com.application.zomato.data.UserPageTab

class UserProfileTabs(
    val userId: Int,
    val tabs: List<UserPageTab>?
)
