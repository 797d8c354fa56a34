/*
 * A Serializable API action payload that @Keep protects from shrinking; it adds no members.
 */
package com.library.zomato.ordering.searchv14.data

import androidx.annotation.Keep
import com.zomato.ui.atomiclib.data.action.ApiActionData
import java.io.Serializable

@Keep
class BaseAPIData : ApiActionData(), Serializable
