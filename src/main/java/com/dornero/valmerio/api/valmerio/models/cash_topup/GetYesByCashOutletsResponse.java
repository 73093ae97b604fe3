package com.dornero.valmerio.api.valmerio.models.cash_topup;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetYesByCashOutletsResponse extends AbstractResponse {
}
