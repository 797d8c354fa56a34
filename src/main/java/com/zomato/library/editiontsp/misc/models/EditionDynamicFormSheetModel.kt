/*
 * Empty subclass of EditionAPIData that adds no fields or behaviour.
 */
package com.zomato.library.editiontsp.misc.models

class EditionDynamicFormSheetModel: EditionAPIData()
