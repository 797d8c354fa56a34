/*
 * Immutable holder of three Boolean flags, all fixed at construction.
 */
package com.library.zomato.ordering.searchv14

class AerobarConfigData(
    val canShowAerobar: Boolean, 
    val notified: Boolean, 
    val addDelayTransition: Boolean
)
