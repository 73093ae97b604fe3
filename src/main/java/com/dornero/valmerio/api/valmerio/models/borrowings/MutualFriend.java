/*
 * Model class with no fields or behavior of its own.
 */
package com.dornero.valmerio.api.valmerio.models.borrowings;

public class MutualFriend {
}
