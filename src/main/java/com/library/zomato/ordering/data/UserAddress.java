/*
 * Models one saved delivery address that Gson parses from snake_case JSON keys. It carries
 * location, subzone, minimum-order and delivery-charge values, plus UI data for showing the
 * address. Several yes/no flags are stored as ints because they are read and written as 1 or 0:
 * their boolean getters count only 1 as true, and their setters write 1 or 0. The delivery subzone
 * id comes from the stored field or, when that is zero, from the attached Place. Cloning copies
 * the object field by field and gives the copy its own extra-delivery-charge object, and Container
 * wraps an address under an "address" key.
 */
package com.library.zomato.ordering.data;

import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.snippets.SnippetResponseData;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.ExtraDeliveryChargeBelowMinObject;

import java.io.Serializable;
import java.util.List;

public class UserAddress implements Serializable, Cloneable {

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("address")
    public String addressText;
    @Expose
    @SerializedName("alias")
    public String alias;
    @Expose
    @SerializedName("pincode")
    public String pincode;
    @Expose
    @SerializedName("subzone_name")
    public String subzoneName;
    /**
     * Zero counts as unset here: getDeliverySubzoneIdFromPlace then takes the id from place
     * instead.
     */
    @Expose
    @SerializedName("delivery_subzone_id")
    public int deliverySubzoneId;
    @Expose
    @SerializedName("address_latitude")
    private double latitude;
    @Expose
    @SerializedName("address_longitude")
    private double longitude;
    @Expose
    @SerializedName("city_id")
    private int cityId;
    @Expose
    public boolean isSelected;

    @Expose
    @SerializedName("delivery_subzone_name")
    public String deliverySubzoneName;

    @Expose
    @SerializedName("subzone_id")
    public int subzoneId;

    @Expose
    @SerializedName("instructions")
    public String specialInstructions;

    /**
     * Written as 1 or 0 by setRestaurantDelivers; isRestaurantDelivers answers from place rather
     * than from this field.
     */
    @Expose
    @SerializedName("is_delivery_location_for_restaurant")
    public int restaurantDelivers;

    /**
     * Kept as a raw int: getIsOrderLocation returns it unconverted, and the four-argument
     * constructor sets it directly.
     */
    @Expose
    @SerializedName("is_order_location")
    private int isOrderLocation;

    @Expose
    @SerializedName("min_order")
    public double minOrder;

    /**
     * Only 1 means an order below minOrder is accepted; 0, or any other number such as 2, makes
     * acceptsBelowMinOrder return false.
     */
    @Expose
    @SerializedName("accept_below_min_order")
    public int acceptBelowMinOrder;

    @Expose
    @SerializedName("extra_charge_min_order")
    public double extraChargeMinOrder;

    @Expose
    @SerializedName("min_delivery_amount")
    private double minDeliveryAmount;

    @Expose
    @SerializedName("extra_delivery_charge_amount")
    private double extraDeliveryChargeAmount;

    @Expose
    @SerializedName("user_id")
    public int userId;

    @Expose
    @SerializedName("always_apply_delivery_charges")
    private int alwaysApplyDeliveryCharges;

    /**
     * Created empty by the no-argument constructor, replaced in each clone by the result of its
     * own clone, and left null by the four-argument constructor.
     */
    @Expose
    @SerializedName("extra_delivery_charge")
    private ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin;
    @Expose
    @SerializedName("distance_text")
    private String distance;

    @Expose
    @SerializedName("icon")
    private IconData icon;

    @Expose
    @SerializedName("bg_color")
    public ColorData bgColor;

    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    @SerializedName("display_title")
    private String displayTitle;

    @Expose
    @SerializedName("display_subtitle")
    private String displaySubtitle;

    @Expose
    @SerializedName("configurable_actions")
    private List<ButtonData> actionsList;

    @Expose
    @SerializedName("button")
    private ButtonData buttonData;

    @Expose
    @SerializedName("bottom_tag_1")
    public TagData tag1;

    @Expose
    @SerializedName("bottom_tag_2")
    public TagData tag2;

    /**
     * Int flag read through getIsPinRequired, where only 1 is true; setIsPinRequired stores 1 or
     * 0.
     */
    @Expose
    @SerializedName("is_pin_required")
    private int isPinRequired;
    /**
     * Source for the subzone fallback and for serviceability. getDeliverySubzoneIdFromPlace needs
     * it non-null whenever deliverySubzoneId is 0, while isRestaurantDelivers treats null as not
     * serviceable.
     */
    @Expose
    @SerializedName("place")
    private Place place;

    @Expose
    @SerializedName("ui_data")
    private List<SnippetResponseData> uiData;

    @Expose
    @SerializedName("entity_type")
    private String entityType;

    @Expose
    @SerializedName("entity_id")
    private int entityId;

    /**
     * Maps the int flag to a boolean: a stored 1 gives true, and 0 or any other value gives false.
     */
    public boolean acceptsBelowMinOrder() {
        if (this.acceptBelowMinOrder == 1)
            return true;
        else
            return false;
    }

    /**
     * super.clone copies every field, so place, icon, lists and the other references are shared
     * with the original. Only extraDeliveryChargeBelowMin is swapped for its own clone, and only
     * when it is non-null, so addresses built by the four-argument constructor skip this step. The
     * cast requires that object's clone to return the same type. On CloneNotSupportedException the
     * result comes from BrandReferralHelper.logCloneFailure.
     */
    @Override
    public Object clone() {

        try {
            UserAddress userAddressObject = (UserAddress) super.clone();
            if(userAddressObject.getExtraDeliveryChargeBelowMin()!=null){
                userAddressObject.setExtraDeliveryChargeBelowMin((ExtraDeliveryChargeBelowMinObject)userAddressObject.getExtraDeliveryChargeBelowMin().clone());
            }
            return userAddressObject;
        } catch (CloneNotSupportedException e) {
            return BrandReferralHelper.logCloneFailure(e);
        }
    }

    public List<ButtonData> getActionsList() {
        return actionsList;
    }

    public String getAddressText() {
        return addressText;
    }

    public String getAlias() {
        return alias;
    }

    public ColorData getBgColor() {
        return bgColor;
    }

    public ButtonData getButtonData() {
        return buttonData;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    /**
     * Returns the stored id when it is non-zero; otherwise it asks place. For a place of type DSZ,
     * the place id string is parsed: a stored 0 with place id "1234" yields 1234, and a
     * non-numeric id such as "abc" falls into the catch and yields 0. Any other place type
     * supplies the place's own delivery subzone id.
     */
    public int getDeliverySubzoneIdFromPlace() {

        int deliverySubzoneId;
        if(this.deliverySubzoneId==0){
            if(place.getPlaceType().equals(PLACE_TYPE_DSZ)){
                String stringDeliverySubzoneId = place.getPlaceId();
                try {
                    deliverySubzoneId = Integer.parseInt(stringDeliverySubzoneId);
                }catch (NumberFormatException e){
                    deliverySubzoneId = 0;
                }

            }else{
                deliverySubzoneId = place.getDeliverySubzoneId();
            }
        }else{
            deliverySubzoneId = this.deliverySubzoneId;
        }
        return deliverySubzoneId;
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public String getDisplaySubtitle() {
        return displaySubtitle;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDistance() {
        return distance;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public double getExtraChargeMinOrder() {
        return extraChargeMinOrder;
    }

    public double getExtraDeliveryChargeAmount() {
        return extraDeliveryChargeAmount;
    }

    public ExtraDeliveryChargeBelowMinObject getExtraDeliveryChargeBelowMin() {
        return extraDeliveryChargeBelowMin;
    }

    public IconData getIcon() {
        return icon;
    }
    public int getId() {
        return id;
    }
    public int getIsOrderLocation() {
        return isOrderLocation;
    }

    public boolean getIsPinRequired() {
        return isPinRequired == 1;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public String getPincode() {
        return pincode;
    }

    public Place getPlace() {
        return place;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public TagData getTag1() {
        return tag1;
    }

    public TagData getTag2() {
        return tag2;
    }

    public List<SnippetResponseData> getUiData() {
        return uiData;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Only a stored 1 counts as true, matching the 1 or 0 written by
     * setAlwaysApplyDeliveryCharges.
     */
    public boolean isAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges == 1;
    }

    /**
     * Derived from the serviceability of place, not from the restaurantDelivers field; with no
     * place the answer is false.
     */
    public boolean isRestaurantDelivers() {
        if(place==null){
            return false;
        }
        return place.isO2Serviceablity();
    }

    /**
     * Wrapper matching JSON where each address sits under an "address" key. User stores its
     * addresses in this form and unwraps them in getAddresses. It starts with an empty
     * UserAddress, so getUserAddress is non-null until setUserAddress receives null.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("address")
        private UserAddress userAddress = new UserAddress();

        public UserAddress getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
        }
    }

    /**
     * Stores the boolean as 1 or 0 so that it reads back through acceptsBelowMinOrder and
     * serializes as the int the field holds.
     */
    public void setAcceptBelowMinOrder(boolean acceptBelowMinOrder) {
        if (acceptBelowMinOrder) {
            this.acceptBelowMinOrder = 1;
        } else {
            this.acceptBelowMinOrder = 0;
        }
    }

    public void setActionsList(List<ButtonData> actionsList) {
        this.actionsList = actionsList;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAlwaysApplyDeliveryCharges(boolean alwaysApplyDeliveryCharges) {
        if (alwaysApplyDeliveryCharges) {
            this.alwaysApplyDeliveryCharges = 1;
        } else {
            this.alwaysApplyDeliveryCharges = 0;
        }
    }

    public void setBgColor(ColorData bgColor) {
        this.bgColor = bgColor;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDeliverySubzoneId(int deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public void setDeliverySubzoneName(String deliverySubzoneName) {
        this.deliverySubzoneName = deliverySubzoneName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }

    public void setExtraDeliveryChargeAmount(double extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public void setExtraDeliveryChargeBelowMin(ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin) {
        this.extraDeliveryChargeBelowMin = extraDeliveryChargeBelowMin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPinRequired(boolean isPinRequired) {
        this.isPinRequired = isPinRequired ? 1 : 0;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMinDeliveryAmount(double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * Writes only the int field; isRestaurantDelivers reads place instead, so this call does not
     * change that getter's answer.
     */
    public void setRestaurantDelivers(boolean restaurantDelivers) {
        if(restaurantDelivers){
            this.restaurantDelivers = 1;
        }else{
            this.restaurantDelivers = 0;
        }
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    public void setSubzoneName(String subzoneName) {
        this.subzoneName = subzoneName;
    }

    public void setUiData(List<SnippetResponseData> uiData) {
        this.uiData = uiData;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Place type whose place id carries a numeric delivery subzone id;
     * getDeliverySubzoneIdFromPlace compares it with equals and parses the id.
     */
    public static final String PLACE_TYPE_DSZ="DSZ";
    public static final String IS_ADDRESS_SHARING_ENABLED="is_address_sharing_enabled";

    /**
     * Starts text fields as empty strings and numeric flags at 0, and creates an empty
     * ExtraDeliveryChargeBelowMinObject so clone has one to copy. The ids, lists, place and UI
     * objects keep Java defaults of 0 or null. Because Gson uses a no-argument constructor when
     * one exists, a key missing from the JSON keeps these defaults.
     */
    public UserAddress() {
        addressText = "";
        alias = "";
        pincode = "";
        subzoneName = "";
        isSelected = false;
        deliverySubzoneName = "";
        specialInstructions = "";
        restaurantDelivers = 0;
        isOrderLocation = 0;
        minOrder = 0;
        acceptBelowMinOrder = 0;
        extraChargeMinOrder = 0;
        minDeliveryAmount = 0;
        extraDeliveryChargeAmount = 0;
        alwaysApplyDeliveryCharges = 0;
        extraDeliveryChargeBelowMin = new ExtraDeliveryChargeBelowMinObject();
        latitude = 0;
        longitude = 0;
        isPinRequired = 0;
    }

    /**
     * Builds a minimal address from an id, coordinates and an order-location flag. Every other
     * field keeps its Java default, so the strings and extraDeliveryChargeBelowMin are null,
     * unlike with the no-argument constructor.
     */
    public UserAddress(int id, double latitude, double longitude, int isOrderLocation) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isOrderLocation = isOrderLocation;
    }
}
