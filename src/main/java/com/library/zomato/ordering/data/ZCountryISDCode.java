/*
 * Plain serializable bean pairing a country id with its ISD code and alpha3Code through getters
 * and setters. It carries no Gson annotations, and isdCode is an int, so leading zeros are not
 * kept.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;

public class ZCountryISDCode implements Serializable {

    public int countryId;
    public int isdCode;
    public String alpha3Code;

    public String getAlpha3Code() {
        return alpha3Code;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getIsdCode() {
        return isdCode;
    }

    public void setAlpha3Code(String alpha3Code) {
        this.alpha3Code = alpha3Code;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setIsdCode(int isdCode) {
        this.isdCode = isdCode;
    }
}
