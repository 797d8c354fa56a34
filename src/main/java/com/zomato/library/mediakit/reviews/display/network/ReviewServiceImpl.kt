package com.zomato.library.mediakit.reviews.display.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.snippets.network.ReviewService as ReviewApiService

class ReviewServiceImpl private constructor() : ReviewService {

    // The Retrofit service instance
    var api: ReviewApiService

    init {
        // Initialization block to ensure the instance is a singleton
        instanceCount++
        if (instanceCount > 1) {
            // A second construction throws; get the object only through instance, which builds it
            // once via SingletonHolder.
            throw RuntimeException(instance.javaClass.name + " already initialized")
        }
        api = RetrofitHelper.createRetrofitService(
            ReviewApiService::class.java,
            "Zomato"
        )
    }

    // Singleton instance holder
    private object SingletonHolder {
        val INSTANCE = ReviewServiceImpl()
    }

    companion object {

        /**
         * Counts constructions for the guard in init and is never reset.
         */
        private var instanceCount = 0
        // Get the singleton instance
        val instance: ReviewServiceImpl by lazy { SingletonHolder.INSTANCE }
    }

}
