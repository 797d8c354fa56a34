/*
 * Holds map view settings that are built in code as a Serializable object.
 */
package com.zomato.crystal.data

import java.io.Serializable

/**
 * The Int has no default and no Gson annotations, so callers must set it at construction.
 */
class CrystalMapViewConfigData(
    val mapRestaurantMarkerDrawable: Int
) : Serializable
