/*
 * Carries a replacement value text for an already bound key/value row.
 */
package com.application.zomato.infinity.misc.viewrenderers

import com.zomato.ui.atomiclib.data.text.ZTextData

class KeyValuePayload(
   val value: ZTextData
)
