/*
 * Supplies a new ArgbEvaluator on each call, for interpolating colours.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ArgbEvaluator

object RgbEvaluatorFactory : () -> ArgbEvaluator {
    override fun invoke(): ArgbEvaluator = ArgbEvaluator()
}
