/*
 * Debounced click handler for the photo placeholder of SmallBorrowingDetailsView. It gets the
 * hosting Activity from the view's context and picks one of three outcomes. With camera and
 * storage permissions granted, it starts the capture with request code 89 and stores the returned
 * Uri on the view. When isNoneBlocked holds, it requests both permissions with code 101. Otherwise
 * it only shows the permissions error toast.
 */
package profilephoto;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.borrowings.utils.SmallBorrowingDetailsView;

import app.support.PermissionHelper;
import app.util.ActivityNavigator;

/**
 * Tap on the empty profile photo of a borrowing summary: starts the photo capture for the host
 * activity with request code 89, asking for the camera and storage permissions first.
 */
public final class PhotoClickListener extends DebouncingOnClickListener {
    public final SmallBorrowingDetailsView view;

    public PhotoClickListener(SmallBorrowingDetailsView view) {
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        // The view must sit in an Activity context; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) view.getContext();
        if (PermissionHelper.areAllGranted(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The view keeps the Uri, which handleImageResult needs to find the captured image.
            view.photoUri = ActivityNavigator.pickImageUri(activity, 89);
        } else if (PermissionHelper.isNoneBlocked(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // This branch only asks for the permissions and starts no capture.
            PermissionHelper.requestPermissions(101, activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Toast.makeText(activity, activity.getString(R.string.common_generic_permissions_error), Toast.LENGTH_SHORT).show();
        }
    }
}
