package com.library.zomato.ordering.menucart.tours

/**
 * The order-scheduling guided tour. OrderSchedulingGuidedTourProvider hands out this one shared
 * object; no caller uses a member of it, so it carries none.
 */
object OrderSchedulingGuidedTour
