/*
 * Receives broadcasts and takes no action on them.
 */
package com.dornero.valmerio.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SilentPushReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
