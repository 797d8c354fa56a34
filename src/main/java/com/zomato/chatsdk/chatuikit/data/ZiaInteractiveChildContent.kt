/*
 * Content of one interactive child: a required, possibly empty, list of labels.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaInteractiveChildContent(
    val labels: List<ZiaLabelText>
) : Serializable
