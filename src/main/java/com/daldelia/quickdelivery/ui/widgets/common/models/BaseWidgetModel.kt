/*
 * Serves as an empty, open, Serializable supertype that widget model classes can extend.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import java.io.Serializable

open class BaseWidgetModel : Serializable
