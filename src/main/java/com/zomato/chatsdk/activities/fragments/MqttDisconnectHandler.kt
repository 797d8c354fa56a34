/*
 * On every disconnect signal, whatever its value, turns on message polling tied to the fragment's
 * view lifecycle.
 */
package com.zomato.chatsdk.activities.fragments

internal class MqttDisconnectHandler(
    private val fragment: ChatMainWindowFragment
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
            fragment.viewModel?.enableMessagePolling("mqttDisconnected", fragment.viewLifecycleOwner)
        }
    }
