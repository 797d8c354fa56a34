/*
 * ProMembershipPlanParams holds a chosen plan's id, price and discount; the discount defaults to
 * 0.
 */
package com.application.zomato.pro.membership.domain

class ProMembershipPlanParams (
        val planId : Int,
        val price : Double,
        val discount: Int = 0
)
