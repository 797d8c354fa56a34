/*
 * Holds a nullable GoogleMap reference that callers assign and read; the named companion is empty.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.google.android.gms.maps.GoogleMap

class MapConfig2 {
    var map: GoogleMap? = null

    companion object MapConfigCompanion {}
}
