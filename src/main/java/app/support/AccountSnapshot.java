/*
 * Immutable holder for three API responses: user status, KYC limits and borrowing details. The
 * constructor only assigns the three final fields, which are declared non-null and never
 * reassigned.
 */
package app.support;

import androidx.annotation.NonNull;

import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;

public final class AccountSnapshot
{
    @NonNull
    public final BorrowingDetailsResponse borrowingDetails;

    @NonNull
    public final KycLimitsResponse kycLimits;

    /**
     * Arguments come in the order status, limits, borrowing details, which differs from the order
     * the fields are declared.
     */
    public AccountSnapshot(@NonNull GetUserStatusResponse userStatus, @NonNull KycLimitsResponse kycLimits, @NonNull BorrowingDetailsResponse borrowingDetails)
    {
        this.userStatus = userStatus;
        this.kycLimits = kycLimits;
        this.borrowingDetails = borrowingDetails;
    }

    @NonNull
    public final GetUserStatusResponse userStatus;
}
