package com.zomato.ui.lib.organisms.snippets.accordion.type1

import java.io.Serializable

/**
 * timeline may stay null. Serializing needs every Timeline element to be Serializable too.
 */
data class Content(
    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("timeline")
    var timeline: List<Timeline>? = null
) : Serializable
