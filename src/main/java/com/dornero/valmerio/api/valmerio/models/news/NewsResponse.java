/*
 * Adds no members beyond those it inherits from AbstractResponse.
 */
package com.dornero.valmerio.api.valmerio.models.news;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class NewsResponse extends AbstractResponse {
}
