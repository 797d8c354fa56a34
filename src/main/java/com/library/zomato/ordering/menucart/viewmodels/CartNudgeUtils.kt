package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.views.CartConfigMode

/**
 * The gold nudge count the cart shows.
 */
object CartNudgeUtils {

    /**
     * REVIEW (guess): the nudge count is the second half of the repository's gold state. The
     * config mode and the header observer the view model passes are not needed for it.
     */
    fun getNudgeData(
        sharedModel: MenuCartRepo,
        cartConfigMode: CartConfigMode,
        headerObserver: Observer<Any?>
    ): LiveData<Int> = sharedModel.goldState.map { it.second }
}
