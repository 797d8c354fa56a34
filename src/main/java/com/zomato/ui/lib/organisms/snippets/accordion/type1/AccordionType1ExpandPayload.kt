/*
 * Serializable wrapper for a nullable expand flag; null leaves the request unset.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import java.io.Serializable

data class AccordionType1ExpandPayload(val shouldExpand:Boolean?): Serializable
