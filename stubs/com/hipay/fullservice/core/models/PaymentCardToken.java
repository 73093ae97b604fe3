// Stand-in for the HiPay Fullservice SDK's PaymentCardToken: the token and card brand the secure vault returns.
package com.hipay.fullservice.core.models;

public class PaymentCardToken {
    public String token;
    public String brand;
}
