/*
 * Dialog click handler for the choice between taking a photo and picking a file in KycActivity.
 * Every answer dismisses the dialog. Only item 1 acts, by opening a document picker limited to
 * images and PDFs with request code 15496; any other item does nothing more.
 */
package utils;

import android.content.DialogInterface;
import android.content.Intent;

import com.dornero.valmerio.kyc.KycActivity;
import com.dornero.valmerio.kyc.model.SupportDocument;

/**
 * Answers the "take a photo / choose a file" question asked for a document of the given slot kind
 * and type: the first item keeps the camera screen already shown for the type, the second opens
 * the picker for an image or a PDF, whose result comes back to KycActivity with code 15496.
 */
public final class PhotoSourceClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final KycActivity activity;
    public final SupportDocument.Type type;

    public PhotoSourceClickListener(int kind, KycActivity activity, SupportDocument.Type type) {
        this.kind = kind;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 1) {
            // Coming back from the picker must not ask for the PIN.
            activity.pinRequired = false;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // A broad type is set so that EXTRA_MIME_TYPES can narrow it to the two families, and
            // CATEGORY_OPENABLE below keeps to items that can be opened as a stream.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, 15496);
        }
    }
}
