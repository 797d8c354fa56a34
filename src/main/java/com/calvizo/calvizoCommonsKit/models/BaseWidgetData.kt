package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

// Parent item to be extended
open class BaseWidgetData: Serializable
