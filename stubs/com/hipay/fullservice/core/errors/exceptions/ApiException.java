// Stand-in for the HiPay Fullservice SDK's ApiException.
package com.hipay.fullservice.core.errors.exceptions;

public class ApiException extends Exception {
    public ApiException(String message) { super(message); }
}
