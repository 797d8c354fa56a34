/*
 * Notifies a listener of a new toolbar model, which may be null.
 */
package com.zomato.library.editiontsp.misc.interfaces

import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel

interface EditionToolbarListener {
    fun onToolbarModelChanged(model: ZEditionToolbarModel?)
}
