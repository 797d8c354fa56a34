/*
 * An Identifiable item that may supply ProgressiveImageData, or null.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData

interface ProgressiveImageProvider: Identifiable {
    val progressiveImageData: ProgressiveImageData?
}
