package com.calvizo.calvizoCommonsKit.models.base

import java.io.Serializable

/**
 * Page models are Serializable, both directly and through QDBaseModel.
 */
interface QDPageModel : Serializable, QDBaseModel {

    /**
     * Abstract method that must be implemented by all the classes implementing [QDPageModel]
     * Returns the Class associated with the particular Model class object
     */
    val clazz: Class<*>
}
