// Stand-in for ExoPlayer's TracksInfo (ExoPlayer 2.16-2.17; the ExoPlayer 2.19.1 used here has Tracks in its
// place). The callers only name the type in onTracksInfoChanged parameters and read nothing from it.
package com.google.android.exoplayer2;

public final class TracksInfo {
}
