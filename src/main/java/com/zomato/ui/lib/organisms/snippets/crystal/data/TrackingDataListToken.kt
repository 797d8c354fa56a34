/*
 * Supplies Gson the generic type List<TrackingData>, which erasure would otherwise lose.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.uitracking.TrackingData

internal class TrackingDataListToken : TypeToken<List<TrackingData>>()
