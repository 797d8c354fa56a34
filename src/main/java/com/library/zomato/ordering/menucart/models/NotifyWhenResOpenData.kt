/*
 * Pairs an update-snippet action with an optional old snippet id, serializable as one object.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import java.io.Serializable

data class NotifyWhenResOpenData(
    val action: UpdateSnippetActionData,
    val oldSnippetId: String?
) : Serializable
