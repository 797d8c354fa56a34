package com.zomato.ui.atomiclib.data.interfaces

/** Data with a string id (may be null). */
interface Identifiable {
    val id: String?
}
