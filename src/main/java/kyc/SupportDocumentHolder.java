/*
 * Builds and updates one document row of a verification screen from an inflated layout, driven by
 * an integer kind and the SupportDocument assigned to it. setType picks the main document type and
 * clears any subtypes. isSatisfied decides whether every page required by the main, selected and
 * previous types is present. render sets the row's texts, visible groups and checkbox icons from
 * that state, using isTypeValid for the page checks. The four group views carry this holder as
 * their tag, so a handler given one can reach the holder and its document.
 */
package kyc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.kyc.model.SupportDocument;

public final class SupportDocumentHolder
{
    /**
     * Chooses the label strings in render: 40001 also suppresses the type label, 31689 can show
     * the extra proof groups, and unlisted values fall back to the primary-category strings.
     */
    public final int kind;
    public final TextView frontAuxText;
    public final View frontGroup;
    public final ImageView frontImage;
    public final View frontDocGroup;
    public final View proofAddressOtherGroup;
    public final TextView frontText;
    public final TextView frontLabelText;
    public final TextView frontDocText;
    public final ImageView frontDocImage;
    public final View frontAuxGroup;
    public final TextView proofAddressOtherText;
    public final ImageView proofAddressOtherImage;
    public final View rootView;

    /**
     * Null until setType runs or a caller assigns it; while null, isSatisfied returns false and
     * render leaves the checkbox icons and label untouched.
     */
    public SupportDocument document;

    public final boolean isSatisfied()
    {
        SupportDocument doc = document;
        var result = false;
        boolean bCheckPrev = false;

        // A missing type leaves result false, and each later stage runs only while result is still
        // true, so the first missing page ends the check.
        if (doc != null)
        {
            // Any page count other than 2, including 3, needs only the front here; a 2-page type
            // also needs the back.
            if (doc.type != null) {
                // check main doc
                if (doc.type.getPages() != 2)
                    result = doc.hasFront();
                else
                    result = doc.hasFront() && doc.hasBack();
            }

            if (doc.selectedType != null && result) {
                // check selected doc
                if (doc.selectedType.getPages() == 2)
                    result = doc.hasExtraFront() && doc.hasExtraBack();
                else
                    result = doc.hasExtraFront();
            }

            if (doc.previousType != null && result) {
                // Records that an auxiliary document was checked, which the three-page rule below
                // depends on.
                bCheckPrev = true;
                // check prev
                if (doc.previousType.getPages() == 2)
                    result = doc.hasFrontAuxiliary() && doc.hasAuxiliaryBack();
                else
                    result = doc.hasFrontAuxiliary();
            }

            // a three-page type is incomplete without its auxiliary document
            if (doc.type != null && doc.type.getPages() == 3 && !bCheckPrev && result) {
                // Example: a 3-page type with its front present but previousType null reaches here
                // with result true and bCheckPrev false, so it ends false.
                result = false;
            }
        }

        return result;
    }

    public final void setType(SupportDocument.Type docType)
    {
        if (document == null)
            document = new SupportDocument();

        SupportDocument doc = document;
        // Clearing previousType and selectedType stops subtypes chosen for an earlier type from
        // counting toward isSatisfied or the icons.
        doc.type = docType;

        doc.previousType = null;
        doc.selectedType = null;
    }

    public final void render()
    {
        // Optional groups are hidden first so a re-render after the upload state changes starts
        // from the same layout; only the 31689 upload branch below shows two of them again.
        frontDocGroup.setVisibility(View.GONE);

        frontAuxGroup.setVisibility(View.GONE);
        proofAddressOtherGroup.setVisibility(View.GONE);

        var frontTextItem = frontText;
        var frontDocTextItem = frontDocText;
        var frontAuxTextItem = frontAuxText;

        int selectedResourceId;

        switch (kind)
        {
            case 13254:
                selectedResourceId = R.string.doc_category_primary;
                frontTextItem.setText(selectedResourceId);
                frontDocTextItem.setText(selectedResourceId);
                break;

            case 23085:
                selectedResourceId = R.string.doc_category_secondary;
                frontTextItem.setText(selectedResourceId);
                frontDocTextItem.setText(selectedResourceId);
                break;

            case 31689:
                var docText = frontText;
                docText.setText(R.string.doc_proof_of_address);

                docText = frontDocTextItem;
                docText.setText(R.string.address_proof_host_identity);

                selectedResourceId = R.string.address_proof_host_word;
                // For this kind and for 40001 the trailing text goes to proofAddressOtherText
                // instead of frontAuxText, which keeps its earlier text.
                frontAuxTextItem = proofAddressOtherText;
                break;

            case 40001:
                selectedResourceId = R.string.doc_selfie;
                frontTextItem.setText(R.string.doc_selfie);
                frontDocTextItem.setText(R.string.doc_selfie);
                frontAuxTextItem = proofAddressOtherText;
                break;

            default:
                selectedResourceId = R.string.doc_category_primary;
                frontTextItem.setText(R.string.doc_category_primary);
                frontDocTextItem.setText(R.string.doc_category_primary);
                break;
        }

        // selectedResourceId is set in every case; for example, 40001 puts the selfie string into
        // proofAddressOtherText here.
        frontAuxTextItem.setText(selectedResourceId);

        frontImage.setVisibility(View.VISIBLE);

        var documentRef = document;

        if (documentRef != null)
        {
            rootView.getContext();

            boolean state = false;

            if (documentRef != null)
            {
                // validState 2 shows the error icon and skips the label and completeness updates
                // below.
                if (documentRef.validState == 2) {
                    state = true;
                }
            }

            if (state) {
                frontImage.setImageResource(R.drawable.ic_checkbox_error);
            }
            else {

                var type = documentRef.type;

                if (type != null)
                {
                    if (kind != 40001)
                    {
                        var labelView = frontLabelText;

                        // Shows the type's own name; for kind 31689 this text is replaced further
                        // down by the name-ownership string.
                        labelView.setText(type.getStringResId());
                        labelView.setVisibility(View.VISIBLE);

                        labelView = frontLabelText;

                        if (kind == 31689) {

                            int proofTextResId;
                            var uState = false;

                            // When the upload status is set, both extra groups are shown: the doc
                            // group's icon reflects the selected type's extra pages, and the other
                            // group's icon reflects the extra auxiliary page.
                            if (document.getUploadStatus())
                            {
                                frontDocGroup.setVisibility(View.VISIBLE);
                                proofAddressOtherGroup.setVisibility(View.VISIBLE);

                                var selectedType = document.selectedType;
                                var hasValidType = isTypeValid(selectedType, true);

                                if (hasValidType) {
                                    frontDocImage.setImageResource(R.drawable.ic_checkbox_valid);
                                }
                                else {
                                    frontDocImage.setImageResource(R.drawable.ic_checkbox_empty);
                                }

                                var hasExtraAuxiliary = document.hasExtraAuxiliary();

                                if (hasExtraAuxiliary) {
                                    // selected
                                    proofAddressOtherImage.setImageResource(R.drawable.ic_checkbox_valid);
                                }
                                else {
                                    // not selected
                                    proofAddressOtherImage.setImageResource(R.drawable.ic_checkbox_empty);
                                }

                                uState = true;
                            }

                            // uState is true only when the upload branch ran, which picks the
                            // in-others-name string; otherwise the in-your-name string is used.
                            if (uState)
                                proofTextResId = R.string.address_proof_in_others_name;
                            else
                                proofTextResId = R.string.address_proof_in_your_name;

                            labelView.setText(proofTextResId);
                            labelView.setVisibility(View.VISIBLE);
                        }
                    }

                    // The main icon checks the main pages (second argument false), independent of
                    // the proof groups above.
                    boolean midValid = isTypeValid(documentRef.type, false);

                    if (midValid) {
                        // selected
                        frontImage.setImageResource(R.drawable.ic_checkbox_valid);
                    }
                    else // not selected
                        frontImage.setImageResource(R.drawable.ic_checkbox_empty);
                }
            }
        }
    }

    /**
     * bValue true checks the extra page set (hasExtraFront, hasExtraBack) and false the main set;
     * document must be non-null whenever mainType is, and page counts other than 1, 2 or 3 give
     * false.
     */
    public final boolean isTypeValid(SupportDocument.Type mainType, boolean bValue)
    {
        if (mainType == null)
            return false;

        boolean state = false;

        switch (mainType.getPages())
        {
            case 1:
                state = bValue ? document.hasExtraFront() : document.hasFront();
                break;

            case 2:
                // Example: a 2-page main type with the front present and the back missing ends
                // false; with both present it ends true.
                var bValid = bValue ? document.hasExtraFront() : document.hasFront();

                if (bValid) {
                    // check back
                    bValid = bValue ? document.hasExtraBack() : document.hasBack();
                    state = bValid;
                }
                break;

            case 3:
                var prevType = document.previousType;

                if (prevType != null)
                {
                    // For extra pages a 3-page type needs only the extra front, though it still
                    // requires previousType to be set.
                    if (bValue)
                        state = document.hasExtraFront();
                    else {
                        bValid = document.hasFront();

                        if (bValid) {
                            // check auxiliary document
                            bValid = document.hasFrontAuxiliary();

                            if (bValid) {

                                // The auxiliary back is waived only when previousType has one
                                // page; a 2- or 3-page auxiliary type needs it.
                                if (document.hasAuxiliaryBack() || (document.previousType.getPages() == 1))
                                    state = true;
                                else
                                    state = false;
                            }
                        }
                    }
                }
                else
                    state = false;
                break;
        }

        return state;
    }

    /**
     * Inflates the row without a parent, so the root element's layout attributes are ignored until
     * a caller adds it; each group gets this holder as its tag before being stored.
     */
    public SupportDocumentHolder(int kindType, Context context)
    {
        kind = kindType;

        var rootViewItem = View.inflate(context, R.layout.view_support_document, null);
        rootView = rootViewItem;

        var frontGroupItem = rootViewItem.findViewById(R.id.front_group);

        frontGroupItem.setTag(this);
        frontGroup = frontGroupItem;

        frontText = rootViewItem.findViewById(R.id.front_text);
        frontLabelText = rootViewItem.findViewById(R.id.front_label_text);
        frontImage = rootViewItem.findViewById(R.id.front_image);

        frontGroupItem = rootViewItem.findViewById(R.id.front_doc_group);

        frontGroupItem.setTag(this);
        frontDocGroup = frontGroupItem;

        frontDocText = rootViewItem.findViewById(R.id.front_doc_text);

        var frontDocLabel = rootViewItem.findViewById(R.id.front_doc_label_text);
        frontDocImage = rootViewItem.findViewById(R.id.front_doc_image);

        frontGroupItem = rootViewItem.findViewById(R.id.front_aux_group);

        frontGroupItem.setTag(this);
        frontAuxGroup = frontGroupItem;

        frontAuxText = rootViewItem.findViewById(R.id.front_aux_text);

        var frontAuxLabel = rootViewItem.findViewById(R.id.front_aux_label_text);
        var frontAuxImage = rootViewItem.findViewById(R.id.front_aux_image);

        frontGroupItem = rootViewItem.findViewById(R.id.proof_address_other_group);

        frontGroupItem.setTag(this);
        proofAddressOtherGroup = frontGroupItem;

        proofAddressOtherText = rootViewItem.findViewById(R.id.proof_address_other_text);

        var proofAddressOtherLabel = rootViewItem.findViewById(R.id.proof_address_other_label_text);
        proofAddressOtherImage = rootViewItem.findViewById(R.id.proof_address_other_image);
    }
}
