/*
 * A mutable holder for four float insets: left, top, right and bottom.
 */
package com.zomato.ui.android.tour.models

class Padding(var left: Float, var top: Float, var right: Float, var bottom: Float)
