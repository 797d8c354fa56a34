/*
 * Lazily creates a single HomeRepo backed by HomeDataFetcherImpl on the first getInstance call and
 * returns that same instance on later calls.
 */
package com.application.zomato.tabbed.home

class HomeRepoProvider {
    companion object {
        private var instance: HomeRepo? = null

        fun getInstance(): HomeRepo {
            if (instance == null) {
                instance = HomeRepo(HomeDataFetcherImpl())
            }
            return instance as HomeRepo
        }
    }
}
