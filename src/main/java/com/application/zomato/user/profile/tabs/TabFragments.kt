/*
 * Empty class holding only an empty, member-less companion object.
 */
package com.application.zomato.user.profile.tabs

class TabFragments {
    companion object
}
