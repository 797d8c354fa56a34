package payments.zomato.ui.android.internal.progressViewImplementation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Determinate horizontal progress in three layers, under the ids ProgressBar looks up: the
 * dimmed track (background), the secondary progress and the progress. ProgressBar sets the
 * level of the last two, and each segment fills by its own level.
 */
public class TripleBarDrawable extends LayerDrawable {

    public final ProgressSegment firstSegment;
    public final ProgressSegment secondSegment;
    public final ProgressSegment thirdSegment;

    public TripleBarDrawable(Context context) {
        super(new Drawable[] {
                new ProgressSegment(context),
                new ProgressSegment(context),
                new ProgressSegment(context)
        });
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
        firstSegment = (ProgressSegment) getDrawable(0);
        secondSegment = (ProgressSegment) getDrawable(1);
        thirdSegment = (ProgressSegment) getDrawable(2);
        // Only the background layer draws the track, so it is not drawn three times over.
        secondSegment.drawTrack = false;
        thirdSegment.drawTrack = false;
    }
}
