/*
 * Marks the view that a SinglePostRepository reports to; it adds no methods.
 */
package com.application.zomato.newRestaurant.repository;

public interface PostView extends WishlistView {
}
