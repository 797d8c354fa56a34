/*
 * Sub-tab configuration holding one nullable API call action, with no Gson mapping of its own.
 */
package com.application.zomato.genericHeaderFragmentComponents.data

import com.application.zomato.genericHeaderFragmentComponents.interfaces.SubTabConfig
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

data class GenericFragmentConfig(val apiCallActionData: ApiCallActionData?) : SubTabConfig
