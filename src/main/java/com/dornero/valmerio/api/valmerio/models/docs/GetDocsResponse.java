/*
 * Read-only response with four SupportDocument slots: two primary documents, one address document
 * and a selfie. Any slot may be null, since nothing here sets them. The address slot is named
 * supportDocumentAddress2 and has no counterpart ending in 1, so keep that exact name when you map
 * or extend it.
 */
package com.dornero.valmerio.api.valmerio.models.docs;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.kyc.model.SupportDocument;

public class GetDocsResponse extends AbstractResponse {
    private SupportDocument supportDocumentPrimary1;
    private SupportDocument supportDocumentPrimary2;
    private SupportDocument supportDocumentAddress2;
    private SupportDocument supportDocumentSelfie;

    public SupportDocument getSupportDocumentPrimary1() {
        return supportDocumentPrimary1;
    }

    public SupportDocument getSupportDocumentPrimary2() {
        return supportDocumentPrimary2;
    }

    public SupportDocument getSupportDocumentAddress2() {
        return supportDocumentAddress2;
    }

    public SupportDocument getSupportDocumentSelfie() {
        return supportDocumentSelfie;
    }
}
