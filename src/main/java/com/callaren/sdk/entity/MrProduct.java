/*
 * Immutable pair of a product name and a price, with the price kept as the given string and not
 * parsed or formatted.
 */
package com.callaren.sdk.entity;

public class MrProduct {
    private final String productName;
    private final String price;

    public MrProduct(String productName, String price) {
        this.productName = productName;
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }
}
