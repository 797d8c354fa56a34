/*
 * Immutable recycler item carrying an optional list of user action buttons.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.library.zomato.ordering.data.UserActionButton
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ItemResInfoBarData(
        val buttons: List<UserActionButton>?
): UniversalRvData
