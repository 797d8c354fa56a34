/*
 * Holds the floating-bar data so the content layout can read it back.
 */
package com.application.zomato.newRestaurant.widgets.floating

class FloatingListener(
    var data: FloatingWidget? = null
)
