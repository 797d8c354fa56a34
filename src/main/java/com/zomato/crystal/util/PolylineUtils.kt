package com.zomato.crystal.util

/**
 * Route drawing settings shared by the map views. The object is also the lock under which an
 * encoded route polyline is decoded.
 */
object PolylineUtils {
    /**
     * When true, a solid route is drawn only while no visible route line is on the map.
     */
    var drawOnlyIfRouteHidden: Boolean = false
}
