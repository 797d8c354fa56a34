/*
 * Mutable holder for an optional GoogleMap, starting as null; its companion is empty.
 */
package com.zomato.crystal.util

import com.google.android.gms.maps.GoogleMap

class MapHolder {
    var map : GoogleMap? = null

    companion object
}
