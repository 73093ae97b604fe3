/*
 * Inherits every filter and the emptiness check from ListAllBorrowingsRequest, without adding any
 * fields.
 */
package com.dornero.valmerio.api.valmerio.models.borrowings;

public class ListAllBorrowingsWithOffsetRequest extends ListAllBorrowingsRequest {
}
