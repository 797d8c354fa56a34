/*
 * Abstract page model adding an optional request code and navigation type to the required target
 * class.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import java.io.Serializable

abstract class QDPageCustomModel : Serializable, QDPageModel {

    abstract override val clazz: Class<*>

    open var requestCode: Int? = null

    open var navType: NavigationType? = null
}
