// Stand-in for the HiPay Fullservice SDK's OrderRequest: the order the app builds for the gateway.
package com.hipay.fullservice.core.requests.order;

import java.util.Map;

public class OrderRequest {
    private String orderId;
    private Float amount;
    private String currency;
    private String shortDescription;
    private String paymentProductCode;
    private String cardToken;
    private String firstname;
    private String lastname;
    private String email;
    private String streetAddress;
    private String zipCode;
    private String city;
    private Map<String, String> customData;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public Float getAmount() { return amount; }
    public void setAmount(Float amount) { this.amount = amount; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setShortDescription(String shortDescription) { this.shortDescription = shortDescription; }
    public void setPaymentProductCode(String paymentProductCode) { this.paymentProductCode = paymentProductCode; }
    public void setCardToken(String cardToken) { this.cardToken = cardToken; }
    public void setFirstname(String firstname) { this.firstname = firstname; }
    public void setLastname(String lastname) { this.lastname = lastname; }
    public void setEmail(String email) { this.email = email; }
    public void setStreetAddress(String streetAddress) { this.streetAddress = streetAddress; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public void setCity(String city) { this.city = city; }
    public void setCustomData(Map<String, String> customData) { this.customData = customData; }
}
