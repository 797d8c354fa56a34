/*
 * Accordion body: an optional list of timeline entries, null when the JSON omits the key.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import java.io.Serializable

data class Content(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("timeline")
    var timeline: List<Timeline>? = null
) : Serializable
