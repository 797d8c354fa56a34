/*
 * Observes refresh signals for the crystal page view model, and refreshType chooses how each value
 * is read. Type 0 expects an EventMessage with page refresh data: alternate actions are sent to
 * handleMapAction, otherwise the page is refreshed. Any other type expects an MQTT tracking
 * payload, handled in a coroutine.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.RefreshCrystalPageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CrystalRefreshObserver(private val type: CrystalFragmentV2VMImpl, private val refreshType:Int) : Observer<Any?> {

    override fun onChanged(event: Any?) {
        when(refreshType){
            0 -> {
                with(type) {
                    // handled becomes true only when the payload is RefreshCrystalPageData with
                    // non-null alternateActions; in that case the actions are run instead of a
                    // page refresh.
                    var handled = false
                    (event as EventMessage).data.apply {
                        val data = this as? RefreshCrystalPageData
                        val alternateActions = data?.alternateActions
                        if (data != null && alternateActions != null) {
                            handled = true
                            // An empty alternateActions list still counts as handled, so neither
                            // an action nor a refresh runs.
                            alternateActions.forEach {
                                handleMapAction(it)
                            }
                        }
                    }
                    if (handled.not()) {
                        // Both repository param fields are cleared before refreshPage is called.
                        repository.postbackParams = null
                        repository.requestParams = null
                        // shouldShowLoader != false shows the loader when the payload is missing
                        // or its flag is null; only an explicit false hides it.
                        refreshPage(
                            (event.data as? RefreshCrystalPageData)?.shouldShowLoader != false,
                            event.data as? RefreshCrystalPageData,
                        )
                        // ncvVisibleLiveData receives the same loader flag that was passed to
                        // refreshPage.
                        ncvVisibleLiveData.value =(event.data as? RefreshCrystalPageData)?.shouldShowLoader != false
                    }
                }
            }
            else -> {
                // For refreshType other than 0, the value must be an
                // MqttCrystalTrackingMessagePayload, because this cast is unchecked.
                val message = event as MqttCrystalTrackingMessagePayload
                // Runs off the main thread on Dispatchers.Default, and failures go to
                // exceptionHandler.
                ChatSdkBridge.getViewModelScope(type).launch(type.exceptionHandler+Dispatchers.Default) {
                    type.handleMqttTrackingMessage(message)
                }
            }
        }
    }

}
