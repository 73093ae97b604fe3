/*
 * Response with no fields of its own, carrying only the inherited success flag and message.
 */
package com.dornero.valmerio.api.valmerio.models;

public class BasicResponse extends AbstractResponse {
}
