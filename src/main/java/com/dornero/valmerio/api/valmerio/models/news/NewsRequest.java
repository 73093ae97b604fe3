/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.dornero.valmerio.api.valmerio.models.news;

public class NewsRequest {
}
