package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * Base Interface for action based data models.
 */
interface ActionData :Serializable
