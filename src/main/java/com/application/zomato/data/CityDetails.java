/*
 * Gson model of a city's settings taken from a JSON response. Feature flags are stored as integers
 * and exposed as booleans, coordinates are stored as strings and parsed on read, and cost ranges
 * are kept as a raw JSON string that four accessors parse on every call. Each flag getter returns
 * true only for the value 1, and each boolean setter writes back 1 or 0, so the stored field keeps
 * the same form as the JSON. Container wraps one instance under the "suggestion" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CityDetails implements Serializable {


	/**
	 * Gson creates the object through the implicit no-argument constructor, so these initializers
	 * remain in place whenever the JSON omits a key.
	 */
	@SerializedName("id")
	@Expose
	public int id = 0;
	@SerializedName("name")
	@Expose
	public String name = "";

	@SerializedName("country_id")
	@Expose
	public int countryId = 1;

	@SerializedName("has_red")
	@Expose
	public int hasRed = 0;

	@SerializedName("country_name")
	@Expose
	public String countryName = "India";

	@SerializedName("currency")
	@Expose
	public String currency = "Rs.";

	/**
	 * Stored as text to match the JSON. getLatitude and getLongitude parse the text with
	 * Double.parseDouble on each call, which throws NumberFormatException if the text is not a
	 * number.
	 */
	@SerializedName("latitude")
	@Expose
	public String latitude = "0";

	@SerializedName("longitude")
	@Expose
	public String longitude = "0";

	@SerializedName("has_pyd")
	@Expose
	public int hasPYD = 0;

	@SerializedName("has_uber")
	@Expose
	public int hasUber = 0;

	@SerializedName("has_nye_events")
	@Expose
	public int hasNyeEvents = 0;

	@SerializedName("use_miles")
	@Expose
	public int useMiles = 0;

	@SerializedName("use_numeric_cft")
	@Expose
	public int useNumericCft = 0;

	/**
	 * Raw JSON object text whose keys are "1", "2" and so on, each holding an object with min, max
	 * and label. The getCft methods below parse it.
	 */
	@SerializedName("cft_ranges")
	@Expose
	public String cftString = "";

	@SerializedName("filter_chains")
	@Expose
	public int filter_chains = 0;

	@SerializedName("has_table_booking")
	@Expose
	public int hasTableBooking = 0;

	@SerializedName("show_table_booking")
	@Expose
	public int showTableBooking = 0;

	@SerializedName("has_daily_menus")
	@Expose
	public int hasDailyMenus = 0;

	/**
	 * Holds the word "prefix" or "suffix" rather than a flag. isCurrencySuffix compares it with
	 * "suffix", and setCurrencySuffix writes one of the two words.
	 */
	@SerializedName("currency_affix")
	@Expose
	public String isCurrencySuffix = "prefix";

	@SerializedName("open_tab_support")
	@Expose
	public int hasOpenTabSupport = 0;

	@SerializedName("online_ordering_support")
	@Expose
	public int hasOnlineOrdering = 0;

	@SerializedName("is_state")
	@Expose
	public int isState = 0;

	@SerializedName("state_id")
	@Expose
	public int stateId = 0;
	@SerializedName("state_name")
	@Expose
	public String stateName = "";
	@SerializedName("state_code")
	@Expose
	public String stateCode = "";

	@SerializedName("has_collections")
	@Expose
	public int hasCollections = 1;

	@SerializedName("hero_image")
	@Expose
	public String cityImage = "";

	@SerializedName("has_new_ad_format")
	@Expose
	public int hasNewAdsFormat = 0;

	@SerializedName("has_table_finder")
	@Expose
	public int hasTableFinder = 0;

	/**
	 * Has no initializer, so it is 0 when the key is absent, and isUserCityRed then reports false.
	 */
	@SerializedName("is_user_city_red")
	@Expose
	public int isUserCityRed;

	@SerializedName("add_button_order_text")
	@Expose
	public String plusOrderText = "";

	@SerializedName("enable_chat_support")
	@Expose
	private int enableChatSupport;

	/**
	 * Starts at 1, so the leader board is shown unless the JSON sends another value.
	 */
	@SerializedName("show_leader_board")
	@Expose
	private int showLeaderBoard = 1;

	/**
	 * Parses cftString on each call and copies each range's max into a fixed four-slot array,
	 * reading keys "1" to "4" in turn. The break at k == 3 stops after four entries even if more
	 * ranges exist. A JSONException, from text that does not parse or from a missing key, silently
	 * ends the loop: slots already filled keep their values and the rest stay 0. Example: ranges 1
	 * and 2 with max 300 and 600 give [300, 600, 0, 0].
	 */
	public int[] getCftMax() {
		int[] max = new int[4];
		try {
			JSONObject jsonobject = new JSONObject(cftString);
			for (int k = 0; k < jsonobject.length(); k++) {
				JSONObject temp = jsonobject.getJSONObject("" + (k + 1));
				max[k] = temp.getInt("max");

				if (k == 3) {
					break;
				}
			}
		} catch (JSONException ex) {
		}
		return max;
	}

	/**
	 * Same walk as getCftMax, but reads min; slots that are not reached stay 0.
	 */
	public int[] getCftMin() {
		int[] min = new int[4];
		try {
			JSONObject jsonobject = new JSONObject(cftString);
			for (int k = 0; k < jsonobject.length(); k++) {
				JSONObject temp = jsonobject.getJSONObject("" + (k + 1));
				min[k] = temp.getInt("min");

				if (k == 3) {
					break;
				}
			}
		} catch (JSONException ex) {
		}
		return min;
	}

	/**
	 * Same walk again, reading each label. Slots not reached stay null, so callers must handle
	 * nulls when fewer than four ranges arrive.
	 */
	public String[] getCftText() {
		String[] txt = new String[4];
		try {
			JSONObject jsonobject = new JSONObject(cftString);
			for (int k = 0; k < jsonobject.length(); k++) {
				JSONObject temp = jsonobject.getJSONObject("" + (k + 1));
				txt[k] = temp.getString("label");

				if (k == 3) {
					break;
				}
			}
		} catch (JSONException ex) {
		}
		return txt;
	}

	/**
	 * Builds display strings by putting currency in front of each min and max. Every range except
	 * the last reads "min to max", and the last reads "min + ". Example: currency "Rs." with
	 * ranges min "0" max "300" and min "300" max "600" gives ["Rs.0 to Rs.300", "Rs.300 + ", null,
	 * null]. With more than four ranges the loop stops at the fourth, which keeps the "to" form
	 * because it is not the last key.
	 */
	public String[] getCftTextWithCurrency() {
		String[] txt = new String[4];
		try {
			JSONObject jsonobject = new JSONObject(cftString);
			// n is the key count. It bounds the loop and also identifies the last range.
			int n = jsonobject.length();
			for (int k = 0; k < n; k++) {
				String min = currency + jsonobject.getJSONObject("" + (k + 1)).getString("min");
				String max = currency + jsonobject.getJSONObject("" + (k + 1)).getString("max");

				if (k < (n - 1))
					txt[k] = min + " to " + max;
				else
					txt[k] = min + " + ";

				if (k == 3)
					break;

			}
		} catch (JSONException ex) {
		}
		return txt;
	}

	public String getCityImage() {
		return cityImage;
	}

	public int getCountryId() {
		return countryId;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getCurrency() {
		return currency;
	}



	public boolean hasUber() {
		return hasUber == 1;
	}

	public boolean isUseMiles() {
		return useMiles == 1;
	}


	public boolean isUseNumericCft() {
		return useNumericCft == 1;
	}

	public boolean hasFilterChains() {
		return filter_chains == 1;
	}

	public int getId() {
		return id;
	}

	public double getLatitude() {
		return Double.parseDouble(latitude);
	}

	public double getLongitude() {
		return Double.parseDouble(longitude);
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns name unchanged; the value of addCity does not affect the result.
	 */
	public String getName(boolean addCity) {
		return name;
	}

	/**
	 * Like every flag getter here, true only when the stored value is exactly 1; 0, 2 or any other
	 * value reads as false.
	 */
	public boolean hasRed() {
		return hasRed == 1;
	}


	public boolean hasPYD() {
		return hasPYD == 1;
	}

	public boolean hasTableBooking() {
		return hasTableBooking == 1;
	}

	public boolean hasTableFinder() {
		return hasTableFinder == 1;
	}

	public boolean showTableBooking() {
		return showTableBooking == 1;
	}

	public boolean hasDailyMenus() {
		return hasDailyMenus == 1;
	}

	public boolean hasOpenTabSupport() {
		return hasOpenTabSupport == 1;
	}

	public boolean hasOnlineOrdering() {
		return hasOnlineOrdering == 1;
	}

	public boolean isNewAdsFormat() {
		return hasNewAdsFormat == 1;
	}

	/**
	 * The comparison is case-sensitive, so "Suffix" reads as prefix.
	 */
	public boolean isCurrencySuffix() {
		return isCurrencySuffix.equals("suffix");
	}

	public boolean isState() {
		return isState == 1;
	}

	public boolean isUserCityRed() {
		return isUserCityRed == 1;
	}

	public void setCityImage(String cityImage) {
		this.cityImage = cityImage;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCurrencySuffix(boolean isCurrencySuffix) {
		if (isCurrencySuffix)
			this.isCurrencySuffix = "suffix";
		else
			this.isCurrencySuffix = "prefix";
	}

	public void setDailyMenus(boolean hasDailyMenus) {
		if (hasDailyMenus)
			this.hasDailyMenus = 1;
		else
			this.hasDailyMenus = 0;
	}

	public void setFilterChains(boolean filter) {
		if (filter)
			this.filter_chains = 1;
		else
			this.filter_chains = 0;
	}

	public void setHasOnlineOrdering(boolean hasOnlineOrdering) {
		if (hasOnlineOrdering)
			this.hasOnlineOrdering = 1;
		else
			this.hasOnlineOrdering = 0;
	}

	public void setHasPYD(boolean hasPYD) {
		if (hasPYD)
			this.hasPYD = 1;
		else
			this.hasPYD = 0;
	}

	public void setHasTableBooking(boolean hasTableBooking) {
		if (hasTableBooking)
			this.hasTableBooking = 1;
		else
			this.hasTableBooking = 0;
	}

	public void setHasUber(boolean hasUber) {
		if (hasUber)
			this.hasUber = 1;
		else
			this.hasUber = 0;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Stores the text from String.valueOf, so 12.5 becomes "12.5", and getLatitude parses that
	 * back to the same double.
	 */
	public void setLatitude(double latitude) {
		this.latitude = String.valueOf(latitude);
	}

	public void setLongitude(double longitude) {
		this.longitude = String.valueOf(longitude);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpenTabSupport(boolean hasOpenTabSupport) {

		if (hasOpenTabSupport)
			this.hasOpenTabSupport = 1;
		else
			this.hasOpenTabSupport = 0;

	}

	public void setShowTableBooking(boolean showTableBooking) {
		if (showTableBooking)
			this.showTableBooking = 1;
		else
			this.showTableBooking = 0;
	}

	public void setState(boolean isState) {

		if (isState)
			this.isState = 1;
		else
			this.isState = 0;

	}

	public void setUseMiles(boolean useMiles) {
		if (useMiles)
			this.useMiles = 1;
		else
			this.useMiles = 0;
	}


	public void setUseNumericCft(boolean bool) {
		if (bool)
			this.useNumericCft = 1;
		else
			this.useNumericCft = 0;
	}


	public String getPlusOrderText() {
		return plusOrderText;
	}

	public boolean isEnableChatSupport() {
		return enableChatSupport == 1;
	}

	public boolean showLeaderBoard() {
		return showLeaderBoard == 1;
	}


	/**
	 * Lets Gson parse a response that nests one city under the "suggestion" key.
	 */
	public static class Container implements Serializable {

		@SerializedName("suggestion")
		@Expose
		public CityDetails cityDetails;

		public CityDetails getCityDetails() {
			return cityDetails;
		}

		/**
		 * Sets the wrapped cityDetails field.
		 */
		public void setRestaurant(CityDetails cityDetails) {
			this.cityDetails = cityDetails;
		}
	}

}
