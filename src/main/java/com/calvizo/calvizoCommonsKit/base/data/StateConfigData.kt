/*
 * Wraps the "state_config" list, which may be null; StateConfig's deserializer builds each entry.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StateConfigData(
    @Expose @SerializedName("state_config") val stateConfig: List<StateConfig>?
) : Serializable {

}
