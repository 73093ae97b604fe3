/*
 * Handles a document-type choice: it records the type on the activity and the holder, then asks
 * the activity to show the photo prompt for the holder's kind. For one kind value it also opens a
 * file-source picker. On API 23 and above that path first checks the activity's three PERMISSIONS,
 * and requests them and stops if any is missing. Otherwise it creates an image file, shows a list
 * dialog whose clicks go to PhotoSourceClickListener, and stores the file's URI on the activity as
 * pickedUri.
 */
package kyc.callbacks;

import com.dornero.valmerio.kyc.KycDocuments;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dornero.valmerio.R;
import com.dornero.valmerio.kyc.KycActivity;
import com.dornero.valmerio.kyc.model.SupportDocument;
import com.dornero.valmerio.kyc.utils.dialogs.SelectionDialog;

import java.io.File;

import kyc.SupportDocumentHolder;
import app.util.ActivityNavigator;
import utils.PhotoSourceClickListener;

public final class DocPhotoSelectListener implements SelectionDialog.OptionListener {

    public final KycActivity activity;
    public final SupportDocumentHolder docHolder;

    public DocPhotoSelectListener(final KycActivity activity, final SupportDocumentHolder docHolder) {
        this.activity = activity;
        this.docHolder = docHolder;
    }

    @Override
    public void onOptionSelected(final Object data) {
        final SupportDocument.Type type = (SupportDocument.Type) data;
        this.activity.awaitingSelection = false;
        this.activity.documentType = type;
        final SupportDocumentHolder docHolder = this.docHolder;
        docHolder.setType(type);
        // kind is read after setType, so it reflects what the holder holds once the new type has
        // been applied.
        final int type2 = docHolder.kind;
        this.activity.showTakePhotoForType(type2, type);
        switch (type2) {
            default:
                break;
            // Only a holder whose kind equals 31689 reaches the file picker; every other kind
            // stops after showTakePhotoForType.
            case 31689:
                final KycActivity context = this.activity;
                if (Build.VERSION.SDK_INT >= 23) {
                    // All three permissions must be granted before picking a file
                    int perms = 0;
                    // Counts the granted permissions. With all three granted, perms reaches 3;
                    // with two granted it is 2, which takes the request path below.
                    for (int i = 0; i < 3; i++) {
                        if (context.checkSelfPermission(KycActivity.PERMISSIONS[i]) == PackageManager.PERMISSION_GRANTED)
                            perms++;
                    }

                    if (perms != 3) {
                        Toast.makeText(context, R.string.permission_ext_storage_required, Toast.LENGTH_LONG).show();
                        if (Build.VERSION.SDK_INT >= 23)
                            context.requestPermissions(KycActivity.PERMISSIONS, 1);
                        // Leaves the switch without creating a file or showing a dialog, so the
                        // user must select again once the permissions are granted.
                        break;
                    }
                }

                this.activity.awaitingSelection = false;
                final File file = KycDocuments.createImageFile();
                final Uri tmp = Uri.fromFile(file);
                FileProvider.getUriForFile(this.activity, "com.dornero.valmerio.provider", file);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                final String[] selectorItems = context.getResources().getStringArray(R.array.dialog_select_files_items);
                final DialogInterface.OnClickListener onClickListener = new PhotoSourceClickListener(type2, context, type);
                builder.setItems(selectorItems, onClickListener);
                builder.create().show();
                // pickedUri is a plain file URI for the newly created image file, assigned after
                // the dialog is shown.
                context.pickedUri = tmp;
        }
    }
}
