package androidx.camera.core.impl;

import android.view.MotionEvent;
import com.calvizo.calvizoCommonsKit.base.gms.MapContainerFragment;
import com.calvizo.calvizoCommonsKit.base.gms.TouchInterceptFrameLayout;
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel;
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository;
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel;

/**
 * One instance stands in for many unrelated callback types; a_5 only matters in the methods that
 * switch on it.
 */
// The library-internal callbacks this class also implemented (under R8 names) stand in z0Cases.java.
public final class z0 implements TouchInterceptFrameLayout.TouchEventListener, androidx.core.util.Supplier {
    // Selects which branch each shared callback runs.
    public final int a_5;

    public z0(int mode) {
        this.a_5 = mode;
    }

    @Override
    public final void onDispatchTouch(MotionEvent event) {
        int defaultFlags = MapContainerFragment.DEFAULT_FLAGS;
    }

    @Override
    public final Object get() {
        // Mode 0 builds the variant model and every other mode the listing model; each call makes
        // a fresh repository, so no two models share one.
        switch (this.a_5) {
            case 0:
                return new VariantViewModel(new ProductListingRepository());
            default:
                return new ProductListingViewModel(new ProductListingRepository());
        }
    }
}
