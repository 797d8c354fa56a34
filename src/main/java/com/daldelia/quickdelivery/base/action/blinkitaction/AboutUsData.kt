/*
 * Marker action data with no fields; only its class carries meaning.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.zomato.ui.atomiclib.data.action.ActionData

class AboutUsData: ActionData
