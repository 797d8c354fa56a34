/*
 * Supplies a new VariantViewModel, backed by its own freshly made ProductListingRepository, on
 * each get(); no instance is cached or shared between calls.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views;

import androidx.core.util.Supplier;

import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel;
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository;

public final class VariantViewModelFactory implements Supplier<VariantViewModel> {
    @Override
    public final VariantViewModel get() {
        return new VariantViewModel(new ProductListingRepository());
    }
}
