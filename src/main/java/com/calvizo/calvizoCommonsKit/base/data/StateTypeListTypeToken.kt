/*
 * The subclass keeps List<StateTypeBasedData> visible to Gson despite type erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateTypeListTypeToken: TypeToken<List<StateTypeBasedData>>()
