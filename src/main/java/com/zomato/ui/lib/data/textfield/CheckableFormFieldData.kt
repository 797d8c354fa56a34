/*
 * Form field data that can be ticked, with flags for current selection and checkability.
 */
package com.zomato.ui.lib.data.textfield

interface CheckableFormFieldData : FormFieldData {
    var isSelected: Boolean
    var checkable: Boolean
}
