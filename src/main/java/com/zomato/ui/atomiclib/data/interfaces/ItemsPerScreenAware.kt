package com.zomato.ui.atomiclib.data.interfaces

/**
 * The same contract as [ItemsPerScreenConfigurable], under the name the animation code reads it by.
 */
typealias ItemsPerScreenAware = ItemsPerScreenConfigurable
