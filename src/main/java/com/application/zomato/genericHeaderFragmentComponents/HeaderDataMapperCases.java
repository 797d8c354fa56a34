package com.application.zomato.genericHeaderFragmentComponents;

import com.google.android.exoplayer2.analytics.q;

/**
 * The branches of HeaderDataMapper that implemented an ExoPlayer-internal listener event under
 * its R8 names (util.k.a, analytics.q and its Q()/i()); moved here unchanged, outside the build,
 * because nothing can make them compile against the real library.
 */
public final class HeaderDataMapperCases implements com.google.android.exoplayer2.util.k.a {

    public final int mapperType;

    public HeaderDataMapperCases(q.a eventData, boolean flag, int i) {
        this.mapperType = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Only type 0 takes the first branch. Every other value, including unknown ones, goes to
        // the default.
        switch (this.mapperType) {
            case 0:
                ((q) obj).Q();
                return;
            default:
                ((q) obj).i();
                return;
        }
    }
}
