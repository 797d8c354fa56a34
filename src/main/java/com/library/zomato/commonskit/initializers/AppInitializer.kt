package com.library.zomato.commonskit.initializers

/**
 * Marker interface.
 */
interface AppInitializer
