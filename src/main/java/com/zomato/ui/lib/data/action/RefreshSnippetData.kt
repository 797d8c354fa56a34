/*
 * Action payload with a snippet id and an enabled flag. With no SerializedName, Gson reads them
 * under their field names.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

data class RefreshSnippetData(val snippetId: String? = null, val setEnabled: Boolean? = null) : ActionData
