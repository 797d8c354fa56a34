/*
 * Payload for an age-consent dialog action, with the fixed type "age_consent_dialog" so
 * CalvizoActionConverter can wrap it as an action item.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each trigger_actions entry maps a key to a list of generic actions, each parsed by
 * CalvizoActionDeserializer; the LinkedHashMap keeps keys in JSON order.
 */
data class AgeConsentDialogActionData(
    @SerializedName(STATE)
    @Expose
    val state: DialogState?,

    @SerializedName(IS_AGE_CONSENT_GRANTED)
    @Expose
    val isAgeConsentGranted: Boolean? = null,

    @SerializedName(TRIGGER_ACTIONS)
    @Expose
    val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>? = null,

) : Serializable, ActionTyped {

    /**
     * A getter with no backing field, so Gson neither reads nor writes it.
     */
    override val type: String
        get() = "age_consent_dialog"

    companion object {
        const val STATE = "state"
        const val IS_AGE_CONSENT_GRANTED = "is_age_consent_granted"
        const val TRIGGER_ACTIONS = "trigger_actions"
    }
}
