/*
 * Joins switcher animation, data binding and bottom image-subtitle binding into one renderer type.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.molecules.DataCommunicator

interface ResBottomContainerRenderer<T, U> : ViewSwitcherAnimator<T>, DataCommunicator<T>, BottomImageSubtitleBindable<U>
