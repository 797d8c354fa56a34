package com.calvizo.calvizoCommonsKit.models.base

import java.io.Serializable

/**
 * All the Model POJO object must implement the interface BaseModel in order to make sure all those
 * objects are serializable.
 */
interface QDBaseModel : Serializable
