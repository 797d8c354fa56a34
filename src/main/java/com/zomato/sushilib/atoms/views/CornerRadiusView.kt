package com.zomato.sushilib.atoms.views

/**
 * A [RoundedView] under the name some views implement.
 */
interface CornerRadiusView : RoundedView
