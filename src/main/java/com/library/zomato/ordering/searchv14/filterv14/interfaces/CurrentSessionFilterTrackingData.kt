/*
 * Opening filter keys plus the keys added and removed this session.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

interface CurrentSessionFilterTrackingData {
    val currentSessionAppliedKeys: Set<String>
    val currentSessionInitialKeys: Set<String>
    val currentSessionRemovedKeys: Set<String>
}
