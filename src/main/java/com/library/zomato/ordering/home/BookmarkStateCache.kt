/*
 * A process-wide mutable flag and selection map, whose keys and values may be null.
 */
package com.library.zomato.ordering.home

object BookmarkStateCache {
    var enabled = false
    var selectionMap: HashMap<String?, Boolean?> = HashMap<String?, Boolean?>()
}
