package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * Interface for viewholders that have borders
 */
interface BorderHolder {
    /**
     * Mutable and nullable, so an implementer may have no border.
     */
    var border: Border?
}
