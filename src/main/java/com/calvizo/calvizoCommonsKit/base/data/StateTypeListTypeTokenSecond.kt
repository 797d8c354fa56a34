/*
 * Also captures List<StateTypeBasedData>, so Gson builds elements of that type.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateTypeListTypeTokenSecond: TypeToken<List<StateTypeBasedData>>()
