/*
 * Dialog main-button listener that opens the login screen through LoginActivity.start, using the
 * stored context and a true flag.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.content.Context;

import com.dornero.valmerio.login.LoginActivity;

public final class LoginRedirectListener
  implements SimpleDialog.OnMainButtonClickListener
{
  public final Context context;

  public LoginRedirectListener(Context context)
  {
    this.context = context;
  }

  @Override
  public final void onClick()
  {
    LoginActivity.start(this.context, true);
  }
}
