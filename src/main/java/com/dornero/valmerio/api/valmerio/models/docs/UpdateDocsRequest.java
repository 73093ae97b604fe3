/*
 * Write-only body for submitting identity and address documents, made of string slots in four
 * groups: primary documents, secondary documents, proof of address and a selfie. Each group mixes
 * type strings with document slots, including numbered variants and auxiliary or additional
 * entries. Every field has one setter and no getter, and a slot that is never set stays null, so a
 * caller fills only the slots that apply to its case.
 */
package com.dornero.valmerio.api.valmerio.models.docs;

public class UpdateDocsRequest {
    /**
     * Primary group: a type, two document slots, two additional documents that have their own
     * type, and one auxiliary slot.
     */
    private String primaryDocType;
    private String primaryDoc;
    private String primaryDoc2;
    private String additionalPrimaryDoc1;
    private String additionalPrimaryDoc2;
    private String additionalPrimaryDocType;
    private String primaryDocAux;
    /**
     * The secondary group mirrors the primary group field for field, with the same numbering and
     * the same additional and auxiliary slots.
     */
    private String secondaryDocType;
    private String secondaryDoc;
    private String secondaryDoc2;
    private String additionalSecondaryDoc1;
    private String additionalSecondaryDoc2;
    private String additionalSecondaryDocType;
    private String secondaryDocAux;
    /**
     * Proof of address has three type strings (proofOfAddressType, proofOfAddressDocType,
     * proofOfAddressDocAuxType), two auxiliary slots (proofOfAddressAux, proofOfAddressDocAux) and
     * three document slots that each have a 2 variant (proofOfAddress, proofOfAddressAuxDoc,
     * proofOfAddressDoc). Pairs such as proofOfAddressAux and proofOfAddressAuxDoc are easy to
     * confuse.
     */
    private String proofOfAddressType;
    private String proofOfAddressAux;
    private String proofOfAddressDocType;
    private String proofOfAddressDocAuxType;
    private String proofOfAddressDocAux;
    private String proofOfAddress;
    private String proofOfAddress2;
    private String proofOfAddressAuxDoc;
    private String proofOfAddressAuxDoc2;
    private String proofOfAddressDoc;
    private String proofOfAddressDoc2;
    /**
     * The selfie is a single slot, with no type and no numbered variant.
     */
    private String selfieDoc;

    /**
     * The setters only assign and none of them validates, so a type string and its document slots
     * can be set independently and left out of step.
     */
    public void setPrimaryDocType(String primaryDocType) {
        this.primaryDocType = primaryDocType;
    }

    public void setPrimaryDoc(String primaryDoc) {
        this.primaryDoc = primaryDoc;
    }

    public void setPrimaryDoc2(String primaryDoc2) {
        this.primaryDoc2 = primaryDoc2;
    }

    public void setAdditionalPrimaryDoc1(String additionalPrimaryDoc1) {
        this.additionalPrimaryDoc1 = additionalPrimaryDoc1;
    }

    public void setAdditionalPrimaryDoc2(String additionalPrimaryDoc2) {
        this.additionalPrimaryDoc2 = additionalPrimaryDoc2;
    }

    public void setAdditionalPrimaryDocType(String additionalPrimaryDocType) {
        this.additionalPrimaryDocType = additionalPrimaryDocType;
    }

    public void setPrimaryDocAux(String primaryDocAux) {
        this.primaryDocAux = primaryDocAux;
    }

    public void setSecondaryDocType(String secondaryDocType) {
        this.secondaryDocType = secondaryDocType;
    }

    public void setSecondaryDoc(String secondaryDoc) {
        this.secondaryDoc = secondaryDoc;
    }

    public void setSecondaryDoc2(String secondaryDoc2) {
        this.secondaryDoc2 = secondaryDoc2;
    }

    public void setAdditionalSecondaryDoc1(String additionalSecondaryDoc1) {
        this.additionalSecondaryDoc1 = additionalSecondaryDoc1;
    }

    public void setAdditionalSecondaryDoc2(String additionalSecondaryDoc2) {
        this.additionalSecondaryDoc2 = additionalSecondaryDoc2;
    }

    public void setAdditionalSecondaryDocType(String additionalSecondaryDocType) {
        this.additionalSecondaryDocType = additionalSecondaryDocType;
    }

    public void setSecondaryDocAux(String secondaryDocAux) {
        this.secondaryDocAux = secondaryDocAux;
    }

    /**
     * setProofOfAddressType and setProofOfAddressDocType write different fields; calling the wrong
     * one leaves the intended slot null.
     */
    public void setProofOfAddressType(String proofOfAddressType) {
        this.proofOfAddressType = proofOfAddressType;
    }

    public void setProofOfAddressAux(String proofOfAddressAux) {
        this.proofOfAddressAux = proofOfAddressAux;
    }

    public void setProofOfAddressDocType(String proofOfAddressDocType) {
        this.proofOfAddressDocType = proofOfAddressDocType;
    }

    public void setProofOfAddressDocAuxType(String proofOfAddressDocAuxType) {
        this.proofOfAddressDocAuxType = proofOfAddressDocAuxType;
    }

    public void setProofOfAddressDocAux(String proofOfAddressDocAux) {
        this.proofOfAddressDocAux = proofOfAddressDocAux;
    }

    public void setProofOfAddress(String proofOfAddress) {
        this.proofOfAddress = proofOfAddress;
    }

    public void setProofOfAddress2(String proofOfAddress2) {
        this.proofOfAddress2 = proofOfAddress2;
    }

    public void setProofOfAddressAuxDoc(String proofOfAddressAuxDoc) {
        this.proofOfAddressAuxDoc = proofOfAddressAuxDoc;
    }

    public void setProofOfAddressAuxDoc2(String proofOfAddressAuxDoc2) {
        this.proofOfAddressAuxDoc2 = proofOfAddressAuxDoc2;
    }

    public void setProofOfAddressDoc(String proofOfAddressDoc) {
        this.proofOfAddressDoc = proofOfAddressDoc;
    }

    public void setProofOfAddressDoc2(String proofOfAddressDoc2) {
        this.proofOfAddressDoc2 = proofOfAddressDoc2;
    }

    public void setSelfieDoc(String selfieDoc) {
        this.selfieDoc = selfieDoc;
    }
}
