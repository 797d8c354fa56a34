/*
 * Parses a polymorphic plan-page section. @JsonAdapter sends Gson reads of Sections to
 * SectionsTypeAdapter, which checks section_type and re-parses the same JSON object into the
 * matching concrete section class with the shared getGson2 instance. The adapter returns Object,
 * so callers get either the concrete section object or null. The type field keeps the raw
 * section_type string.
 */
package com.application.zomato.red.planpage.model.data;

import com.application.zomato.red.data.ActivationPlanSection;
import com.application.zomato.red.data.BannerSection;
import com.application.zomato.red.data.BenefitSection;
import com.application.zomato.red.data.FaqPlanSection;
import com.application.zomato.red.data.FaqPlanTagSection;
import com.application.zomato.red.data.GoldLightningSection;
import com.application.zomato.red.data.GoldSuperShareSection;
import com.application.zomato.red.data.HeaderWithBenefitsSection;
import com.application.zomato.red.data.HeadingPlanSection;
import com.application.zomato.red.data.InfoActionSection;
import com.application.zomato.red.data.MembershipSection;
import com.application.zomato.red.data.OfferPlanSection;
import com.application.zomato.red.data.PerksSection;
import com.application.zomato.red.data.PlanSection;
import com.application.zomato.red.data.ProductShowcaseSection;
import com.application.zomato.red.data.RestaurantsPlanSection;
import com.application.zomato.red.data.SearchPlanSection;
import com.application.zomato.red.data.StorySection;
import com.application.zomato.red.data.SuspendedPlanSection;
import com.application.zomato.red.data.TabbedPlanSection;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.commonskit.ZomatoNetworkHelper;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The adapter applies wherever Gson reads a value declared as Sections, such as the elements of a
 * list of Sections.
 */
@JsonAdapter(Sections.SectionsTypeAdapter.class)
public class Sections implements Serializable {

    /**
     * Shares its case with offer_section in the adapter, so tutorial sections parse as
     * OfferPlanSection.
     */
    public static final String SECTION_TYPE_TUTORIAL = "tutorial";
    /**
     * Holds the same section_type value the adapter switches on to pick a class.
     */
    @Expose
    @SerializedName("section_type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Raw JsonDeserializer, so deserialize returns Object and callers must cast the result.
     */
    public static class SectionsTypeAdapter implements JsonDeserializer {
        @Override
        public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Input must be a JSON object; getAsJsonObject throws IllegalStateException for arrays
            // or primitives.
            JsonObject jsonObject = json.getAsJsonObject();
            // section_type must be present as a string; if the key is missing, get returns null
            // and this call throws NullPointerException.
            String type = jsonObject.get("section_type").getAsString();

            // Matching is exact and case-sensitive; "Story" matches no case and the method returns
            // null.
            switch (type) {
                case "story":
                    // Parsing with getGson2 instead of the context reads the object straight into
                    // the concrete class, using that Gson instance's configuration.
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, StorySection.class);
                case "membership":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, MembershipSection.class);
                case "header":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, HeadingPlanSection.class);
                // Both plan layouts parse into PlanSection; only the section_type value in the
                // JSON tells them apart at this point.
                case "horizontal_plans":
                case "vertical_plans":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, PlanSection.class);
                case "faqs":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, FaqPlanSection.class);
                case "suspended_state":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, SuspendedPlanSection.class);
                case "offer_section":
                case Sections.SECTION_TYPE_TUTORIAL:
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, OfferPlanSection.class);
                case "banner":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, BannerSection.class);
                case "restaurants":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, RestaurantsPlanSection.class);
                case "search":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, SearchPlanSection.class);
                case "lightning":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, GoldLightningSection.class);
                case "super_power_share":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, GoldSuperShareSection.class);
                case "perks":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, PerksSection.class);
                // view_pager_type_2 maps to TabbedPlanSection, and each of the other single keys
                // maps to its own class.
                case "view_pager_type_2":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, TabbedPlanSection.class);
                case "faq_tags":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, FaqPlanTagSection.class);
                case "info_action":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, InfoActionSection.class);
                case "benefits":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, BenefitSection.class);
                case "header_with_benefits":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, HeaderWithBenefitsSection.class);
                case "activation_code":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, ActivationPlanSection.class);
                case "product_showcase":
                    return ZomatoNetworkHelper.getGson2().fromJson(jsonObject, ProductShowcaseSection.class);

            }
            // Unknown section types produce null, so callers must skip or handle null entries.
            return null;
        }
    }
}
