package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data

import com.calvizo.calvizoCommonsKit.models.tips.RunnerTip
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse

/**
 * State of the tips cart: the values the sheet was opened with, updated by each tips cart
 * response.
 */
class TipsCartModel(initModel: TipsCartInitModel?) {

    val orderId: String? = initModel?.orderId

    val orderStatus: String? = initModel?.orderStatus

    var tipAmount: Double = initModel?.tipAmount ?: 0.0
        private set

    var runnerTip: RunnerTip? = null
        private set

    private val customTipSelected: Boolean = initModel?.isCustomTipSelected ?: false

    fun isCustomTipSelected(): Boolean = customTipSelected

    /**
     * The response's default tip replaces the current amount; a response without a runner tip
     * keeps the earlier one.
     */
    fun setResponseValues(response: TipsCartResponse) {
        response.runnerTip?.let {
            runnerTip = it
            tipAmount = it.defaultTipAmount.toDouble()
        }
    }
}
