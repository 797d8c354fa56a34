/*
 * Callback that ChefDetailsViewModel invokes when its header is clicked.
 */
package com.application.zomato.newRestaurant.viewmodel

interface RefreshListener {
    fun onRefresh()
}
