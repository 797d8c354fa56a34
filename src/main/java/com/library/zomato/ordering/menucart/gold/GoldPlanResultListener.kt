package com.library.zomato.ordering.menucart.gold

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

/**
 * Receives the plan the user picked on the gold plan page; each host passes it up to its own host.
 */
interface GoldPlanResultListener {
    fun onGoldPlanResult(result: GoldPlanResult)
}
