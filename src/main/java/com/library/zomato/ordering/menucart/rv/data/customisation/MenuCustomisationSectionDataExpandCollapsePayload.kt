/*
 * Carries an expand-or-collapse flag for a section row, defaulting to true.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

class MenuCustomisationSectionDataExpandCollapsePayload(val expand: Boolean = true)
