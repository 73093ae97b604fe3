/*
 * Declares the client's contract with the backend: Retrofit builds each request from the method's
 * annotation path, serializes the @Body argument as the request body through the converter
 * registered on the Retrofit instance, and decodes the reply into the declared response type. The
 * interface holds no state, so the base URL, any headers and the converters all come from the
 * Retrofit builder that creates it. Because every method returns rx.Observable, that builder must
 * also register an RxJava 1 call adapter. With the usual adapter, a reply with a non-2xx status
 * reaches subscribers through onError, not as a response object, and each new subscription sends
 * the request again.
 */
package com.dornero.valmerio.api.valmerio;

import com.dornero.valmerio.api.valmerio.models.AbstractResponsePayload;
import com.dornero.valmerio.api.valmerio.models.BasicResponse;
import com.dornero.valmerio.api.valmerio.models.bank_info.BankInfoResponse;
import com.dornero.valmerio.api.valmerio.models.bank_info.CheckIfCardValid;
import com.dornero.valmerio.api.valmerio.models.bank_info.GeneratePdfResponse;
import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;
import com.dornero.valmerio.api.valmerio.models.bank_info.UpdateBankInfoRequest;
import com.dornero.valmerio.api.valmerio.models.bank_info.UpdateBankInfoResponse;
import com.dornero.valmerio.api.valmerio.models.bank_info.ValidateIbanRequest;
import com.dornero.valmerio.api.valmerio.models.bank_info.ValidateIbanResponse;
import com.dornero.valmerio.api.valmerio.models.bank_info.YousignLinkResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingLimits;
import com.dornero.valmerio.api.valmerio.models.borrowings.CreateBorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.CreateBorrowingResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsWithOffsetRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsWithOffsetResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.MyBorrowingsResponse;
import com.dornero.valmerio.api.valmerio.models.card.ActivateCardRequest;
import com.dornero.valmerio.api.valmerio.models.card.ActivateCardResponse;
import com.dornero.valmerio.api.valmerio.models.card.CardLimitsResponse;
import com.dornero.valmerio.api.valmerio.models.card.ChangeCardPinRequest;
import com.dornero.valmerio.api.valmerio.models.card.ChangeCardPinResponse;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardResponse;
import com.dornero.valmerio.api.valmerio.models.card.EditCardLimitsRequest;
import com.dornero.valmerio.api.valmerio.models.card.EditCardLimitsResponse;
import com.dornero.valmerio.api.valmerio.models.card.GetCardPinResponse;
import com.dornero.valmerio.api.valmerio.models.card.OrderPremiumValmerioPaymentRequest;
import com.dornero.valmerio.api.valmerio.models.card.OrderPremiumValmerioPaymentResponse;
import com.dornero.valmerio.api.valmerio.models.card.UpdateLimitsRequest;
import com.dornero.valmerio.api.valmerio.models.card.UpdateLimitsResponse;
import com.dornero.valmerio.api.valmerio.models.cash_topup.GetLinkForYesByBribeTorRequest;
import com.dornero.valmerio.api.valmerio.models.cash_topup.GetLinkForYesByBribeTorResponse;
import com.dornero.valmerio.api.valmerio.models.cash_topup.GetYesByCashOutletsRequest;
import com.dornero.valmerio.api.valmerio.models.cash_topup.GetYesByCashOutletsResponse;
import com.dornero.valmerio.api.valmerio.models.cgu.AcceptLastCGURequest;
import com.dornero.valmerio.api.valmerio.models.cgu.AcceptLastCGUResponse;
import com.dornero.valmerio.api.valmerio.models.chat.ChangeConversationStatusRequest;
import com.dornero.valmerio.api.valmerio.models.chat.ChangeConversationStatusResponse;
import com.dornero.valmerio.api.valmerio.models.chat.CreateChatMessageRequest;
import com.dornero.valmerio.api.valmerio.models.chat.CreateChatMessageResponse;
import com.dornero.valmerio.api.valmerio.models.chat.GetNotificationsListResponse;
import com.dornero.valmerio.api.valmerio.models.chat.GetUsersInfoRequest;
import com.dornero.valmerio.api.valmerio.models.chat.GetUsersInfoResponse;
import com.dornero.valmerio.api.valmerio.models.chat.ViewConversationRequest;
import com.dornero.valmerio.api.valmerio.models.chat.ViewConversationResponse;
import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.api.valmerio.models.docs.UpdateDocsRequest;
import com.dornero.valmerio.api.valmerio.models.docs.ValidateDocsResponse;
import com.dornero.valmerio.api.valmerio.models.global.RequestGlobalsResponse;
import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessLinkRequest;
import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessLinkResponse;
import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessStatusRequest;
import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessStatusResponse;
import com.dornero.valmerio.api.valmerio.models.lendings.CreateLendingRequest;
import com.dornero.valmerio.api.valmerio.models.lendings.CreateLendingResponse;
import com.dornero.valmerio.api.valmerio.models.lendings.Lending;
import com.dornero.valmerio.api.valmerio.models.lendings.MyLendingsResponse;
import com.dornero.valmerio.api.valmerio.models.login.ForgotPasswordRequest;
import com.dornero.valmerio.api.valmerio.models.login.ForgotPasswordResponse;
import com.dornero.valmerio.api.valmerio.models.login.LoginRequest;
import com.dornero.valmerio.api.valmerio.models.login.LoginResponse;
import com.dornero.valmerio.api.valmerio.models.login.VerifyTokenResponse;
import com.dornero.valmerio.api.valmerio.models.news.GetContestGameResponse;
import com.dornero.valmerio.api.valmerio.models.news.GetInfoPopupResponse;
import com.dornero.valmerio.api.valmerio.models.news.NewsRequest;
import com.dornero.valmerio.api.valmerio.models.news.NewsResponse;
import com.dornero.valmerio.api.valmerio.models.profile.ChangeEmailRequest;
import com.dornero.valmerio.api.valmerio.models.profile.ChangeEmailResponse;
import com.dornero.valmerio.api.valmerio.models.profile.ChangePasswordRequest;
import com.dornero.valmerio.api.valmerio.models.profile.ChangePasswordResponse;
import com.dornero.valmerio.api.valmerio.models.profile.ChangePhoneRequest;
import com.dornero.valmerio.api.valmerio.models.profile.ChangePhoneResponse;
import com.dornero.valmerio.api.valmerio.models.profile.CheckVerificationCodeResponse;
import com.dornero.valmerio.api.valmerio.models.profile.CheckVerificationCodeResquest;
import com.dornero.valmerio.api.valmerio.models.profile.GetLendingsAndBorrowingsResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetVerificationCodeRequest;
import com.dornero.valmerio.api.valmerio.models.profile.IsEmailVerifiedRequest;
import com.dornero.valmerio.api.valmerio.models.profile.IsEmailVerifiedResponse;
import com.dornero.valmerio.api.valmerio.models.profile.UpdatePhoneRequest;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import com.dornero.valmerio.api.valmerio.models.profile.VerifyPasswordRequest;
import com.dornero.valmerio.api.valmerio.models.profile.VerifyPasswordResponse;
import com.dornero.valmerio.api.valmerio.models.signup.AcceptTermsRequest;
import com.dornero.valmerio.api.valmerio.models.signup.AcceptTermsResponse;
import com.dornero.valmerio.api.valmerio.models.signup.CompleteProfileRequest;
import com.dornero.valmerio.api.valmerio.models.signup.CompleteProfileResponse;
import com.dornero.valmerio.api.valmerio.models.signup.ReSendVerificationMailRequest;
import com.dornero.valmerio.api.valmerio.models.signup.ReSendVerificationMailResponse;
import com.dornero.valmerio.api.valmerio.models.signup.SignUpRequest;
import com.dornero.valmerio.api.valmerio.models.signup.SignUpResponse;
import com.dornero.valmerio.api.valmerio.models.transactions.GetTransactionsRequest;
import com.dornero.valmerio.api.valmerio.models.transactions.GetTransactionsResponse;
import com.dornero.valmerio.api.valmerio.models.transactions.SignRequestRequest;
import com.dornero.valmerio.api.valmerio.models.transactions.SignRequestResponse;
import com.dornero.valmerio.api.valmerio.models.transactions.StoreTransactionRequest;
import com.dornero.valmerio.api.valmerio.models.transactions.StoreTransactionResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.AddRecipientRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.AddRecipientResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.CheckContactsRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.CheckContactsResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.CompleteTransferRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.CompleteTransferResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.CompleteTransferV2Request;
import com.dornero.valmerio.api.valmerio.models.transfers.DeleteRecipientsRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.RecipientListResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.SmsTransferRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.SmsTransferV2Request;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * This is a Retrofit service. Each method maps to one HTTP call, and the returned Observable is
 * the deferred request, so nothing is sent until it is subscribed. Relative paths resolve against
 * the base URL set when the Retrofit instance is built.
 */
public interface ValmerioApiService {

    /**
     * No parameter carries a token or identifier, so this request sends only what the Retrofit
     * client adds to every call.
     */
    @GET("luser/verifyToken")
    Observable<VerifyTokenResponse> verifyToken();

    /**
     * The caller's LoginRequest is serialized whole as the POST body, and the reply is decoded
     * into LoginResponse.
     */
    @POST("user/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    @POST("user/signup")
    Observable<SignUpResponse> signUp(@Body SignUpRequest request);

    @POST("user/resendVerificationMail")
    Observable<ReSendVerificationMailResponse> reSendVerificationMail(@Body ReSendVerificationMailRequest request);

    @POST("user/acceptTerms")
    Observable<AcceptTermsResponse> acceptTerms(@Body AcceptTermsRequest request);

    @POST("user/forgotPassword")
    Observable<ForgotPasswordResponse> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("user/isEmailVerified")
    Observable<IsEmailVerifiedResponse> isEmailVerified(@Body IsEmailVerifiedRequest request);

    @POST("user/completeProfile")
    Observable<CompleteProfileResponse> completeProfile(@Body CompleteProfileRequest request);

    @POST("user/validateIban")
    Observable<ValidateIbanResponse> validateIban(@Body ValidateIbanRequest request);

    /**
     * The leading slash makes this path root-relative, so Retrofit resolves it against the host of
     * the base URL and drops any path segment the base URL has. With a base URL whose path is
     * /api/, this call goes to /transfer/getBeneficiaryList on that host, while
     * transfer/getKycLimits goes to /api/transfer/getKycLimits.
     */
    @GET("/transfer/getBeneficiaryList")
    Observable<RecipientListResponse> getRecipientList();

    /**
     * Shares AddRecipientRequest and AddRecipientResponse with addRecipientV2, so the same request
     * object can be sent to either endpoint. Only the path differs, and both paths are
     * root-relative.
     */
    @POST("/transfer/addBeneficiary")
    Observable<AddRecipientResponse> addRecipient(@Body AddRecipientRequest request);

    @POST("/transfer/addBeneficiaryV2")
    Observable<AddRecipientResponse> addRecipientV2(@Body AddRecipientRequest request);

    @HTTP(method = "DELETE",
            path = "transfer/deleteBeneficiary",
            hasBody = true)
    Observable<RecipientListResponse> deleteBeneficiary(@Body DeleteRecipientsRequest request);

    /**
     * Both bank transfer versions take different request classes but decode into
     * CompleteTransferResponse, as smsTransfer and smsTransferV2 do further down, so code handling
     * the reply can serve all four calls.
     */
    @POST("/transfer/completeBankTransfer")
    Observable<CompleteTransferResponse> completeTransfer(@Body CompleteTransferRequest request);

    @POST("/transfer/completeBankTransferV2")
    Observable<CompleteTransferResponse> completeTransferV2(@Body CompleteTransferV2Request request);

    /**
     * This path has no leading slash and resolves under the base URL path. Among the transfer/
     * calls above, only deleteBeneficiary does the same.
     */
    @GET("transfer/getKycLimits")
    Observable<KycLimitsResponse> getKycLimits();

    //KYC
    @POST("luser/getKycLivenessLink")
    Observable<GetKycLivenessLinkResponse> getKycLivenessLink(@Body GetKycLivenessLinkRequest request);

    /**
     * Nothing is put in the URL, so whatever selects the liveness check to query must be carried
     * inside GetKycLivenessStatusRequest.
     */
    @POST("luser/getKycLivenessStatus")
    Observable<GetKycLivenessStatusResponse> getKycLivenessStatus(@Body GetKycLivenessStatusRequest request);

    @POST("luser/acceptLastCGU")
    Observable<AcceptLastCGUResponse> acceptLastCGU(@Body AcceptLastCGURequest request);


    //DOCS
    @POST("luser/updateDocs")
    Observable<GetDocsResponse> updateDocs(@Body UpdateDocsRequest request);

    /**
     * The reply to getDocs and the reply to the updateDocs call above are both decoded into
     * GetDocsResponse, so either one can refresh what the caller holds about the documents.
     */
    @GET("luser/getDocs")
    Observable<GetDocsResponse> getDocs();

    /**
     * A GET with no parameters, so the request carries no document data of its own.
     */
    @GET("luser/validateDocs")
    Observable<ValidateDocsResponse> validateDocs();

    //CARD
    @POST("card/activateCard")
    Observable<ActivateCardResponse> activateCard(@Body ActivateCardRequest request);

    @GET("bankInfo/getYousignLink")
    Observable<YousignLinkResponse> getYousignLink();

    //CASH TOPUP
    @POST("luser/getLinkForYesByBribeTor")
    Observable<GetLinkForYesByBribeTorResponse> getLinkForYesByCash(@Body GetLinkForYesByBribeTorRequest request);

    //TRANSACTION
    @POST("hipay/signRequest")
    Observable<SignRequestResponse> signRequest(@Body SignRequestRequest request);

    @POST("transaction/storeTransaction")
    Observable<StoreTransactionResponse> storeTransaction(@Body StoreTransactionRequest request);

    /**
     * storeTransaction and getTransactions both POST a body, so the criteria for the listing go in
     * GetTransactionsRequest rather than in URL query parameters.
     */
    @POST("transaction/getTransactions")
    Observable<GetTransactionsResponse> getTransactions(@Body GetTransactionsRequest request);


    //globals
    @GET("global/requestGlobals")
    Observable<RequestGlobalsResponse> getRequestGlobals();

    /**
     * Uses POST, so the NewsRequest fields are sent in the body, not as query parameters.
     */
    @POST("news/getNews")
    Observable<NewsResponse> getNews(@Body NewsRequest request);

    //RIB
    @GET("bankInfo/getRibValmerio")
    Observable<RibValmerioResponse> getRibValmerio();

    //BI MEDIA
    @POST("bimediauser/checkIfCardValid")
    Observable<ActivateCardResponse> checkIfCardValid(@Body CheckIfCardValid request);

    //USER EDIT
    @GET("luser/getInfo")
    Observable<GetUserInfoResponse> getUserInfo();

    @POST("luser/changePassword")
    Observable<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest request);

    @POST("luser/changeEmail")
    Observable<ChangeEmailResponse> changeEmail(@Body ChangeEmailRequest request);

    @POST("luser/changePhone")
    Observable<ChangePhoneResponse> changePhone(@Body ChangePhoneRequest request);

    /**
     * This call and updatePhone are the only PUT requests here, and Retrofit sends the
     * UpdateUserRequest as the PUT body.
     */
    @PUT("luser/update")
    Observable<UpdateUserResponse> updateUser(@Body UpdateUserRequest request);

    @POST("luser/verifyPassword")
    Observable<VerifyPasswordResponse> verifyPassword(@Body VerifyPasswordRequest request);

    @GET("luser/getUserStatus")
    Observable<GetUserStatusResponse> getUserStatus();

    //lendings

    @POST("lending/createLending")
    Observable<CreateLendingResponse> createLending(@Body CreateLendingRequest request);

    /**
     * Returns the list wrapper. The details of one lending come from getLendingDetails, which
     * decodes straight into a Lending rather than into a response wrapper.
     */
    @GET("lending/getMyLendingsList")
    Observable<MyLendingsResponse> getMyLendings();

    /**
     * The lendingId argument replaces {lendingId} in the path, and Retrofit URL-encodes it as a
     * path segment. A null argument makes Retrofit throw IllegalArgumentException when the call is
     * built, before anything is sent.
     */
    @GET("lending/getLendingDetails/{lendingId}")
    Observable<Lending> getLendingDetails(@Path("lendingId") String lendingId);

    //borrowings

    @POST("borrowing/createRequest")
    Observable<CreateBorrowingResponse> createBorrowingRequest(@Body CreateBorrowingRequest request);
    @POST("borrowing/getMyBorrowingsList")
    Observable<MyBorrowingsResponse> getMyBorrowingRequests();
    /**
     * This method and getBorrowingRequests post to the same borrowing/getRequests path. The only
     * difference is which request class is serialized and which class the reply is decoded into,
     * so both shapes share one server endpoint.
     */
    @POST("borrowing/getRequests")
    Observable<ListAllBorrowingsWithOffsetResponse> getBorrowingRequestsWithOffset(@Body ListAllBorrowingsWithOffsetRequest request);
    @POST("borrowing/getRequests")
    Observable<ListAllBorrowingsResponse> getBorrowingRequests(@Body ListAllBorrowingsRequest request);
    @GET("borrowing/getRequestsDetails/{borrowingId}")
    Observable<BorrowingDetailsResponse> getBorrowingDetails(@Path("borrowingId") String lendingId);
    /**
     * Like getLendingDetails, this decodes straight into a model class without a response wrapper.
     */
    @GET("borrowing/getLimits")
    Observable<BorrowingLimits> getBorrowingLimits();

    //bank

    @GET("bankInfo/generateMandatePdf")
    Observable<GeneratePdfResponse> generateMandatePdf();
    /**
     * getBankInfo reads bank details and updateBankInfo writes them, each with its own response
     * class. generateMandatePdf above takes no input, so nothing the caller passes shapes the
     * document it returns.
     */
    @GET("bankInfo/getBankInfo")
    Observable<BankInfoResponse> getBankInfo();
    @POST("bankInfo/updateBankInfo")
    Observable<UpdateBankInfoResponse> updateBankInfo(@Body UpdateBankInfoRequest request);

    /**
     * Root-relative because of the leading slash, as is getVerificationCode below. Every other
     * luser/ path here is appended to the base URL path instead, so the two resolve differently
     * whenever the base URL has a path segment.
     */
    @POST("/luser/checkVerificationCode")
    Observable<CheckVerificationCodeResponse> checkVerificationCode(@Body CheckVerificationCodeResquest request);

    //contact sms
    @POST("smstransfer/checkContacts")
    Observable<CheckContactsResponse> checkContacts(@Body CheckContactsRequest request);

    /**
     * smsTransfer and smsTransferV2 are root-relative, while checkContacts above resolves under
     * the base URL path.
     */
    @POST("/smstransfer/doTransfer")
    Observable<CompleteTransferResponse> smsTransfer(@Body SmsTransferRequest request);

    @POST("/smstransfer/doTransferV2")
    Observable<CompleteTransferResponse> smsTransferV2(@Body SmsTransferV2Request request);

    @GET("card/getCardLimits")
    Observable<CardLimitsResponse> getCardLimits();
    @GET("card/getCardPin")
    Observable<GetCardPinResponse> getCardPin();

    //notifications
    @GET("notifications/getNotificationsList")
    Observable<GetNotificationsListResponse> getNotificationsList();

    //verif phone
    @POST("/luser/getVerificationCode")
    Observable<AbstractResponsePayload> getVerificationCode(@Body GetVerificationCodeRequest request);


    //update/ set  profil
    @PUT("luser/updatePhone")
    Observable<AbstractResponsePayload> updatePhone(@Body UpdatePhoneRequest request);


    @GET("luser/getLendingsAndBorrowings")
    Observable<GetLendingsAndBorrowingsResponse> getLendingsAndBorrowings();

    //other fonct

    @GET("news/getContestGame")
    Observable<GetContestGameResponse> getContestGame();

    /**
     * Takes no body, so Retrofit posts an empty one. The reply type is BasicResponse, the same one
     * returned by validateContestParticipation, setInfoPopupRead and the lock and unlock calls,
     * which are also body-less POSTs.
     */
    @POST("card/cardRenewReceived")
    Observable<BasicResponse> renewCardReceived();

    /**
     * It shares OrderPremiumValmerioPaymentRequest and its response with orderCardValmerioPayment
     * below.
     */
    @POST("card/orderPremiumValmerioPayment")
    Observable<OrderPremiumValmerioPaymentResponse> orderPremiumValmerioPaymentRequest(@Body OrderPremiumValmerioPaymentRequest request);

    @POST("news/validateContestParticipation")
    Observable<BasicResponse> validateContestParticipation();

    /**
     * Has its own request and response classes, separate from the order payment calls on either
     * side of it.
     */
    @POST("card/confirmCardOrder")
    Observable<ConfirmCardResponse> confirmCardOrder(@Body ConfirmCardRequest request);

    @POST("card/orderCardValmerioPayment")
    Observable<OrderPremiumValmerioPaymentResponse> orderCardValmerioPaymentRequest(@Body OrderPremiumValmerioPaymentRequest request);


    //yes by cash

    @POST("luser/getYesByCashOutlets")
    Observable<GetYesByCashOutletsResponse> getYesByCashOutlets(@Body GetYesByCashOutletsRequest request);

    //card
    @POST("card/unlockCard")
    Observable<BasicResponse> unblockCard();
    /**
     * blockCard posts to card/lockCard and unblockCard to card/unlockCard. Because the Java names
     * differ from the paths, trace server behaviour by the path string.
     */
    @POST("card/lockCard")
    Observable<BasicResponse> blockCard();
    @POST("card/changeCardPin")
    Observable<ChangeCardPinResponse> changeCardPin(@Body ChangeCardPinRequest request);
    /**
     * The EditCardLimitsRequest object is the whole POST body, and the reply is decoded into
     * EditCardLimitsResponse.
     */
    @POST("card/editCardLimits")
    Observable<EditCardLimitsResponse> editCardLimits(@Body EditCardLimitsRequest request);



    Observable<UpdateLimitsResponse>updateLimits(@Body UpdateLimitsRequest request);

    //infoBox news
    @GET("news/getInfoPopupData")
    Observable<GetInfoPopupResponse> getInfoPopupData();

    @POST("news/setInfoPopupRead")
    Observable<BasicResponse> setInfoPopupRead();

    //tchat
    @POST("chat/getUsersInfo")
    Observable<GetUsersInfoResponse> getUsersInfo(@Body GetUsersInfoRequest request);

    /**
     * Each chat call is a POST with a body, including viewConversation, so every parameter these
     * calls take travels in its request object rather than in the URL.
     */
    @POST("chat/viewConversation")
    Observable<ViewConversationResponse> viewConversation(@Body ViewConversationRequest request);

    @POST("chat/changeConversationStatus")
    Observable<ChangeConversationStatusResponse> changeConversationStatus(@Body ChangeConversationStatusRequest request);

    @POST("chat/createChatMessage")
    Observable<CreateChatMessageResponse> createChatMessage(@Body CreateChatMessageRequest request);

}
