/*
 * The subclass keeps StateData available at runtime for Gson's type lookups.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateDataTypeToken: TypeToken<StateData>()
