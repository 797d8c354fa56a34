/*
 * Another TypeToken subclass capturing StateData, matching the two classes above.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class StateDataTypeTokenSecond: TypeToken<StateData>()
