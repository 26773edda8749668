package com.obrorix.recovery.model;

import java.util.List;

/** The rate service's answer: units of a currency per one US dollar. */
public class RateModel {
    /**
     * No setters exist, so only reflective deserialization fills these fields. Renaming one
     * changes the key it reads.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String currency;
        private double rateValue;

        public String getCurrency() {
            return currency;
        }

        public double getRateValue() {
            return rateValue;
        }
    }
}
