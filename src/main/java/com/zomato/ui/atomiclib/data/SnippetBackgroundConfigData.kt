package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * Rounded background of a snippet: its colour and the radii of the top and bottom corners.
 */
data class SnippetBackgroundConfigData(
    var bgColor: ColorData? = null,
    var topRadius: Float? = null,
    var bottomRadius: Float? = null
) : Serializable
