package app.session;

import k5.e_2;
import k5.j_2;

// The result of the sign-in task is not handled.
public final class EmptyTaskListener implements e_2<Object> {
    @Override
    public final void onComplete(j_2<Object> task) {
    }
}
