/*
 * Binds CreateBorrowingWithoutCardActivity's views from the source tree: each required id is
 * looked up, cast to its field's type and stored, and the add-documents button gets an
 * AddDocumentsClickListener.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class CreateBorrowingWithoutCardActivity_ViewBinding implements Unbinder {
  public CreateBorrowingWithoutCardActivity_ViewBinding(final CreateBorrowingWithoutCardActivity target,
      View source) {
    // findRequiredView fails with a message naming the field if an id is absent from the layout,
    // so layout ids and these lookups must change together.
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.create_borrowing_without_card_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.create_borrowing_without_card_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mExplanation2TextView = Utils.castView(Utils.findRequiredView(source, R.id.create_borrowing_without_card_explanation_2, "field 'mExplanation2TextView'"), R.id.create_borrowing_without_card_explanation_2, "field 'mExplanation2TextView'", TextView.class);
    // The view variable is reused so the add-documents button, found once, gets both its field and
    // its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.create_borrowing_without_card_add_documents_Button, "field 'mAddDocumentsButton' and method 'onClickOnAddDocumentsButton'");
    target.mAddDocumentsButton = Utils.castView(view, R.id.create_borrowing_without_card_add_documents_Button, "field 'mAddDocumentsButton'", Button.class);
    view.setOnClickListener(new AddDocumentsClickListener(target));
  }

  /**
   * Nothing is released here; fields and the click listener stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
