/*
 * A second Gson TypeToken subclass that also captures StateData.
 */
package com.zomato.crystal.data

import com.google.gson.reflect.TypeToken

class StateDataTypeTokenB : TypeToken<StateData>()
