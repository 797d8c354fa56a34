/*
 * Implements the fragment's follow action listener with every callback doing nothing.
 */
package com.application.zomato.user

class FoodiesFollowCallbacks : UserFollowFragment.FollowActionListener {
    override fun onCountUpdated(count: Int) { /*no-op*/ }
    override fun onFindFoodiesClicked() { /*no-op*/ }
    override fun onAddFollowerClicked() { /*no-op*/ }
}
