/*
 * Completion listener for a Firebase sign-in task that does nothing, so success and failure have
 * the same effect.
 */
package app.session;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

// The result of the sign-in task is not handled.
public final class EmptyTaskListener implements OnCompleteListener<AuthResult> {
    @Override
    public final void onComplete(Task<AuthResult> task) {
    }
}
