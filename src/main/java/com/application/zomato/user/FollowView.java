/*
 * Marker type with no methods, implemented by UserFollowFragment as the view side of a follow
 * list.
 */
package com.application.zomato.user;

public interface FollowView {

}
