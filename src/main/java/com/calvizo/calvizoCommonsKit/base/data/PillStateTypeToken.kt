/*
 * Subclassing TypeToken keeps PillStateData as a reified type Gson can read.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken

class PillStateTypeToken: TypeToken<PillStateData>()
