/*
 * Finds the dialog's four TextViews in the given view, stores them in its fields and attaches
 * debounced click listeners to the message and both buttons. Each lookup throws if the id is
 * missing or the view is not a TextView, and the description string names the field and method in
 * that error. The listeners only call back into the dialog when clicked, so the order of these
 * steps does not matter.
 */
package com.dornero.valmerio.utils.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class SimpleDialog_ViewBinding implements Unbinder {
  public SimpleDialog_ViewBinding(SimpleDialog dialog, View view) {
    dialog.mTitle = Utils.castView(Utils.findRequiredView(view,  R.id.tv_title,  "field 'mTitle'"),  R.id.tv_title,  "field 'mTitle'",  TextView.class);
    View view2 = Utils.findRequiredView(view,  R.id.tv_message,  "field 'mMessage' and method 'onMessageClicked'");
    dialog.mMessage = Utils.castView(view2,  R.id.tv_message,  "field 'mMessage'",  TextView.class);
    view2.setOnClickListener(new MessageClickListener(dialog));
    view2 = Utils.findRequiredView(view,  R.id.btn_main,  "field 'mBtnMain' and method 'onMainButtonClicked'");
    dialog.mBtnMain = Utils.castView(view2,  R.id.btn_main,  "field 'mBtnMain'",  TextView.class);
    view2.setOnClickListener(new MainButtonClickListener(dialog));
    view2 = Utils.findRequiredView(view,  R.id.btn_secondary,  "field 'mBtnSecondary' and method 'onSecondaryButtonClicked'");
    dialog.mBtnSecondary = Utils.castView(view2,  R.id.btn_secondary,  "field 'mBtnSecondary'",  TextView.class);
    view2.setOnClickListener(new SecondaryButtonClickListener(dialog));
  }

  public void unbind() {}
}
