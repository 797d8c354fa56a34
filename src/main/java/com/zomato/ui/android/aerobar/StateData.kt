/*
 * Gson model that holds a state's right container, read from the "right_container" key.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateData(@SerializedName("right_container") @Expose val rightContainer : AerobarItem.RightContainer? = null) : Serializable {}
