/*
 * A plain holder filled once by its constructor; ZipFunction fills it from three zipped responses.
 * Its public final fields are read directly, and nothing here checks for null.
 */
package data;

import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;

/**
 * The three responses the lending screen loads together: user status, KYC limits and the
 * borrowing's details.
 */
public final class CreateLendingData {
    public final GetUserStatusResponse userStatus;
    public final KycLimitsResponse kycLimits;
    public final BorrowingDetailsResponse borrowingDetails;

    public CreateLendingData(GetUserStatusResponse userStatus, KycLimitsResponse kycLimits, BorrowingDetailsResponse borrowingDetails) {
        this.userStatus = userStatus;
        this.kycLimits = kycLimits;
        this.borrowingDetails = borrowingDetails;
    }
}
