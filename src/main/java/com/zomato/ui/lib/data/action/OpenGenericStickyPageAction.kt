/*
 * Adds nothing to ApiCallActionData; only its distinct type sets it apart.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenGenericStickyPageAction : ApiCallActionData()
