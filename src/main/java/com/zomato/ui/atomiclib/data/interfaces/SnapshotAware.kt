/*
 * Data holding a nullable flag for whether it belongs in a snapshot.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnapshotAware {
    var shouldIncludeInSnapshot: Boolean?
}
