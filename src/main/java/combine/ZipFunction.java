/*
 * Combiner for a three-way RxJava zip that packs the lending screen's three responses into one
 * CreateLendingData. The parameter order must match the order of the zipped sources.
 */
package combine;

import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;

import data.CreateLendingData;
import rx.functions.Func3;

/**
 * Joins user status, KYC limits and borrowing details, in that order, into one CreateLendingData.
 */
public final class ZipFunction implements Func3<GetUserStatusResponse, KycLimitsResponse, BorrowingDetailsResponse, CreateLendingData> {
    @Override
    public CreateLendingData call(GetUserStatusResponse userStatus, KycLimitsResponse kycLimits, BorrowingDetailsResponse borrowingDetails) {
        // No checks or copying here; each response is handed to the holder as it arrives.
        return new CreateLendingData(userStatus, kycLimits, borrowingDetails);
    }
}
