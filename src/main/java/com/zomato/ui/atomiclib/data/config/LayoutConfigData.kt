/*
 * Bundles margins, paddings, gravities and tag spacings for a view. Spacing fields hold dimension
 * resource ids that default to dimen_0. @JvmOverloads gives Java callers a constructor for each
 * prefix of the defaulted parameters.
 */
package com.zomato.ui.atomiclib.data.config

import android.view.Gravity
import com.application.zomato.R
import com.google.gson.annotations.Expose
import java.io.Serializable

data class LayoutConfigData @JvmOverloads constructor(
    @Expose
    var marginTop: Int = R.dimen.dimen_0,
    @Expose
    var marginBottom: Int = R.dimen.dimen_0,
    @Expose
    var marginStart: Int = R.dimen.dimen_0,
    @Expose
    var marginEnd: Int = R.dimen.dimen_0,
    @Expose
    var paddingTop: Int = R.dimen.dimen_0,
    @Expose
    var paddingBottom: Int = R.dimen.dimen_0,
    @Expose
    var paddingStart: Int = R.dimen.dimen_0,
    @Expose
    var paddingEnd: Int = R.dimen.dimen_0,
    @Expose
    val layoutGravity: Int = Gravity.START,
    @Expose
    val gravity: Int = Gravity.START,
    /** Spacing around each tag of a tag row (dimension resource ids), on its four sides. */
    var tagItemLeftSpacing: Int = R.dimen.dimen_0,
    var tagItemRightSpacing: Int = R.dimen.dimen_0,
    var tagItemTopSpacing: Int = R.dimen.dimen_0,
    var tagItemBottomSpacing: Int = R.dimen.dimen_0
) : Serializable
