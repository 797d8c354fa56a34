/*
 * Wraps one Int marker drawable in a Serializable object.
 */
package com.calvizo.calvizoCommonsKit.base.data

import java.io.Serializable

class CrystalMapViewConfigData(
    val mapRestaurantMarkerDrawable: Int
) : Serializable {

    companion object {}
}
