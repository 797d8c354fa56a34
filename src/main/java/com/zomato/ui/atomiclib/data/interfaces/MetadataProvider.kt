package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that carries the server's metadata object as sent.
 */
interface MetadataProvider {
    val metadata: Any?
}
