/*
 * Fills the activity's two view fields from the given root view, looking each one up by id and
 * casting it to its declared type. unbind() does nothing, so the fields keep their views.
 */
package com.dornero.valmerio.utils.ui.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    // findRequiredView fails on a missing id and castView fails on a wrong view type, and both
    // name the field in their error message.
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.webview_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.webview_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webview_activity_WebView, "field 'mWebView'"), R.id.webview_activity_WebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
