/*
 * Holds one support document being gathered: its kind, and its front, back, auxiliary and extra
 * images, each kept as a URL or a content string, plus a validity state and an upload flag. The
 * nested Type enum gives each document kind a numeric code, a page count, an orientation flag, a
 * display-name resource and six prompt resources for taking and confirming photos. A static map,
 * built once when the class loads, turns numeric codes back into Type values through typeForCode.
 * Callers set the public fields directly. The has* methods report which sides are filled, reset
 * clears everything except the type and the front side, and toString reports whether a front or
 * back URL still points to content that has not been uploaded.
 */
package com.dornero.valmerio.kyc.model;

import android.text.TextUtils;

import com.dornero.valmerio.R;

import java.util.HashMap;

public final class SupportDocument {

    /**
     * Maps each Type code, as a boxed Integer, to its Type. Several types share a code, and each
     * later put replaces the earlier one. So code 17 ends up mapped to PASSPORT_UE rather than
     * VISA, code 12 to PROPERTY_TAX rather than SIGNED_STATEMENT or the invoice types, and code
     * 121 to PROOF_OF_ADDRESS_WITH_LETTER.
     */
    public static final HashMap typesByCode;

    static {
        typesByCode = new HashMap<>();
        // values() returns the constants in declaration order, and that order decides which type
        // keeps a shared code in the map.
        for (Type type : Type.values()) {
            typesByCode.put(type.getCode(), type);
        }
    }

    /**
     * The int code is autoboxed to an Integer so it matches the keys put by the static block. A
     * code that no Type declares returns null: typeForCode(5) is null, while typeForCode(9) gives
     * ID_CARD. A shared code returns only the last type declared with it.
     */
    public static Type typeForCode(int code) {
        // The cast is needed because the map is declared without type parameters, so get returns
        // Object.
        return (Type) typesByCode.get(code);
    }

    /**
     * Extra front and back images. Each can be held as a URL or as content, and either form is
     * enough for hasExtraFront or hasExtraBack to return true.
     */
    public String extraFrontUrl;
    public String extraBackUrl;
    public String extraFrontContent;
    public String extraBackContent;
    /**
     * Auxiliary front and back pair, checked by hasFrontAuxiliary and hasAuxiliaryBack in the same
     * URL-or-content way.
     */
    public String frontAuxiliaryUrl;
    public String auxiliaryBackUrl;
    public String frontAuxiliaryContent;
    public String auxiliaryBackContent;
    /**
     * The extra auxiliary image is held only as a URL; there is no matching content field.
     */
    public String extraAuxiliaryUrl;
    /**
     * The document kind given to the constructor. reset does not touch it, so it survives across
     * resets.
     */
    public Type type;
    /**
     * Written through setSelectedType, which also clears previousType. reset sets it back to null.
     */
    public Type selectedType;
    /**
     * Main front and back images. reset clears backUrl and backContent but keeps frontUrl and
     * frontContent.
     */
    public String frontUrl;
    public String backUrl;
    public String frontContent;
    public String backContent;
    /**
     * In the shown code it is only ever cleared, by reset and by setSelectedType.
     */
    public Type previousType;
    /**
     * Starts at 0 and reset returns it to 0. toString prints it under the label valid.
     */
    public int validState = 0;
    /**
     * Has three states. Null means not yet set, and getUploadStatus reports that as false.
     */
    public Boolean uploadStatus;

    /**
     * Leaves type null, so toString prints type=null until a caller assigns it.
     */
    public SupportDocument() {
    }

    /**
     * Sets only type. Every image field starts null, so each has* method returns false until a
     * caller fills a side.
     */
    public SupportDocument(Type type) {
        this.type = type;
    }

    /**
     * Clears the back, auxiliary and extra images, validState and both type selections, then
     * stores status as the new upload flag. type, frontUrl and frontContent are kept, so hasFront
     * can still return true after a reset. Passing null leaves the flag unset, which
     * getUploadStatus reports as false.
     */
    public void reset(Boolean status) {
        this.extraFrontContent = null;
        this.extraFrontUrl = null;
        this.extraBackContent = null;
        this.extraBackUrl = null;
        this.frontAuxiliaryContent = null;
        this.frontAuxiliaryUrl = null;
        this.auxiliaryBackContent = null;
        this.auxiliaryBackUrl = null;
        this.backUrl = null;
        this.backContent = null;
        this.validState = 0;
        this.extraAuxiliaryUrl = null;
        this.selectedType = null;
        this.previousType = null;
        this.uploadStatus = status;
    }

    /**
     * Any previousType is dropped whenever a selection is made, even when the same type is
     * selected again.
     */
    public void setSelectedType(Type selectedType) {
        this.selectedType = selectedType;
        this.previousType = null;
    }

    /**
     * Unboxing a null Boolean would throw, so null is turned into false first. The result is
     * therefore never null, and only an explicit true from reset or a direct assignment makes it
     * true.
     */
    public Boolean getUploadStatus() {
        if (this.uploadStatus == null) {
            return false;
        }

        return this.uploadStatus;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string. A side therefore counts as
     * present when either its URL or its content is non-empty, and a string made only of spaces
     * still counts as present.
     */
    public boolean hasBack() {
        return (!TextUtils.isEmpty(this.backUrl) || !TextUtils.isEmpty(this.backContent));
    }

    /**
     * Present when auxiliaryBackUrl or auxiliaryBackContent is non-empty; reset clears both.
     */
    public boolean hasAuxiliaryBack() {
        return (!TextUtils.isEmpty(this.auxiliaryBackUrl) || !TextUtils.isEmpty(this.auxiliaryBackContent));
    }

    /**
     * Present when frontAuxiliaryUrl or frontAuxiliaryContent is non-empty.
     */
    public boolean hasFrontAuxiliary() {
        return (!TextUtils.isEmpty(this.frontAuxiliaryUrl) || !TextUtils.isEmpty(this.frontAuxiliaryContent));
    }

    /**
     * Present when frontUrl or frontContent is non-empty. reset does not clear these fields, so
     * this check is unaffected by reset.
     */
    public boolean hasFront() {
        return (!TextUtils.isEmpty(this.frontUrl) || !TextUtils.isEmpty(this.frontContent));
    }

    /**
     * Present when extraBackUrl or extraBackContent is non-empty.
     */
    public boolean hasExtraBack() {
        return (!TextUtils.isEmpty(this.extraBackUrl) || !TextUtils.isEmpty(this.extraBackContent));
    }

    /**
     * Present when extraFrontUrl or extraFrontContent is non-empty.
     */
    public boolean hasExtraFront() {
        return (!TextUtils.isEmpty(this.extraFrontUrl) || !TextUtils.isEmpty(this.extraFrontContent));
    }

    public boolean hasExtraAuxiliary() {
        return (!TextUtils.isEmpty(this.extraAuxiliaryUrl) || !TextUtils.isEmpty(null));
    }

    /**
     * Builds a one-line summary of the type, the front, back and front-auxiliary fields, and
     * validState. The extra images, auxiliaryBack and uploadStatus are not printed. The closing
     * hasNewUploadableContent value is worked out from frontUrl and backUrl alone; the content
     * fields play no part in it.
     */
    public String toString() {
        boolean documentsUploaded = false;
        StringBuilder sb = new StringBuilder("SupportDocument{type=");
        sb.append(this.type).append(", frontUrl='").append(this.frontUrl)
                .append("', backUrl='").append(this.backUrl)
                .append("', frontAuxiliaryUrl='").append(this.frontAuxiliaryUrl)
                .append("', frontContent='").append(this.frontContent)
                .append("', backContent='").append(this.backContent)
                .append("', frontAuxiliaryContent='").append(this.frontAuxiliaryContent)
                .append("', valid=").append(this.validState)
                .append(", documentsUploaded=").append(documentsUploaded)
                .append(", hasNewUploadableContent=");

        // A front or back URL that is not an http address points to content not yet uploaded
        boolean hasNewUploadableContent;
        // Worked cases: frontUrl null and backUrl "b.jpg" falls through to true. Both URLs null,
        // or both starting with "http", gives false. A URL starting with "https" also starts with
        // "http", so it counts as already uploaded.
        if (this.frontUrl == null || this.frontUrl.startsWith("http")) {
            String backUrl = this.backUrl;
            // Reached only when the front URL is absent or http-prefixed. The back URL then
            // decides the result.
            if (backUrl == null || backUrl.startsWith("http")) {
                hasNewUploadableContent = false;
                // Returns early, so the true assignment below is never reached when neither URL
                // needs uploading.
                return sb.append(hasNewUploadableContent).append('}').toString();
            }
        }

        // Reached when either URL is non-null and does not start with "http". For example,
        // frontUrl "a.jpg" gives true whatever backUrl holds.
        hasNewUploadableContent = true;
        return sb.append(hasNewUploadableContent).append('}').toString();
    }

    /**
     * Each constant fixes a code, a display-name resource, a page count, an orientation flag and
     * six prompt resources. Codes are not unique; see typesByCode. TURNOVER_STATEMENT,
     * MOBILE_INVOICE, CV, the bank, company and proof-of-address kinds, and several others reuse
     * the id_card prompt strings, so editing those strings changes their prompts too.
     */
    public enum Type {
        SELFIE(1, R.string.doc_selfie, 1, false, R.string.kyc_support_document_take_photo_selfie,
                R.string.kyc_support_document_take_photo_to_your_host_selfie, R.string.kyc_support_document_confirm_photo_recto_selfie, R.string.kyc_support_document_confirm_photo_verso_selfie,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_selfie, R.string.kyc_support_document_confirm_photo_to_your_host_verso_selfie),
        /**
         * Uses the ten-argument constructor, so its page count of 2 is stated explicitly rather
         * than defaulted.
         */
        ID_CARD(9, R.string.id_card, 2, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        /**
         * VISA and PASSPORT_UE both use code 17, so a lookup of 17 gives PASSPORT_UE.
         */
        VISA(17, R.string.visa, true, R.string.kyc_support_document_take_photo_visa,
                R.string.kyc_support_document_take_photo_to_your_host_visa, R.string.kyc_support_document_confirm_photo_recto_visa, R.string.kyc_support_document_confirm_photo_verso_visa,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_visa, R.string.kyc_support_document_confirm_photo_to_your_host_verso_visa),
        PASSPORT_UE(17, R.string.passport_ue, true, R.string.kyc_support_document_take_photo_passport_ue,
                R.string.kyc_support_document_take_photo_to_your_host_passport_ue, R.string.kyc_support_document_confirm_photo_recto_passport_ue, R.string.kyc_support_document_confirm_photo_verso_passport_ue,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_passport_ue, R.string.kyc_support_document_confirm_photo_to_your_host_verso_passport_ue),
        /**
         * The only kind with three pages.
         */
        PASSPORT_EXCEPT_UE(171, R.string.passport_except_ue, 3, true, R.string.kyc_support_document_take_photo_passport_except_ue,
                R.string.kyc_support_document_take_photo_to_your_host_passport_except_ue, R.string.kyc_support_document_confirm_photo_recto_passport_except_ue, R.string.kyc_support_document_confirm_photo_verso_passport_except_ue,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_passport_except_ue, R.string.kyc_support_document_confirm_photo_to_your_host_verso_passport_except_ue),
        RESIDENCE_PERMIT(15, R.string.residence_permit, 2, true, R.string.kyc_support_document_take_photo_residence_permit,
                R.string.kyc_support_document_take_photo_to_your_host_residence_permit, R.string.kyc_support_document_confirm_photo_recto_residence_permit, R.string.kyc_support_document_confirm_photo_verso_residence_permit,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_residence_permit, R.string.kyc_support_document_confirm_photo_to_your_host_verso_residence_permit),
        DRIVERS_LICENSE(16, R.string.drivers_license, 2, true, R.string.kyc_support_document_take_photo_drivers_license,
                R.string.kyc_support_document_take_photo_to_your_host_drivers_license, R.string.kyc_support_document_confirm_photo_recto_drivers_license, R.string.kyc_support_document_confirm_photo_verso_drivers_license,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_drivers_license, R.string.kyc_support_document_confirm_photo_to_your_host_verso_drivers_license),
        OFFICIAL_TAX_STATEMENT(20, R.string.income_tax_statement, false, R.string.kyc_support_document_take_photo_official_tax_statement,
                R.string.kyc_support_document_take_photo_to_your_host_official_tax_statement, R.string.kyc_support_document_confirm_photo_recto_official_tax_statement, R.string.kyc_support_document_confirm_photo_verso_official_tax_statement,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_official_tax_statement, R.string.kyc_support_document_confirm_photo_to_your_host_verso_official_tax_statement),
        TURNOVER_STATEMENT(8, R.string.revenue_statement, false, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        /**
         * Its explicit page count of 1 equals the default the nine-argument constructor would
         * give.
         */
        SIGNED_STATEMENT(12, R.string.signed_statement, 1, false, R.string.kyc_support_document_take_photo_signed_statement,
                R.string.kyc_support_document_take_photo_to_your_host_signed_statement, R.string.kyc_support_document_confirm_photo_recto_signed_statement, R.string.kyc_support_document_confirm_photo_verso_signed_statement,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_signed_statement, R.string.kyc_support_document_confirm_photo_to_your_host_verso_signed_statement),
        MOBILE_INVOICE(13, R.string.mobile_invoice, false, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        OTHER_THAN_MOBILE_INVOICE(14, R.string.other_than_mobile_invoice, false, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        CV(6, R.string.cv, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        BANK_STATEMENT(22, R.string.bank_statement, false, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        BANK_IDENTITY_STATEMENT(11, R.string.bank_identity_statement, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        COMPANY_REGISTRATION(4, R.string.company_registration, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        COMPANY_REGISTRATION_OFFICIAL_PAPER(19, R.string.company_registration_official_paper, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        PAY_SLIP(21, R.string.pay_slip, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        PROXY_GRANTING_EMPLOYEE(18, R.string.proxy_granting_employee, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        BUSINESS_LEGAL_STATUS(23, R.string.business_legal_status, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        CRIMINAL_RECORD(2, R.string.criminal_record, true, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        /**
         * Uses code 901 with a two-page layout.
         */
        VITAL_CARD(901, R.string.vital_card, 2, true, R.string.kyc_support_document_take_photo_vital_card,
                R.string.kyc_support_document_take_photo_to_your_host_vital_card, R.string.kyc_support_document_confirm_photo_recto_vital_card, R.string.kyc_support_document_confirm_photo_verso_vital_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_vital_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_vital_card),
        /**
         * The first of five later kinds that reuse code 12, after SIGNED_STATEMENT.
         */
        ENERGY_INVOICE(12, R.string.energy_invoice, false, R.string.kyc_support_document_take_photo_energy_invoice,
                R.string.kyc_support_document_take_photo_to_your_host_energy_invoice, R.string.kyc_support_document_confirm_photo_recto_energy_invoice, R.string.kyc_support_document_confirm_photo_verso_energy_invoice,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_energy_invoice, R.string.kyc_support_document_confirm_photo_to_your_host_verso_energy_invoice),
        TELECOM_INVOICE(12, R.string.telecom_invoice, false, R.string.kyc_support_document_take_photo_telecom_invoice,
                R.string.kyc_support_document_take_photo_to_your_host_telecom_invoice, R.string.kyc_support_document_confirm_photo_recto_telecom_invoice, R.string.kyc_support_document_confirm_photo_verso_telecom_invoice,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_telecom_invoice, R.string.kyc_support_document_confirm_photo_to_your_host_verso_telecom_invoice),
        RENT_RECEIPT(12, R.string.rent_receipt, false, R.string.kyc_support_document_take_photo_rent_receipt,
                R.string.kyc_support_document_take_photo_to_your_host_rent_receipt, R.string.kyc_support_document_confirm_photo_recto_rent_receipt, R.string.kyc_support_document_confirm_photo_verso_rent_receipt,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_rent_receipt, R.string.kyc_support_document_confirm_photo_to_your_host_verso_rent_receipt),
        HOUSING_TAX(12, R.string.last_housing_tax, false, R.string.kyc_support_document_take_photo_housing_tax,
                R.string.kyc_support_document_take_photo_to_your_host_housing_tax, R.string.kyc_support_document_confirm_photo_recto_housing_tax, R.string.kyc_support_document_confirm_photo_verso_housing_tax,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_housing_tax, R.string.kyc_support_document_confirm_photo_to_your_host_verso_housing_tax),
        PROPERTY_TAX(12, R.string.last_property_tax, false, R.string.kyc_support_document_take_photo_property_tax,
                R.string.kyc_support_document_take_photo_to_your_host_property_tax, R.string.kyc_support_document_confirm_photo_recto_property_tax, R.string.kyc_support_document_confirm_photo_verso_property_tax,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_property_tax, R.string.kyc_support_document_confirm_photo_to_your_host_verso_property_tax),
        /**
         * Shares code 121 with the next constant, and differs from it only in the display-name
         * resource.
         */
        PROOF_OF_ADDRESS(121, R.string.address_proof_in_your_name, 1, false, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card),
        PROOF_OF_ADDRESS_WITH_LETTER(121, R.string.address_proof_in_others_name, 1, false, R.string.kyc_support_document_take_photo_id_card,
                R.string.kyc_support_document_take_photo_to_your_host_id_card, R.string.kyc_support_document_confirm_photo_recto_id_card, R.string.kyc_support_document_confirm_photo_verso_id_card,
                R.string.kyc_support_document_confirm_photo_to_your_host_recto_id_card, R.string.kyc_support_document_confirm_photo_to_your_host_verso_id_card);
        /**
         * The value used as the key in typesByCode and returned by getCode.
         */
        private int code;
        private int stringResId;
        /**
         * 1 unless set explicitly. It is 2 for ID_CARD, RESIDENCE_PERMIT, DRIVERS_LICENSE and
         * VITAL_CARD, and 3 for PASSPORT_EXCEPT_UE.
         */
        private int pages;
        private boolean isLandscape;
        /**
         * The six prompt resources: take photo and its to-your-host variant, then confirm recto
         * and confirm verso, each also in a to-your-host variant.
         */
        private int stringTakePhotoResId;
        private int stringTakePhotoToYourHostResId;
        private int stringConfirmPhotoRectoResId;
        private int stringConfirmPhotoVersoResId;
        private int stringConfirmPhotoRectoToYourHostResId;
        private int stringConfirmPhotoVersoToYourHostResId;

        /**
         * Stores each argument unchanged and checks nothing, so a repeated code or any page count
         * is accepted as given.
         */
        private Type(int code, int stringResId, int pages, boolean isLandscape, int stringTakePhotoResId,
                     int stringTakePhotoToYourHostResId, int stringConfirmPhotoRectoResId, int stringConfirmPhotoVersoResId,
                     int stringConfirmPhotoRectoToYourHostResId, int stringConfirmPhotoVersoToYourHostResId) {

            this.code = code;
            this.stringResId = stringResId;
            this.pages = pages;
            this.isLandscape = isLandscape;
            this.stringTakePhotoResId = stringTakePhotoResId;
            this.stringTakePhotoToYourHostResId = stringTakePhotoToYourHostResId;
            this.stringConfirmPhotoRectoResId = stringConfirmPhotoRectoResId;
            this.stringConfirmPhotoVersoResId = stringConfirmPhotoVersoResId;
            this.stringConfirmPhotoRectoToYourHostResId = stringConfirmPhotoRectoToYourHostResId;
            this.stringConfirmPhotoVersoToYourHostResId = stringConfirmPhotoVersoToYourHostResId;
        }

        /**
         * Delegates with pages fixed at 1. For example, VISA and OFFICIAL_TAX_STATEMENT report
         * getPages() == 1.
         */
        private Type(int code, int stringResId, boolean isLandscape, int stringTakePhotoResId, int stringTakePhotoToYourHostResId, int stringConfirmPhotoRectoResId, int stringConfirmPhotoVersoResId, int stringConfirmPhotoRectoToYourHostResId, int stringConfirmPhotoVersoToYourHostResId) {
            this(code, stringResId, 1, isLandscape, stringTakePhotoResId, stringTakePhotoToYourHostResId, stringConfirmPhotoRectoResId, stringConfirmPhotoVersoResId, stringConfirmPhotoRectoToYourHostResId, stringConfirmPhotoVersoToYourHostResId);
        }

        /**
         * The static block reads this value to build typesByCode, so changing a constant's code
         * changes what typeForCode returns for it.
         */
        public int getCode() {
            return this.code;
        }

        public boolean isLandscape() {
            return this.isLandscape;
        }

        /**
         * Either the explicit count or the default of 1, and never below 1 for the declared
         * constants.
         */
        public int getPages() {
            return this.pages;
        }

        /**
         * The recto and verso getters each come in a plain and a to-your-host form, drawn from
         * separate resources, so a caller must choose both the side and the variant.
         */
        public int getConfirmRectoResId() {
            return this.stringConfirmPhotoRectoResId;
        }

        public int getConfirmRectoToYourHostResId() {
            return this.stringConfirmPhotoRectoToYourHostResId;
        }

        public int getConfirmVersoResId() {
            return this.stringConfirmPhotoVersoResId;
        }

        public int getConfirmVersoToYourHostResId() {
            return this.stringConfirmPhotoVersoToYourHostResId;
        }

        /**
         * Display-name resource for the document kind. Unlike the prompt resources, no two
         * constants share one.
         */
        public int getStringResId() {
            return this.stringResId;
        }

        public int getTakePhotoResId() {
            return this.stringTakePhotoResId;
        }

        public int getTakePhotoToYourHostResId() {
            return this.stringTakePhotoToYourHostResId;
        }
    }
}
