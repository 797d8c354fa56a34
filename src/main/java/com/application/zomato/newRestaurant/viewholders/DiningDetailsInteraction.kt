package com.application.zomato.newRestaurant.viewholders

import com.zomato.ui.atomiclib.utils.recyclerview.RvInteraction

/**
 * Marker type for dining details callbacks; it declares nothing beyond RvInteraction.
 */
interface DiningDetailsInteraction : RvInteraction
