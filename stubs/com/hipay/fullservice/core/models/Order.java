// Stand-in for the HiPay Fullservice SDK's Order.
package com.hipay.fullservice.core.models;

public class Order {
    public String orderId;
}
