/*
 * Binds the typed view fields of ShowPdfActivity by id from its root view, casting each one, and
 * fails through Utils when a required view is missing. It also attaches the download click handler
 * to the end image of the action bar.
 */
package com.dornero.valmerio.utils.ui.pdf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class ShowPdfActivity_ViewBinding implements Unbinder {

  public ShowPdfActivity_ViewBinding(ShowPdfActivity target, View source) {
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.show_pdf_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.show_pdf_ValmerioActionBar,
            "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mPDFView = Utils.castView(Utils.findRequiredView(source, R.id.show_pdf_PDFView, "field 'mPDFView'"), R.id.show_pdf_PDFView,
            "field 'mPDFView'", PDFView.class);
    target.mErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.show_pdf_error_TextView, "field 'mErrorTextView'"), R.id.show_pdf_error_TextView,
            "field 'mErrorTextView'", TextView.class);
    target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.show_pdf_ProgressBar, "field 'mProgressBar'"), R.id.show_pdf_ProgressBar,
            "field 'mProgressBar'", ProgressBar.class);
    // The blue container is stored as a plain View, so no cast is applied.
    target.mContainerBlue = Utils.findRequiredView(source, R.id.cl_style_blue, "field 'mContainerBlue'");
    // This image gets no field and only a listener, and DownloadIconClickListener routes its
    // clicks to onClickOnDownloadIcon.
    View view = Utils.findRequiredView(source, R.id.valmerio_action_bar_view_end_ImageView, "method 'onClickOnDownloadIcon'");
    view.setOnClickListener(new DownloadIconClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
