package com.zomato.ui.atomiclib.utils.video.toro.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a player stands, so playback can resume there: the window index (-1 while unset) and the
 * position in that window in milliseconds (Long.MIN_VALUE + 1, the player's "time unset", while
 * unset). Parcelable so it can travel to a full-screen player and back.
 */
public class PlaybackInfo implements Parcelable {

    public static final int INDEX_UNSET = -1;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final int resumeWindow;
    private final long resumePosition;

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }

    public PlaybackInfo() {
        this(INDEX_UNSET, TIME_UNSET);
    }

    protected PlaybackInfo(Parcel in) {
        resumeWindow = in.readInt();
        resumePosition = in.readLong();
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public long getResumePosition() {
        return resumePosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resumeWindow);
        dest.writeLong(resumePosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlaybackInfo> CREATOR = new Creator<PlaybackInfo>() {
        @Override
        public PlaybackInfo createFromParcel(Parcel source) {
            return new PlaybackInfo(source);
        }

        @Override
        public PlaybackInfo[] newArray(int size) {
            return new PlaybackInfo[size];
        }
    };
}
