package com.application.zomato.user.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.location.model.Option;

import java.io.Serializable;
import java.util.List;

/**
 * One editable profile field from the profile API (birthday, anniversary or gender): its value,
 * header and hint, whether it can be edited, the choices (gender) and the footers shown under a
 * date.
 */
public class EditProfileSectionData implements Serializable {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("hint")
    private String hint;

    @Expose
    @SerializedName("is_editable")
    private Boolean isEditable;

    @Expose
    @SerializedName("options")
    private List<Option> options;

    @Expose
    @SerializedName("footers")
    private List<DateFooterData> footers;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHeader() {
        return header;
    }

    public String getHint() {
        return hint;
    }

    public Boolean isEditable() {
        return isEditable;
    }

    public List<Option> getOptions() {
        return options;
    }

    public List<DateFooterData> getFooters() {
        return footers;
    }
}
