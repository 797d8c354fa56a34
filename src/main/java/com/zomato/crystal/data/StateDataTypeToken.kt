/*
 * Captures StateData as a Gson TypeToken for type-preserving parsing.
 */
package com.zomato.crystal.data

import com.google.gson.reflect.TypeToken

class StateDataTypeToken : TypeToken<StateData>()
