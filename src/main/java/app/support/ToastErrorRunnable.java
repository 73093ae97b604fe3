/*
 * Shows a short generic error toast on the activity reached through the login callback's helper.
 * That activity must be non-null when run executes.
 */
package app.support;

import android.content.Context;
import android.widget.Toast;

import com.dornero.valmerio.R;

public final class ToastErrorRunnable implements Runnable
{
    public final FacebookLoginCallback host;

    public ToastErrorRunnable(FacebookLoginCallback host)
    {
        this.host = host;
    }

    @Override
    public void run()
    {
        final Context context = this.host.loginHelper.activity;
        Toast.makeText(context, context.getString(R.string.common_generic_error), Toast.LENGTH_SHORT).show();
    }
}
