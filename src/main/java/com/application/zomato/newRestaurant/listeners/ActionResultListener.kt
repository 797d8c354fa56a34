/*
 * Callback that receives an integer action name and a photo id string.
 */
package com.application.zomato.newRestaurant.listeners

interface ActionResultListener {
    fun onActionResult(actionName: Int, photoId: String)
}
