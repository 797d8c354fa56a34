/*
 * A ViewModel subtype that adds no fields or behaviour.
 */
package com.application.zomato.user.profile.viewModel;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public final class PlaceholderViewModel extends ViewModel {
}
