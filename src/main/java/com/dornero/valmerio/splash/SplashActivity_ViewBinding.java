/*
 * Wires SplashActivity's views: it assigns the version TextView to mVersionTextView and hangs a
 * SplashRetryClickListener on the retry button. findRequiredView fails with the quoted field or
 * method name if an id is absent from the layout.
 */
package com.dornero.valmerio.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.splash_activity_app_version_TextView, "field 'mVersionTextView'");
    target.mVersionTextView = Utils.castView(view, R.id.splash_activity_app_version_TextView, "field 'mVersionTextView'", TextView.class
    );
    view = Utils.findRequiredView(source, R.id.splash_activity_retry_Button, "method 'onCLickOnRetryButton'");
    view.setOnClickListener(new SplashRetryClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
