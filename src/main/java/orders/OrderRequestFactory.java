/*
 * Fills one new gateway OrderRequest from the arguments on each call. Every value except the
 * currency is passed through unchanged, and the three ids travel in the custom data map.
 */
package orders;

import com.hipay.fullservice.core.requests.order.OrderRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the gateway order of a card top-up in euros: the order id signed by the backend, the card
 * token and brand, the payer's identity and address, and the ids that tie the payment to the
 * user's wallet as custom data.
 */
public final class OrderRequestFactory {

    private OrderRequestFactory() {
    }

    public static OrderRequest create(float amount, String cardToken, String orderId, String shortDescription,
                                      String firstName, String lastName, String email, String streetAddress,
                                      String zipCode, String city, String paymentProductCode,
                                      String clientId, String walletId, String userId) {
        OrderRequest request = new OrderRequest();
        request.setOrderId(orderId);
        // The float amount is passed on without rounding or checks.
        request.setAmount(amount);
        // The currency is always euros, whatever the payment product.
        request.setCurrency("EUR");
        request.setShortDescription(shortDescription);
        request.setPaymentProductCode(paymentProductCode);
        request.setCardToken(cardToken);
        request.setFirstname(firstName);
        request.setLastname(lastName);
        request.setEmail(email);
        request.setStreetAddress(streetAddress);
        request.setZipCode(zipCode);
        request.setCity(city);
        // A null id is stored in the map as a null value under its key.
        Map<String, String> customData = new HashMap<>();
        customData.put("clientId", clientId);
        customData.put("walletId", walletId);
        customData.put("userId", userId);
        request.setCustomData(customData);
        return request;
    }
}
