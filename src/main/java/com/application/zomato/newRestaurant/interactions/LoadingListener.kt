/*
 * Callback that tells a listener whether loading is in progress.
 */
package com.application.zomato.newRestaurant.interactions

interface LoadingListener {
    fun setLoadingState(isLoading: Boolean)
}
