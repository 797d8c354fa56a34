/*
 * A selectable picture in the media grid. It holds the image location, caption, size, selection
 * flag and preload flag, and it is Java-serializable; under Gson the location field uses the name
 * imagePath. getImageUri turns a bare path into a uri on each read and leaves the stored value
 * unchanged. Of all the setters, only setSelected notifies observers, so bound views redraw only
 * when the selection changes.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.zomato.android.zmediakit.utils.FileUtils;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;

public class Photo extends BaseObservable implements MediaItem, Serializable, UniversalRvData {
    private String caption = "";
    private int height, width;

    @SerializedName("imagePath")
    private String imageUri;

    private boolean selected;
    private boolean isPreloaded;

    public Photo(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getCaption() {
        return caption;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUri() {
        if (imageUri.contains("file://") ||
            imageUri.contains("content://") ||
            imageUri.contains("http://") ||
            imageUri.contains("https://")) return imageUri;
        else return FileUtils.toFileUri(imageUri);
    }

    public int getWidth() {
        return width;
    }

    public boolean isPreloaded() {
        return isPreloaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setPreloaded(boolean preloaded) {
        isPreloaded = preloaded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Field id 543 is notified so that selection-bound views re-read isSelected.
        notifyPropertyChanged(543);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getType() {
        // View type 1 sets photos apart from the add tiles, which use 0 and 3.
        return 1;
    }
}
