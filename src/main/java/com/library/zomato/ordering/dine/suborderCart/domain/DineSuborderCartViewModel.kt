/*
 * Extends MenuCartRepo with the suborder cart's page state and its order, amount and postback
 * values. It adds three entry points that take an action request, its result, or an error page
 * state.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo

interface DineSuborderCartViewModel : MenuCartRepo {

    val pageModel: LiveData<DineSuborderCartPageModel>

    val orderJson: String?

    val deeplinkPostbackParams: Map<String, String?>

    val totalAmount: String?

    val menuPostbackParams: String?

    fun handleActionRequest(action: DineSuborderCartAction)

    fun handleActionResult(result: DineSuborderCartPageResult)

    fun handleActionError(pageState: DineSuborderCartPageState)
}
