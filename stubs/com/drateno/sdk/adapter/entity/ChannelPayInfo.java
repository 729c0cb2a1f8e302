// Host SDK stand-in: the item the game pays for.
package com.drateno.sdk.adapter.entity;

public class ChannelPayInfo {
    private final String orderId;
    private final String productName;
    private final double productPrice;

    public ChannelPayInfo(String orderId, String productName, double productPrice) {
        this.orderId = orderId;
        this.productName = productName;
        this.productPrice = productPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }
}
