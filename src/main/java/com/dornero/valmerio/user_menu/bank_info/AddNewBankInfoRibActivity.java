/*
 * Collects an IBAN, a BIC and an image of a supporting document, then sends the IBAN for
 * validation. Fields may be prefilled from a BankInfoResponse in the intent. Each text change
 * reruns refreshFieldState, which sets the field icons. It enables validation only when the IBAN
 * passes ActivityNavigator.isValidIban, the BIC has a non-space character and a document file path
 * is set. Adding a document first checks permissions, then opens a chooser whose image is saved to
 * a file recorded in documentPath.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.BankInfoResponse;
import com.dornero.valmerio.api.valmerio.models.bank_info.ValidateIbanRequest;
import com.dornero.valmerio.kyc.KycDocuments;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

import app.base.BaseActivity;
import formatting.CardNumberFormatter;
import rx.android.schedulers.AndroidSchedulers;
import app.schedulers.IoScheduler;
import app.support.PermissionHelper;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AddNewBankInfoRibActivity extends BaseActivity implements TextWatcher {

  @BindView(R.id.add_new_bank_info_rib_activity_validate_Button)
  Button mValidateButton;
  @BindView(R.id.add_new_bank_info_rib_activity_iban_EditText)
  EditTextLabel mIbanEditText;
  @BindView(R.id.add_new_bank_info_rib_activity_bic_EditText)
  EditTextLabel mBicEditText;
  @BindView(R.id.add_new_bank_info_rib_activity_ValmerioActionBar)
  ValmerioActionBar mValmerioActionBar;

  @BindView(R.id.add_new_bank_info_rib_activity_document_added_TextView)
  TextView mDocumentAddedTextView;

  @BindView(R.id.add_new_bank_info_rib_activity_add_document_TextView)
  TextView mAddDocButton;

  @BindView(R.id.add_new_bank_info_rib_activity_auth_signed_TextView)
  TextView mAuthAlreadySigned;

  public boolean pickerEnabled = true;

  /**
   * Filled from the BANK_INFO_EXTRA intent extra in init and read there for the prefill and the
   * mandate state.
   */
  public BankInfoResponse bankInfo;
  /**
   * Absolute path of the saved document, or null until an image file exists; a new document
   * replaces and deletes the old file.
   */
  public String documentPath;

  /**
   * Raised by a validate click before its checks; while true, further validate clicks do nothing.
   */
  public boolean validationInProgress = false;

    @Override
    public final boolean isPinRequired() {
        return pickerEnabled;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 1. Initialisation de la page
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_new_bank_info_rib_activity);

        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        errorDisplayBuilder.addView(1056, R.id.add_new_bank_info_rib_activity_NestedScrollView);
        errorDisplayBuilder.addView(1057, R.id.add_new_bank_info_rib_activity_ProgressBar);
        errorDisplayBuilder.defaultState = 1056;
        ErrorDialogs.register(errorDisplayBuilder);

        ButterKnife.bind(this);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.bank_info_title_2);

        // The combined flags give capitalised text input with suggestions off, for both fields.
        mIbanEditText.setTextInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mBicEditText.setTextInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // Listeners
        mIbanEditText.addTextWatcher(this);
        // The IBAN field carries this activity's watcher and then the formatter; getIban strips
        // spaces, so spacing in the field does not affect validation.
        mIbanEditText.addTextWatcher(new CardNumberFormatter());
        mBicEditText.addTextWatcher(this);

        // Libellés des champs
        mBicEditText.setLabel(R.string.common_generic_BIC);
        mIbanEditText.setLabel(R.string.common_generic_IBAN);

        init();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The PIN check for this resume has already run; later resumes require the PIN again.
        pickerEnabled = true;
    }

    @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);

    init();
  }

  public final void init() {

    final Intent intent = getIntent();
    if (intent != null) {

      if (intent.hasExtra("BANK_INFO_EXTRA")) {
          // When the extra is present it must hold a BankInfoResponse, since its getters are
          // called directly.
          bankInfo = (BankInfoResponse) intent.getSerializableExtra("BANK_INFO_EXTRA");

          String iban = bankInfo.getIban();
          String bic = bankInfo.getBic();

          // Sécurité : vérification que l'IBAN n'est pas null afin d'éviter une exception sur toCharArray()
          if ((null != iban) && (!iban.contains(" "))) { // anti double formatage
              // The length tested includes spaces already added, so the first group has five
              // characters and later ones four: AB1234567890 becomes AB123 4567 890, and a
              // nine-character value ends with a trailing space.
              StringBuilder stringBuilder = new StringBuilder();
              for (char c : iban.toCharArray()) {
                  stringBuilder.append(c);
                  // ajout d'un espace dès que la longueur est un multiple de 5
                  if (stringBuilder.toString().length() % 5 == 0) {
                      stringBuilder.append(' ');
                  }
              }
              iban = stringBuilder.toString();
          }

          mIbanEditText.setText(iban);
          mIbanEditText.setSelection(mIbanEditText.getText().length());
          mBicEditText.setText(bic);

          // MAJ de l'IHM
          if (bankInfo.isMandateStatusComplete()) {
            // refreshFieldState hides the signed notice and shows the validate button, so this
            // state lasts until its next call, for example from afterTextChanged after an edit.
            mAddDocButton.setVisibility(View.GONE);
            mDocumentAddedTextView.setVisibility(View.VISIBLE);
            mAuthAlreadySigned.setVisibility(View.VISIBLE);
            mValidateButton.setVisibility(View.INVISIBLE);
          }
      }
    }
  }

  // Extract contenu iban en edit text
  public final String getIban() {
      // AB123 4567 890 becomes AB1234567890, so formatted and raw input are checked and sent
      // alike.
      return this.mIbanEditText.getText().toString().replace(" ", "");
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public final void afterTextChanged(Editable s) {
    refreshFieldState();
  }

  public final void refreshFieldState() {

    // The BIC only needs a non-space character; no format check is applied to it.
    final boolean iban = ActivityNavigator.isValidIban(getIban());
    final boolean bic = mBicEditText.getText().toString().replace(" ", "").length() > 0;

    final boolean canValidate = iban && bic && (documentPath != null);

    // MAJ des Img cochage cochée
    if (iban) {
      // Each field ends with one icon: check when valid, warning when non-empty but invalid, none
      // (resource 0) when empty.
      mIbanEditText.setEndDrawable(R.drawable.ic_check_alt);
    }
    else if (mIbanEditText.getText().length() > 0) {
      mIbanEditText.setEndDrawable(R.drawable.ic_warning_alt);
    }
    else {
      mIbanEditText.setEndDrawable(0);
    }

    if (bic) {
      mBicEditText.setEndDrawable(R.drawable.ic_check_alt);
    }
    else if (mBicEditText.getText().length() > 0) {
      mBicEditText.setEndDrawable(R.drawable.ic_warning_alt);
    }
    else {
      mBicEditText.setEndDrawable(0);
    }

    // Active le bouton valider si tous les champs sont valides
    if (canValidate && !mValidateButton.isEnabled()) {
      mValidateButton.setEnabled(true);
    }
    else if (!canValidate && mValidateButton.isEnabled()) {
      mValidateButton.setEnabled(false);
    }


    // Document views follow documentPath, and every call hides the signed notice and shows the
    // validate button, undoing init's mandate state.
    if (documentPath == null) {
      mAddDocButton.setVisibility(View.VISIBLE);
      mDocumentAddedTextView.setVisibility(View.GONE);
    } else {
      mAddDocButton.setVisibility(View.GONE);
      mDocumentAddedTextView.setVisibility(View.VISIBLE);
    }

    mAuthAlreadySigned.setVisibility(View.GONE);
    mValidateButton.setVisibility(View.VISIBLE);
  }

  @OnClick
  public void onClickOnAddDocButton(View view) {
    // isPinRequired returns false until this screen has resumed from the picker or settings, then
    // true again.
    this.pickerEnabled = false;

    // Camera and storage must both be granted before the chooser opens; otherwise both are
    // requested under code 89, or, when isNoneBlocked is false, a toast shows and this app's
    // system settings page opens.
    if (!PermissionHelper.isGranted(this, Manifest.permission.CAMERA) || !PermissionHelper.hasStoragePermission(this)) {
      if (PermissionHelper.isNoneBlocked(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        PermissionHelper.requestPermissions(89, this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
      else {
        Toast.makeText(this, getString(R.string.common_generic_permissions_error_launch_permissions_settings_screen), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
      }
    } else {
      // The gallery pick is the chooser's main intent and the camera capture an extra entry, so
      // both appear in one chooser; the result returns under code 789.
      final Intent fromGalleryIntent = new Intent();
      fromGalleryIntent.setType("image/*");
      fromGalleryIntent.setAction(Intent.ACTION_PICK);
      final Intent fromCamIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

      Intent chooserIntent = Intent.createChooser(fromGalleryIntent, "");
    	chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{fromCamIntent});

      startActivityForResult(chooserIntent, 789);
    }
  }

  @OnClick
  public void onClickOnValidateButton(final View view) {
    if (!validationInProgress) {
      validationInProgress = true;

      final boolean isITemplateValideHasValue = mBicEditText.getText().toString().replace(" ", "").length() > 0;
      // Same three conditions as refreshFieldState; only when all hold is the progress state 1057
      // shown and the space-free IBAN sent, with ValidateRibCallback receiving the result on the
      // main thread.
      if (isITemplateValideHasValue && (ActivityNavigator.isValidIban(getIban())) && (documentPath != null)) {
        ErrorDialogs.show(1057, this, true);
        final String iban = getIban();
        ValmerioApplication.apiService.validateIban(new ValidateIbanRequest(iban)).subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ValidateRibCallback(this));
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or empty pick is ignored; a new target file is created before knowing which
    // source answered.
    if (requestCode == 789 && resultCode == Activity.RESULT_OK && data != null) {
      File file = KycDocuments.createImageFile();
      // A camera capture started without an output URI returns a Bitmap in the data extra; a
      // gallery pick returns a content Uri, which is copied into the file instead.
      Object bitmap = data.getExtras() != null ? data.getExtras().get("data") : null;
      Uri uri = data.getData();
      if (bitmap != null && bitmap instanceof Bitmap) {
        Bitmap img = (Bitmap) bitmap;
        OutputStream stream = null;
        String fileName = file.getAbsolutePath();
        try {
          stream = new FileOutputStream(new File(fileName));
          // Written as JPEG at quality 80; a failed write is only logged, and the exists check
          // below decides whether a document was saved.
          img.compress(Bitmap.CompressFormat.JPEG, 80, stream);
          stream.close();
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else if (uri != null) {
        ActivityNavigator.copyToFile(this, uri, file);
      }

      // The previous document file is deleted before documentPath moves to the new one.
      final String path = file.exists() ? file.getAbsolutePath() : null;
      if (path != null) {
        if (this.documentPath != null) {
          File oldDocument = new File(documentPath);
          if (oldDocument.exists()) {
            oldDocument.delete();
          }
        }
        this.documentPath = path;



        mAddDocButton.setVisibility(View.GONE);
        mDocumentAddedTextView.setVisibility(View.VISIBLE);

        refreshFieldState();
      }
    } else if (requestCode == 790) {
      setResult(resultCode);
      finish();
    }
  }
}
