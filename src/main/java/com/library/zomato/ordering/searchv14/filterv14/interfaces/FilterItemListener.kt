/*
 * Joins item-selection and checkbox-change callbacks into one listener type.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

interface FilterItemListener<T> : FilterItemSelectionListener<T>, CheckBoxChangeListener<T>
