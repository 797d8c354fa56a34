// Stand-in for BlurView's BlurViewFacade (eightbitlab.com.blurview, published only on JitPack, not served here):
// the settings of one BlurView's blur, each setter answering the facade so calls chain.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurEnabled(boolean enabled);

    /** Drawn under the captured content before blurring, e.g. the window background. */
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);
}
