/*
 * Copies the builder's fields once in the constructor. A nullable thumbExists becomes a plain
 * false there, and bio, thumbImage, coverPhoto and tourObj are renamed to their screen-side names.
 * After that, getters and setters carry the screen's edits. Image, country, the three sections,
 * the section list and the tour can't be replaced, but gender is edited in place inside the gender
 * section object.
 */
package com.application.zomato.user.network;

import com.application.zomato.data.UserProfileTour;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the edit-profile screen shows and edits, built from the user's profile through
 * EditProfileDataBuilder. The screen writes the edited email, picture, cover and gender back
 * here before the profile update is sent.
 */
public class EditProfileData implements Serializable {

    private String name;
    private String handle;
    private String description;
    private String phone;
    private String email;
    private String city;
    private final String image;
    private String thumbUrl;
    private boolean thumbExists;
    private int cityId;
    private final int countryId;
    private final String countryISDCode;
    private String coverPhotoUrl;
    /**
     * May be null, since the builder gives the sections no default; getGender and setGender allow
     * for that.
     */
    private final EditProfileSectionData birthdaySection;
    private final EditProfileSectionData anniversarySection;
    private final EditProfileSectionData genderSection;
    /**
     * The builder's list itself, not a copy; the builder starts it as an empty ArrayList.
     */
    private final List<String> profileSections;
    private final UserProfileTour userProfileTour;
    private final String handleEditScreen;

    public EditProfileData(EditProfileDataBuilder builder) {
        // Never null: the builder has already replaced a null name or handle with an empty string.
        this.name = builder.name;
        this.handle = builder.handle;
        this.description = builder.bio;
        // Other strings are taken as they stand; the builder's fields are public and not final, so
        // a caller can still set them to null.
        this.phone = builder.phone;
        this.email = builder.email;
        this.city = builder.city;
        this.image = builder.image;
        this.thumbUrl = builder.thumbImage;
        // A null Boolean counts as false: null gives false, TRUE gives true.
        this.thumbExists = builder.thumbExists != null && builder.thumbExists;
        // cityId and countryId are 0 when the builder's caller never set them.
        this.cityId = builder.cityId;
        this.countryId = builder.countryId;
        this.countryISDCode = builder.countryIsdCode;
        this.coverPhotoUrl = builder.coverPhoto;
        this.birthdaySection = builder.birthdaySection;
        this.anniversarySection = builder.anniversarySection;
        this.genderSection = builder.genderSection;
        // Shares the list with the builder, so later changes through either reference show in
        // both.
        this.profileSections = builder.profileSections;
        this.userProfileTour = builder.tourObj;
        this.handleEditScreen = builder.handleEditScreen;
    }

    public String getName() {
        return name;
    }

    public String getHandle() {
        return handle;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public String getImage() {
        return image;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public boolean isThumbExists() {
        return thumbExists;
    }

    public void setThumbExists(boolean thumbExists) {
        this.thumbExists = thumbExists;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryISDCode() {
        return countryISDCode;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public EditProfileSectionData getBirthdaySection() {
        return birthdaySection;
    }

    public EditProfileSectionData getAnniversarySection() {
        return anniversarySection;
    }

    public EditProfileSectionData getGenderSection() {
        return genderSection;
    }

    public List<String> getProfileSections() {
        return profileSections;
    }

    public UserProfileTour getUserProfileTour() {
        return userProfileTour;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /** The gender is kept as the gender section's text; null without a gender section. */
    public String getGender() {
        // A section whose text is null also gives null.
        return genderSection != null ? genderSection.getText() : null;
    }

    /** The gender chosen on the screen, kept as the gender section's text. */
    public void setGender(String gender) {
        // Without a gender section the chosen gender is dropped, and getGender keeps returning
        // null.
        if (genderSection != null) {
            // Writes into the section object shared with the builder, so the builder's
            // genderSection sees the new text too.
            genderSection.setText(gender);
        }
    }

    /** Collects the profile fields; name and handle are required, the rest default to empty. */
    public static class EditProfileDataBuilder {
        public final String name;
        public final String handle;
        public String city = "";
        public String phone = "";
        public String email = "";
        public String image = "";
        public EditProfileSectionData birthdaySection;
        public EditProfileSectionData anniversarySection;
        public EditProfileSectionData genderSection;
        public List<String> profileSections = new ArrayList<>();
        public String bio = "";
        /**
         * A Boolean rather than a boolean, so the constructor must allow for a caller setting it
         * to null.
         */
        public Boolean thumbExists = Boolean.FALSE;
        public String thumbImage = "";
        public int cityId;
        public int countryId;
        public String countryIsdCode = "";
        public String handleEditScreen;
        public String coverPhoto = "";
        public UserProfileTour tourObj;

        public EditProfileDataBuilder(String name, String handle) {
            // Null names and handles become empty strings; any other value, blank included, is
            // kept.
            this.name = name != null ? name : "";
            this.handle = handle != null ? handle : "";
        }
    }
}
