package com.application.zomato.newRestaurant.viewholders

import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener

/**
 * Marker type for dining details callbacks; it declares nothing beyond ActionItemClickListener.
 */
interface DiningDetailsInteraction : ActionItemClickListener
