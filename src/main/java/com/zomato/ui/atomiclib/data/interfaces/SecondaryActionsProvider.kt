package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Data with a border colour and server metadata.
 */
interface SecondaryActionsProvider {
    val borderColor: ColorData?
    val metadata: Any?
}
