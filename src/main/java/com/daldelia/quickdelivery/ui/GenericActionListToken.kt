/*
 * Gives Gson the full generic type List<CalvizoGenericActionData>, which type erasure would
 * otherwise hide during deserialization.
 */
package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.google.gson.reflect.TypeToken

class GenericActionListToken : TypeToken<List<CalvizoGenericActionData>>()
