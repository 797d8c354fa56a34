/*
 * Captures the same nullable list type as StateTypeBasedDataListTypeToken, for use with Gson
 * parsing.
 */
package com.zomato.crystal.data

import com.google.gson.reflect.TypeToken

class StateTypeBasedDataListTypeTokenB : TypeToken<List<StateTypeBasedData?>?>()
