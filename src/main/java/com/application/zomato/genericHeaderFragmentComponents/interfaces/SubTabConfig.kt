/*
 * Marker type for sub-tab configurations: it adds no members and only requires Serializable.
 */
package com.application.zomato.genericHeaderFragmentComponents.interfaces

import java.io.Serializable

interface SubTabConfig : Serializable
