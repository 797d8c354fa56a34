/*
 * Marker action with no members, used as an ActionData for location settings.
 */
package com.library.zomato.ordering.location

import com.zomato.ui.atomiclib.data.action.ActionData

class LocationSettingsActionData : ActionData
