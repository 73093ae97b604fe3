/*
 * Maps wrapped payment product data to a HiPay payment product model. It copies id, code,
 * description, category code and the tokenizable flag from keys of the same names.
 */
package payment.mapping;

import app.ui.DataWrapper;
import app.values.BundleValueReader;
import app.values.JsonValueReader;
import app.values.ValueReader;

public final class PaymentProductMapper extends DataWrapper {
  public PaymentProductMapper(Object object) {
    super(object);
  }

  @Override // app.ui.DataWrapper
  public final boolean isValid() {
    // Every branch returns true, whatever the wrapped reader type or its contents.
    if (this.data instanceof JsonValueReader) {
      getRawString("code");
      return true;
    } else if (((ValueReader) this.data) instanceof BundleValueReader) {
      return true;
    } else {
      return true;
    }
  }

  public final com.hipay.fullservice.core.models.d toPaymentProduct() {
    com.hipay.fullservice.core.models.d product = new com.hipay.fullservice.core.models.d();
    product.c = getRawString("id");
    product.b = getRawString("code");
    product.d = getRawString("description");
    product.e = getRawString("payment_product_category_code");
    product.f = getBoolean("tokenizable");
    return product;
  }
}
