package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data with server metadata and a corner radius.
 */
interface SecondaryClickActionProvider {
    val metadata: Any?
    val cornerRadius: Int?
}
