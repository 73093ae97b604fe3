/*
 * Forwards clicks on the add-documents button, wired in
 * CreateBorrowingWithoutCardActivity_ViewBinding, to the activity's onClickOnAddDocumentsButton;
 * the debouncing base filters rapid repeat clicks before doClick runs.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddDocumentsClickListener extends DebouncingOnClickListener {
      public final CreateBorrowingWithoutCardActivity activity;

      public AddDocumentsClickListener(final CreateBorrowingWithoutCardActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onClickOnAddDocumentsButton();
      }
    }
