package com.zomato.library.editiontsp.reward

/**
 * Loads the rewards page for the current request model.
 */
interface EditionRewardDataSource {
    fun getRewardPageData()
}
