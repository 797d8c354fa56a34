/*
 * An ActionData whose only payload is a mutable, nullable disabledString.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.action.ActionData

data class ReviewDisabledActionData(var disabledString: String? = null) : ActionData
