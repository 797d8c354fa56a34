/*
 * Computes session differences from a SessionKeysProvider on every read: added keys are applied
 * minus initial, and removed keys are initial minus applied. For example, initial {a,b} and
 * applied {b,c} give added {c} and removed {a}.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

class CurrentSessionFilterTracker(private val appliedKeysProvider: SessionKeysProvider) :
    CurrentSessionFilterTrackingData {
    override val currentSessionAppliedKeys: Set<String>
        get() = appliedKeysProvider.appliedKeys.subtract(appliedKeysProvider.initialKeys)
    
    override val currentSessionInitialKeys: Set<String>
        get() = appliedKeysProvider.initialKeys
    
    override val currentSessionRemovedKeys: Set<String>
        get() = appliedKeysProvider.initialKeys.subtract(appliedKeysProvider.appliedKeys)
}
