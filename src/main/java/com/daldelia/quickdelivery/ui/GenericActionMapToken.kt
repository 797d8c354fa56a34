/*
 * Gives Gson the full generic type for a string-keyed map of action lists; LinkedHashMap keeps the
 * keys in insertion order.
 */
package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.google.gson.reflect.TypeToken

class GenericActionMapToken :
    TypeToken<LinkedHashMap<String, List<CalvizoGenericActionData>>>()
