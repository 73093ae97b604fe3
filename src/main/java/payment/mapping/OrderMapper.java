/*
 * Builds a HiPay Order from wrapped order data read from either JSON or a Bundle. Each build first
 * copies the base fields from AddressWrapper's model through toOrder. It then fills currency,
 * customerId, language, id, attempts, amounts, decimals, gender and creation date from keys with
 * those names. buildOrder takes its model from super.getOrderModel() and reads shippingAddress as
 * a JSONObject. buildOrderFromBundle takes super.getLegacyOrderModel() and reads shippingAddress
 * as a Bundle. isValid requires only a non-null id.
 */
package payment.mapping;

import android.os.Bundle;

import app.values.ValueReader;

import com.hipay.fullservice.core.models.Order;

import org.json.JSONObject;

public final class OrderMapper extends AddressWrapper {
  public OrderMapper(Object object) {
    super(object);
  }

  @Override // app.ui.DataWrapper
  public final boolean isValid() {
    if (getRawString("id") != null) {
      return true;
    }
    return false;
  }

  @Override
  public final com.hipay.fullservice.core.models.e_2 getOrderModel() {
    throw null;
  }

  @Override
  public final com.hipay.fullservice.core.models.e_2 getLegacyOrderModel() {
    throw null;
  }

  /**
   * Copies the ten same-named fields into a new Order. The builders below set other fields
   * afterwards, so none of these copied values is overwritten.
   */
  public static Order toOrder(com.hipay.fullservice.core.models.e_2 orderData) {
    Order order = new Order();
    order.b = orderData.b;
    order.c = orderData.c;
    order.d = orderData.d;
    order.e = orderData.e;
    order.f = orderData.f;
    order.g = orderData.g;
    order.h = orderData.h;
    order.i = orderData.i;
    order.j = orderData.j;
    order.k = orderData.k;
    return order;
  }

  public final Order buildOrder() {
    // Calls the AddressWrapper version directly, bypassing this class's own override.
    Order order = toOrder(super.getOrderModel());
    order.s = getRawString("currency");
    order.t = getRawString("customerId");
    order.u = getRawString("language");
    order.l = getRawString("id");
    order.n = getInt("attempts");
    order.o = getFloat("amount");
    order.p = getFloat("shipping");
    order.q = getFloat("tax");
    order.r = getInt("decimals");
    // A missing or unrecognised gender string maps to GenderUndefined, so the stored gender is
    // never null.
    Order.Gender gender = Order.Gender.a(getString("gender"));
    if (gender == null) {
      gender = Order.Gender.GenderUndefined;
    }
    order.v = gender;
    order.m = getDate("dateCreated");
    JSONObject jsonObject = ((ValueReader) this.data).getJsonObject("shippingAddress");
    if (jsonObject != null) {
      new AddressWrapper(jsonObject).getOrderModel();
    }
    return order;
  }

  public final Order buildOrderFromBundle() {
    Order order = toOrder(super.getLegacyOrderModel());
    order.s = getRawString("currency");
    order.t = getRawString("customerId");
    order.u = getRawString("language");
    order.l = getRawString("id");
    order.n = getInt("attempts");
    order.o = getFloat("amount");
    order.p = getFloat("shipping");
    order.q = getFloat("tax");
    order.r = getInt("decimals");
    Order.Gender gender = Order.Gender.a(getString("gender"));
    if (gender == null) {
      gender = Order.Gender.GenderUndefined;
    }
    order.v = gender;
    order.m = getDate("dateCreated");
    String str = "shippingAddress";
    Bundle bundle = getBundle(str);
    if (bundle != null) {
      new AddressWrapper(bundle).getLegacyOrderModel();
    }
    return order;
  }
}
