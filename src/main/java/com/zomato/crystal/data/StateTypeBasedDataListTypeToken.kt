/*
 * Subclassing TypeToken keeps the List<StateTypeBasedData?> element type available to Gson at
 * runtime.
 */
package com.zomato.crystal.data

import com.google.gson.reflect.TypeToken

class StateTypeBasedDataListTypeToken : TypeToken<List<StateTypeBasedData?>?>()
