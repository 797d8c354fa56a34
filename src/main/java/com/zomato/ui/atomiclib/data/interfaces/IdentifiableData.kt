package com.zomato.ui.atomiclib.data.interfaces

/**
 * List data with a server id, used to find a snippet again in the adapter.
 */
interface IdentifiableData {
    val id: String?
}
