/*
 * Observes event-bus Events and forwards each event's data into CrystalFragmentV2VMImpl, with
 * refreshType fixed at construction choosing where the data goes.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CrystalEventObserver(private val type: CrystalFragmentV2VMImpl, private val refreshType:Int) : Observer<Event> {

    override fun onChanged(event: Event) {
        // With refreshType 0, only UpdateSectionVisibilityAction payloads are handled, passed with
        // null as the second argument, and others are ignored. Any other value sends the payload
        // to handleMapAction as an ActionItemData, or as null when the cast fails.
        when(refreshType){
            0 -> {
                event.data.apply {
                    if (this is UpdateSectionVisibilityAction) {
                        type.sectionVisibilityUpdate(this, null)
                    }
                }
            }
            else ->{
                event.data.apply {
                    type.handleMapAction(
                        event.data as? ActionItemData
                    )
                }
            }
        }

    }

}
