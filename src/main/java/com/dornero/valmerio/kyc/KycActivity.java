/*
 * Runs the identity-document screen with four document slots. It requests the user's stored
 * documents and lets the user pick a document type, then capture or pick each image, confirm it,
 * and upload the slot each time an image is saved. A tap on a slot view sets currentSlot and
 * currentStep, then opens a SelectionDialog chooser, the camera overlay, or an external image
 * picker. The image comes back through PictureHandler or onActivityResult, which set photoFile and
 * show the confirm overlay; confirming passes photoFile and currentStep to savePhotoToSlot, which
 * stores the path, re-renders, recomputes progress and submit state, and sends an
 * UpdateDocsRequest. The shared fields currentSlot, selectedSlot, currentStep, documentType and
 * photoFile carry the flow between these callbacks, so they must be set before the capture and
 * confirm views read them.
 */
package com.dornero.valmerio.kyc;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.api.valmerio.models.docs.UpdateDocsRequest;
import com.dornero.valmerio.kyc.model.SupportDocument;
import com.dornero.valmerio.kyc.utils.CameraPreview;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.kyc.utils.RotateTransformation;
import com.dornero.valmerio.kyc.utils.dialogs.SelectionDialog;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.support.AnalyticsTracker;
import app.base.BaseActivity;
import kyc.callbacks.AddressProofSelectListener;
import kyc.callbacks.DocPhotoSelectListener;
import kyc.callbacks.ExistingDocSelectListener;
import kyc.callbacks.ExitConfirmDialog;
import kyc.callbacks.PrimaryDocSelectListener;
import kyc.callbacks.SecondaryDocSelectListener;
import kyc.callbacks.SupportDocsCallback;
import kyc.callbacks.SupportDocsLoadCallback;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import kyc.SupportDocumentHolder;
import app.util.ActivityNavigator;
import app.session.UserState;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

public class KycActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Requested together on every onStart from API 23 on, with request code 1; the camera paths in
     * showTakePhotoView and startBackCamera ask again for camera and storage alone, with code 0.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Enabled, with this activity as its click listener, only when updateSubmitState finds every
     * slot complete; it is made invisible while the capture screen is up.
     */
    @BindView(R.id.submit_button) protected TextView submitButton;
    @BindView(R.id.documents_group) protected ViewGroup documentsGroup;
    @BindView(R.id.kyc_take_photo_rl) protected RelativeLayout mTakePhotoRl;
    @BindView(R.id.kyc_take_photo_label_container) protected LinearLayout mTakePhotoLabelContainer;
    @BindView(R.id.kyc_take_photo_title_textview) protected TextView mTakePhotoTitleTextview;
    @BindView(R.id.kyc_take_photo_label_textview) protected TextView mTakePhotoLabelTextview;
    @BindView(R.id.kyc_take_photo_top_bar_textview) protected TextView mTakePhotoTopBartextview;
    @BindView(R.id.kyc_confirm_photo_title_textview) protected TextView mConfirmPhotoTitleTextview;
    @BindView(R.id.kyc_confirm_photo_label_textview) protected TextView mConfirmPhotoLabelTextview;
    /**
     * The mask views frame the capture area over the camera preview; showTakePhotoView resizes the
     * top, middle and bottom masks for each document shape, and the middle one carries the border
     * drawable.
     */
    @BindView(R.id.mask_top) protected View mMaskTopView;
    @BindView(R.id.mask_middle) protected View mMaskMiddleView;
    @BindView(R.id.mask_left_middle) protected View mMaskLeftMiddleView;
    @BindView(R.id.mask_right_middle) protected View mMaskRightMiddleView;
    @BindView(R.id.mask_bottom) protected View mMaskBottomView;
    /**
     * Holds the single CameraPreview; each camera start removes all views from it first, so only
     * one preview is attached at a time.
     */
    @BindView(R.id.camera_preview) protected FrameLayout mCameraFrameLayout;
    /**
     * Disabled while autofocus is pending and while the confirm overlay is up; the capture and
     * confirm handlers turn it back on.
     */
    @BindView(R.id.take_photo_button) protected ImageView mTakePhotoButton;
    @BindView(R.id.select_photo_button) protected ImageView mSelectPhotoButton;
    /**
     * Shows the image awaiting confirmation, loaded by Glide from photoFile or from a rendered PDF
     * page.
     */
    @BindView(R.id.kyc_confirm_photo_imageview) protected ImageView mConfirmPhotoImageview;
    @BindView(R.id.kyc_confirm_photo_card) protected View mConfirmPhotoCv;
    @BindView(R.id.kyc_confirm_photo_rl) protected RelativeLayout mConfirmPhotoRl;
    @BindView(R.id.kyc_confirm_photo_background) protected View mConfirmPhotoBackground;
    /**
     * Progress runs from 10 to 100 and is set only by updateProgressBar.
     */
    @BindView(R.id.kyc_activity_progressbar_documents) protected ProgressBar mProgressBarDocuments;
    /**
     * Hidden during capture and shown again when capture ends; its end text, when present, is
     * routed to onClick.
     */
    @BindView(R.id.kyc_activity_ValmerioActionBar) protected ValmerioActionBar mValmerioActionBar;

	/**
	 * Slot whose document type is being chosen or captured; set by showDocumentChooser and by the
	 * selfie and host-capture taps. onClickOnConfirmPhotoNo treats null here as a signal to close
	 * the capture screen instead of reopening it.
	 */
	public SupportDocumentHolder selectedSlot;
    /**
     * Current camera preview, replaced by each call that starts a camera; onResume re-opens its
     * Camera when the camera field is null.
     */
    public CameraPreview cameraPreview;
	/**
	 * Type being captured; the capture and confirm views read its page count, orientation and
	 * prompt strings, so it must be set before them. onClick sets it directly only for SELFIE and
	 * SIGNED_STATEMENT.
	 */
	public SupportDocument.Type documentType;
	/**
	 * Slots are created once in onCreate with their kind codes; the code compares slots by
	 * identity against these fields to choose upload fields, chooser rules and prompts.
	 */
	public SupportDocumentHolder primarySlot;
	public SupportDocumentHolder secondarySlot;
    public SupportDocumentHolder proofOfAddressSlot;
	public SupportDocumentHolder selfieSlot;
	public GetDocsResponse docsResponse;
	/**
	 * Last captured or picked image file, set by PictureHandler and onActivityResult and handed to
	 * savePhotoToSlot on confirm; it is null after a failed copy or save, which makes
	 * savePhotoToSlot return at once.
	 */
	public File photoFile;
	/**
	 * Index of the image within currentSlot, as mapped by savePhotoToSlot: 0 front, 1 back, 2
	 * extra front, 3 extra back, 4 auxiliary front, 5 auxiliary back, 6 or more the extra
	 * auxiliary image. Even values are fronts, and two-page types add 1 for the back.
	 */
	public int currentStep;
	/**
	 * Slot whose image is being captured; set by onClick on a slot tap and again by
	 * savePhotoToSlot.
	 */
	public SupportDocumentHolder currentSlot;

    /**
     * Uri prepared by ActivityNavigator.pickImageUri and handed to getImageResult when the pick
     * returns.
     */
    public Uri pickedUri;
    public boolean awaitingSelection;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared here and again after pickers, captures and permission dialogs; isPinRequired
        // returns it.
        pinRequired = false;
        setContentView(R.layout.kyc_activity);
        // Binds the annotated views; every later use of submitButton, documentsGroup and the
        // m-prefixed fields depends on this running first.
        ButterKnife.bind(this);
        // overlay ids and the views they cover
        ErrorDisplayBuilder builder =
                ErrorDisplayBuilder.create(KycActivity.this);
        // Each addView pairs an overlay code with a layout id. ErrorDialogs.show is later called
        // with 1057 while an upload runs, 1056 while a capture is written and 1 after autofocus,
        // and 1057 is set as the default state.
        builder.addView(1056,
                R.id.kyc_activity_NestedScrollView);
        builder.addView(1057,
                R.id.kyc_activity_progress_Layout);
        builder.addView(1,
                R.id.kyc_activity_progress_takephoto_Layout);
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        // slot kinds: 13254 primary id, 23085 secondary id, 31689 proof of address, 40001 selfie
        getString(R.string.primary_id);
        // Each holder is built with its kind and this activity; the kind later picks the chooser
        // title and the KycDocuments list offered for the slot.
        primarySlot = new SupportDocumentHolder(13254,
                KycActivity.this);
        getString(R.string.secondary_id);
        secondarySlot = new SupportDocumentHolder(
                23085, KycActivity.this);
        getString(R.string.proof_of_address);
        proofOfAddressSlot = new SupportDocumentHolder(31689,
                KycActivity.this);
        getString(R.string.selfie);
	    selfieSlot = new SupportDocumentHolder(40001,
                KycActivity.this);
	    // Root views are added in this order, which is the order the slots appear in
	    // documentsGroup.
	    documentsGroup.addView(primarySlot.rootView);

        documentsGroup.addView(secondarySlot.rootView);
        documentsGroup.addView(proofOfAddressSlot.rootView);
	    documentsGroup.addView(selfieSlot.rootView);

	    // This activity handles every slot tap in onClick, which reads the holder from the view's
	    // tag and maps the tapped group to a step. The proof slot exposes four groups (steps 0, 2,
	    // 4 and 6), primary and secondary expose steps 0 and 4, and the selfie exposes only step
	    // 0.
	    primarySlot.frontGroup.setOnClickListener(this);
        primarySlot.frontAuxGroup.setOnClickListener(this);
	    secondarySlot.frontGroup.setOnClickListener(this);
        secondarySlot.frontAuxGroup.setOnClickListener(this);
        proofOfAddressSlot.frontGroup.setOnClickListener(this);
        proofOfAddressSlot.frontDocGroup.setOnClickListener(this);
        proofOfAddressSlot.frontAuxGroup.setOnClickListener(this);
        proofOfAddressSlot.proofAddressOtherGroup.setOnClickListener(this);
        selfieSlot.frontGroup.setOnClickListener(this);

        // The selfie row uses only its front group, so all four underlines are hidden.
        View selfieRoot = selfieSlot.rootView;
        selfieRoot.findViewById(R.id.front_group_underline).setVisibility(View.GONE);
        selfieRoot.findViewById(R.id.front_doc_group_underline).setVisibility(View.GONE);
        selfieRoot.findViewById(R.id.front_aux_group_underline).setVisibility(View.GONE);
        selfieRoot.findViewById(R.id.proof_address_other_group_underline).setVisibility(View.GONE);

	    // Runs last, once the slots and their listeners are in place.
	    loadDocuments();
    }

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so that loadDocuments reads the return and pass flags from the new
		// intent rather than from the one that created the activity.
		setIntent(intent);
		loadDocuments();
	}

	@OnClick
	public void onBackClicked() {
		super.onBackPressed();
	}

	/**
	 * Handles the confirm "yes" for photoFile by branching on the page count of documentType. One
	 * page ends capture, two pages save the front and then reopen the camera for the back, and
	 * three pages save the image and then open a chooser for a further document. The proof slot
	 * differs only in how it closes the capture screen and how far it moves currentStep.
	 */
	@OnClick
	public void onClickOnConfirmPhotoYes() {
        if (currentSlot == proofOfAddressSlot)
        {
            // Only page counts of 1, 2 or 3 have a case; any other count leaves every view as it
            // was.
            switch (documentType.getPages())
            {
                case 1:
                    resetCaptureViews();

                    // At step 0 a one-page proof document opens the chooser in step mode 4, and
                    // savePhotoToSlot is not called here; at later steps the image is saved where
                    // currentStep points.
                    if (currentStep == 0)
                    {
                        showDocumentChooser(currentSlot,
                                KycDocuments.getAvailableDocumentTypes(0), 4);
                    }
                    else {
                        savePhotoToSlot(currentSlot, photoFile, currentStep);
                    }
                    break;

                case 2:
                    savePhotoToSlot(currentSlot, photoFile, currentStep);

                    // Odd steps are backs, so the pair is complete and capture closes. Example: at
                    // currentStep 2 the extra front is saved and the step moves to 3; confirming
                    // at 3 saves the extra back and closes.
                    if ((currentStep % 2) == 1) {
                        resetCaptureViews();
                        break;
                    }

                    // Reuses the capture screen for the back: the confirm overlay hides, the title
                    // switches to the back label, both buttons are re-enabled, and currentStep
                    // moves to the odd back index.
                    mConfirmPhotoRl.setVisibility(View.GONE);
                    mConfirmPhotoCv.setVisibility(View.GONE);
                    mTakePhotoTitleTextview.setText(R.string.document_back);
                    int kind = selectedSlot.kind;
                    showTakePhotoView();
                    mSelectPhotoButton.setEnabled(true);
                    mSelectPhotoButton.setVisibility(View.VISIBLE);
                    mTakePhotoButton.setEnabled(true);

                    mConfirmPhotoBackground.setVisibility(View.GONE);

                    currentStep++;
                    break;

                case 3:
                    savePhotoToSlot(currentSlot, photoFile, currentStep);

                    resetCaptureViews();

                    // Three-page types move the proof slot two steps ahead, for example from 0 to
                    // 2, so the next saved image lands in the extra-front fields; the chooser then
                    // opens on the KycDocuments list for -3 in step mode -1.
                    currentStep+=2;
                    showDocumentChooser(currentSlot,
                                KycDocuments.getAvailableDocumentTypes(-3),
                                -1);
                    break;
            }
        }
        else {
            switch (documentType.getPages())
            {
                case 1:
                    // One page: the capture screen hides, the action bar and submit button come
                    // back, and the image is saved at the current step.
                    mTakePhotoRl.setVisibility(View.GONE);
                    mValmerioActionBar.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    savePhotoToSlot(currentSlot, photoFile, currentStep);
                    break;

                case 2:
                    savePhotoToSlot(currentSlot, photoFile, currentStep);

                    if ((currentStep % 2) == 1) {
                        mTakePhotoRl.setVisibility(View.GONE);
                        mValmerioActionBar.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.VISIBLE);
                        break;
                    }

                    mConfirmPhotoRl.setVisibility(View.GONE);
                    mConfirmPhotoCv.setVisibility(View.GONE);
                    mTakePhotoTitleTextview.setText(R.string.document_back);
                    int kind = selectedSlot.kind;
                    showTakePhotoView();
                    mSelectPhotoButton.setEnabled(true);
                    mSelectPhotoButton.setVisibility(View.VISIBLE);
                    mTakePhotoButton.setEnabled(true);

                    mConfirmPhotoBackground.setVisibility(View.GONE);

                    currentStep++;
                    break;

                case 3:
                    savePhotoToSlot(currentSlot, photoFile, currentStep);

                    resetCaptureViews();

                    // Other slots jump four steps, for example from 0 to 4, so the next image
                    // fills the auxiliary front; the chooser then opens on the KycDocuments list
                    // for -3 in step mode -1.
                    currentStep+=4;
                    showDocumentChooser(currentSlot,
                            KycDocuments.getAvailableDocumentTypes(-3),
                            -1);
                    break;
            }
        }
	}

    /**
     * Returns from capture or confirm to the document list and re-enables both capture buttons, so
     * the next capture starts from the same button state.
     */
    public final void resetCaptureViews() {
        mConfirmPhotoRl.setVisibility(View.GONE);
        mConfirmPhotoCv.setVisibility(View.GONE);
        mSelectPhotoButton.setEnabled(true);
        mSelectPhotoButton.setVisibility(View.VISIBLE);
        mTakePhotoRl.setVisibility(View.GONE);
        mValmerioActionBar.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        mTakePhotoButton.setEnabled(true);
        mConfirmPhotoBackground.setVisibility(View.GONE);
    }

	@OnClick
	public void onClickOnConfirmPhotoNo() {
		// The "no" answer stores nothing: photoFile keeps its value but is not saved. With a
		// selected slot the camera view reopens for a retake; with none the screen goes back to
		// the document list.
		mConfirmPhotoRl.setVisibility(View.GONE);
		mConfirmPhotoCv.setVisibility(View.GONE);
		mConfirmPhotoBackground.setVisibility(View.GONE);
        if (selectedSlot != null)
            showTakePhotoView();
        else
            onClickOnTakePhotoTopBar();
		mTakePhotoButton.setEnabled(true);
		mSelectPhotoButton.setEnabled(true);
		mSelectPhotoButton.setVisibility(View.VISIBLE);
	}

    @OnClick
    public void onClickOnSelectPhoto() {

        // Launches the gallery with request code 15496, the code onActivityResult matches; unlike
        // the slot-tap pick path, this leaves pickedUri as it was, and that value reaches
        // getImageResult unchanged.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, 15496);
    }

	@OnClick
	public void onClickOnTakePhotoTopBar() {
		// Leaves capture and shows the list again without touching cameraPreview or photoFile.
		mTakePhotoRl.setVisibility(View.GONE);
		mValmerioActionBar.setVisibility(View.VISIBLE);
		submitButton.setVisibility(View.VISIBLE);
	}

    @OnClick
    public void onClickOnTakePhoto() {
        // Does nothing until a preview with an open camera exists.
        if (cameraPreview != null && cameraPreview.getCamera() != null) {
            Camera camera = cameraPreview.camera;
            // The check tests support for continuous-picture focus. When it is supported, the
            // camera switches to one-shot auto mode if that mode exists, autoFocus starts, and
            // AutoFocusHandler takes the picture. The shutter button stays disabled until a later
            // view change re-enables it, so further taps start no second focus cycle.
            boolean hasAutoFocus = camera != null && camera.getParameters()
                    .getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            if (hasAutoFocus) {
                Camera.Parameters parameters = cameraPreview.getCamera().getParameters();
                if ( parameters.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                cameraPreview.getCamera().setParameters(parameters);
                cameraPreview.getCamera().autoFocus(autoFocusCallback);
                mTakePhotoButton.setEnabled(false);
            } else {
                // Without continuous-picture support the picture is taken at once; a failure is
                // only printed and leaves the screen as it was.
                try {
                    cameraPreview.getCamera().takePicture(null, null, pictureCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

	@Override
	public final void onResume() {
		super.onResume();
		// When a preview exists but its camera field is null, Camera.open is called with the front
		// or back facing constant chosen by facingFront, and the preview is re-added to the
		// emptied frame.
		if (cameraPreview != null) {
			if(cameraPreview.camera == null)
				cameraPreview.camera = Camera.open(cameraPreview.facingFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
			mCameraFrameLayout.removeAllViews();
			mCameraFrameLayout.addView(cameraPreview);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

    @Override
    public final void onStart() {
        super.onStart();
        // Runtime permission requests exist from API 23; the request runs on every start, and its
        // result arrives in onRequestPermissionsResult with code 1.
        if (Build.VERSION.SDK_INT >= 23) {
            this.requestPermissions(PERMISSIONS, 1);
        }
    }

    /**
     * Opens a SelectionDialog over documentTypes for slot and sets selectedSlot, which the capture
     * views read. The step argument picks both the title and the listener that receives the
     * choice: -1 PrimaryDocSelectListener, 1 SecondaryDocSelectListener, 3
     * ExistingDocSelectListener, 4 AddressProofSelectListener, and any other value
     * DocPhotoSelectListener.
     */
    public final void showDocumentChooser(SupportDocumentHolder slot, ArrayList<SupportDocument.Type> documentTypes, int step) {
        // Removes, in place from the caller's list, the type and previous type already held by the
        // other identity slot, so this chooser does not offer primary a type that secondary holds,
        // or the reverse.
        if (slot == primarySlot && secondarySlot.document != null) {
            documentTypes.remove(secondarySlot.document.type);
            if (secondarySlot.document.previousType != null) {
                documentTypes.remove(secondarySlot.document.previousType);
            }
        } else if (slot == secondarySlot && primarySlot.document != null) {
            documentTypes.remove(primarySlot.document.type);
            if (primarySlot.document.previousType != null) {
                documentTypes.remove(primarySlot.document.previousType);
            }
        }

        selectedSlot = slot;

        String title = null;
        // Step -1 uses one fixed title for every slot. Otherwise the title comes from the slot
        // kind; for the proof slot, step 0 and unlisted steps give the plain proof title, 1 the
        // host identity title and 3 the address_proof_host_word title. Kinds without a case, such
        // as the selfie, leave the title null.
        if (step == -1) {
            title = getString(R.string.other_doc_passport_except_ue);
        } else {
            switch (slot.kind) {
                case 13254:
                    title = getString(R.string.doc_category_primary);
                    break;
                case 23085:
                    title = getString(R.string.doc_category_secondary);
                    break;
                case 31689:
                    title = getString(step == 0
                            ? R.string.doc_proof_of_address
                            : (step == 1 ? R.string.address_proof_host_identity : (step == 3 ? R.string.address_proof_host_word : R.string.doc_proof_of_address)));
                    break;
            }
        }

        SelectionDialog<SupportDocument.Type> dialog;
        if (step == -1)
        {
            dialog = new SelectionDialog<>(this, documentTypes, new PrimaryDocSelectListener(this, slot));
            dialog.setTitle(title);
            dialog.setSubtitle(getString(R.string.what_document_to_add));
        }
        else if (step == 1)
        {
            dialog = new SelectionDialog<>(this, documentTypes, new SecondaryDocSelectListener(this, slot));
            dialog.setTitle(title);
            dialog.setSubtitle(getString(R.string.what_document_to_add));
        }
        else if (step == 3)
        {
            dialog = new SelectionDialog<>(this, documentTypes, new ExistingDocSelectListener(this, slot));
            dialog.setTitle(title);
            dialog.setSubtitle(getString(R.string.what_document_to_add));
        }
        else if (step == 4)
        {
            // Only the address-proof mode uses the alternative subtitle string.
            dialog = new SelectionDialog<>(this, documentTypes, new AddressProofSelectListener(this, slot));
            dialog.setTitle(title);
            dialog.setSubtitle(getString(R.string.what_document_to_add_jdd));
        }
        else {
            dialog = new SelectionDialog<>(this, documentTypes, new DocPhotoSelectListener(this, slot));
            dialog.setTitle(title);
            dialog.setSubtitle(getString(R.string.what_document_to_add));
        }

        dialog.show();
    }

	/**
	 * Sets the capture-screen labels for type, then shows the screen. Two-page types get a visible
	 * front title, the action bar hides and the submit button goes invisible. For kind 31689 the
	 * proof slot's document must be non-null, because its upload status is read; when that status
	 * is true and currentStep is past 0, the host variant of the photo prompt is used.
	 */
	public final void showTakePhotoForType(int kind, SupportDocument.Type type) {
        if (type.getPages() == 2) {
            mTakePhotoTitleTextview.setVisibility(View.VISIBLE);
            mTakePhotoTitleTextview.setText(R.string.document_front);
        }
        else{
            mTakePhotoTitleTextview.setVisibility(View.GONE);
        }

		mValmerioActionBar.setVisibility(View.GONE);
		submitButton.setVisibility(View.INVISIBLE);

        if (kind == 31689
                && proofOfAddressSlot.document.getUploadStatus().booleanValue()
                && currentStep > 0)
        {
            mTakePhotoLabelTextview.setText(type.getTakePhotoToYourHostResId());
        }
        else {
            mTakePhotoLabelTextview.setText(type.getTakePhotoResId());
        }

		mTakePhotoTopBartextview.setText(type.getStringResId());
		showTakePhotoView();
	}

	/**
	 * Shows the capture screen, shapes the masks for documentType, then starts the matching
	 * camera. A selfie gets a centered frame and the front camera and returns early. Landscape
	 * types get a vertically centered band, and all other types get a tall frame between a thin
	 * top mask and the label container; these two cases share the final top-mask assignment and
	 * startBackCamera.
	 */
	public final void showTakePhotoView() {

		mValmerioActionBar.setVisibility(View.GONE);
		submitButton.setVisibility(View.INVISIBLE);

		mConfirmPhotoRl.setVisibility(View.GONE);
		mConfirmPhotoCv.setVisibility(View.GONE);
		mConfirmPhotoBackground.setVisibility(View.GONE);

		mTakePhotoRl.setVisibility(View.VISIBLE);
        mSelectPhotoButton.setVisibility(View.VISIBLE);
		mTakePhotoButton.setEnabled(true);
        mSelectPhotoButton.setEnabled(true);

		mSelectPhotoButton.setVisibility(View.VISIBLE);

		RelativeLayout.LayoutParams params;
		// Selfie: the gallery option is hidden, and the type is also set on selfieSlot.
		if (documentType == SupportDocument.Type.SELFIE) {
			mSelectPhotoButton.setVisibility(View.GONE);
            selfieSlot.setType(documentType);
			mTakePhotoLabelContainer.setBackgroundResource(R.color.no_color);
			mMaskMiddleView.setBackgroundResource(R.drawable.background_border_selfie_camera);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int height = metrics.heightPixels;
			int width = metrics.widthPixels;

			// The middle mask is two thirds of the screen width and four ninths of its height, and
			// the top mask is one sixth of the height. Example: 1080×1920 gives a 720×853 frame
			// under a 320-pixel top band, with integer division truncating.
			params = new RelativeLayout.LayoutParams((int) (width * 2 / 3), height * 4 / 9);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.BELOW, mMaskTopView.getId());
			mMaskMiddleView.setLayoutParams(params);

			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
			params2.addRule(RelativeLayout.BELOW, mMaskMiddleView.getId());
			params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mMaskBottomView.setLayoutParams(params2);

			RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 6);
			params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			mMaskTopView.setLayoutParams(params3);

			// Looks for the first front-facing camera; if none is found the screen closes with an
			// error toast and no preview is created.
			int defaultCameraId = -1;
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					defaultCameraId = i;
					break;
				}
			}

			if (defaultCameraId == -1) {
				onBackPressed();
				Toast.makeText(this, getString(R.string.kyc_error_camera), Toast.LENGTH_LONG).show();
				return;
			}

			cameraPreview = new CameraPreview(this, true);

			mCameraFrameLayout.removeAllViews();
			mCameraFrameLayout.addView(cameraPreview);

			// Request code 0 is shared with startBackCamera.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
			}
			return;
		} else if (documentType != null && documentType.isLandscape()) {

			mMaskMiddleView.setBackgroundResource(R.drawable.background_border_camera);
			mTakePhotoLabelContainer.setBackgroundResource(R.color.no_color);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int height = metrics.heightPixels;

			// selectedSlot and its document must be non-null here. Both passport types get a band
			// two thirds of the screen height and other landscape types one third; with a
			// 1920-pixel height that is 1280 or 640 pixels, centered vertically.
			if (selectedSlot.document.type.getCode() == SupportDocument.Type.PASSPORT_UE.getCode()
					|| selectedSlot.document.type.getCode() == SupportDocument.Type.PASSPORT_EXCEPT_UE.getCode())
				params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2*height/3);
			else
				params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 3);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			mMaskMiddleView.setLayoutParams(params);

			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
			params2.addRule(RelativeLayout.BELOW, mMaskMiddleView.getId());
			params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mMaskBottomView.setLayoutParams(params2);

			// The top mask fills from the top edge down to the middle band; it is applied after
			// the branch.
			params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ABOVE, mMaskMiddleView.getId());
		} else {

			mMaskMiddleView.setBackgroundResource(R.drawable.background_border_camera);
            mTakePhotoLabelContainer.setBackgroundResource(R.drawable.round_container_transparent);

			// The middle mask stretches between the top and bottom masks, the bottom mask starts
			// below the label container, and the top mask gets the triple-padding dimension as a
			// fixed height.
			params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.ABOVE, mMaskBottomView.getId());
			params.addRule(RelativeLayout.BELOW, mMaskTopView.getId());
			mMaskMiddleView.setLayoutParams(params);

			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
			params2.addRule(RelativeLayout.BELOW, mTakePhotoLabelContainer.getId());
			params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mMaskBottomView.setLayoutParams(params2);

			params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int)getResources().getDimension(R.dimen.default_padding_triple));
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}

		mMaskTopView.setLayoutParams(params);

		startBackCamera();
	}

    /**
     * Picks the first back-facing camera; with none it backs out and shows an error toast.
     * Otherwise a new CameraPreview built with false, where the selfie path passes true, replaces
     * any preview in the frame, and camera permission is requested with code 0 if not yet granted.
     */
    public final void startBackCamera() {
        int defaultCameraId = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                defaultCameraId = i;
                break;
            }
        }

        if (defaultCameraId == -1) {
            onBackPressed();
            Toast.makeText(this, getString(R.string.kyc_error_camera), Toast.LENGTH_LONG).show();
            return;
        }

        cameraPreview = new CameraPreview(this, false);

        mCameraFrameLayout.removeAllViews();
        mCameraFrameLayout.addView(cameraPreview);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    /**
     * Stores file for slot at step, then uploads the slot. Each step writes one path field of the
     * slot's SupportDocument, creating the document if absent, and first clears that field, its
     * content and the fields that depend on it. Step 0 clears all images, 2 clears the extra and
     * auxiliary pairs, 4 clears the auxiliary pair, and odd steps clear only their own back. Any
     * step outside 0 to 5 goes to the extra auxiliary image. validState is reset to 0 when a
     * document already existed. A null file or slot does nothing.
     */
    public final void savePhotoToSlot(SupportDocumentHolder slot, File file, int step) {
		if (file == null)
			return;
		String filePath = file.getAbsolutePath();
		if (slot != null) {
			if (step == 0) {
				if (slot.document != null) {
					slot.document.validState = 0;
					slot.document.frontUrl = null;
					slot.document.frontContent = null;
				}
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.backUrl = null;
                    slot.document.backContent = null;
                }
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.extraFrontContent = null;
                    slot.document.extraFrontUrl = null;
                    slot.document.extraBackContent = null;
                    slot.document.extraBackUrl = null;
                }
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.frontAuxiliaryContent = null;
                    slot.document.frontAuxiliaryUrl = null;
                    slot.document.auxiliaryBackContent = null;
                    slot.document.auxiliaryBackUrl = null;
                }
				if (slot.document == null)
					slot.document = new SupportDocument();
				slot.document.frontUrl = filePath;
			} else if (step == 1) {
				if (slot.document != null) {
					slot.document.validState = 0;
					slot.document.backUrl = null;
					slot.document.backContent = null;
				}
				if (slot.document == null)
					slot.document = new SupportDocument();
				slot.document.backUrl = filePath;
            } else if (step == 2) {
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.extraFrontContent = null;
                    slot.document.extraFrontUrl = null;
                    slot.document.extraBackContent = null;
                    slot.document.extraBackUrl = null;
                }
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.frontAuxiliaryContent = null;
                    slot.document.frontAuxiliaryUrl = null;
                    slot.document.auxiliaryBackContent = null;
                    slot.document.auxiliaryBackUrl = null;
                }
                if (slot.document == null)
                    slot.document = new SupportDocument();
                slot.document.extraFrontUrl = filePath;
            } else if (step == 3) {
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.extraBackContent = null;
                    slot.document.extraBackUrl = null;
                }
                if (slot.document == null)
                    slot.document = new SupportDocument();
                slot.document.extraBackUrl = filePath;
            } else if (step == 4) {
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.frontAuxiliaryContent = null;
                    slot.document.frontAuxiliaryUrl = null;
                    slot.document.auxiliaryBackContent = null;
                    slot.document.auxiliaryBackUrl = null;
                }
                if (slot.document == null)
                    slot.document = new SupportDocument();
                slot.document.frontAuxiliaryUrl = filePath;
            } else if (step == 5) {
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.auxiliaryBackContent = null;
                    slot.document.auxiliaryBackUrl = null;
                }
                if (slot.document == null)
                    slot.document = new SupportDocument();
                slot.document.auxiliaryBackUrl = filePath;
            } else {
                if (slot.document != null) {
                    slot.document.validState = 0;
                    slot.document.extraAuxiliaryUrl = null;
                }
                if (slot.document == null)
                    slot.document = new SupportDocument();
                slot.document.extraAuxiliaryUrl = filePath;
            }
			// After the field update the slot re-renders, progress and submit state are
			// recomputed, and overlay 1057 shows while the request runs.
			slot.render();
			updateProgressBar();

		    updateSubmitState();
		    currentSlot = slot;

            ErrorDialogs.show(1057, KycActivity.this, true);

            // The request carries the images the slot holds, not only the new one, each encoded
            // with ActivityNavigator.encodeFile; only the fields for the slot that was just saved
            // are set.
            UpdateDocsRequest request = new UpdateDocsRequest();
            if (slot == primarySlot) {

                // Primary needs document.type set, since its code is sent without a check. The
                // back image goes only when there is no previousType. With a previousType, its
                // code, flag "1", the auxiliary front and, for a type of more than one page, the
                // auxiliary back are sent; without one, flag "0" with a null auxiliary type and
                // back are sent. A null front sets nothing.
                request.setPrimaryDocType(String.valueOf(primarySlot.document.type.getCode()));
                if (primarySlot.document.frontUrl != null && !ActivityNavigator.isBlank(primarySlot.document.frontUrl)) {
                    request.setPrimaryDoc(
                            ActivityNavigator.encodeFile(primarySlot.document.frontUrl));
                }

                if (primarySlot.document.backUrl != null && !ActivityNavigator.isBlank(primarySlot.document.backUrl) &&
                        primarySlot.document.previousType == null) {
                    request.setPrimaryDoc2(
                            ActivityNavigator.encodeFile(primarySlot.document.backUrl));
                } else if (primarySlot.document.backUrl == null) {
                    request.setPrimaryDoc2(null);
                }

                if (primarySlot.document.previousType != null) {
                    if (!ActivityNavigator.isBlank(primarySlot.document.frontAuxiliaryUrl)) {
                        request.setAdditionalPrimaryDoc1(
                                ActivityNavigator.encodeFile(primarySlot.document.frontAuxiliaryUrl));
                    }
                    request.setAdditionalPrimaryDocType(String.valueOf(primarySlot.document.previousType.getCode()));
                    request.setPrimaryDocAux(String.valueOf(1));
                } else {
                    request.setAdditionalPrimaryDocType(null);
                    request.setPrimaryDocAux(String.valueOf(0));
                }
                if (primarySlot.document.previousType != null && primarySlot.document.previousType.getPages() > 1) {
                    if (primarySlot.document.auxiliaryBackUrl != null) {
                        request.setAdditionalPrimaryDoc2(
                                ActivityNavigator.encodeFile(primarySlot.document.auxiliaryBackUrl));
                    }
                } else if (primarySlot.document.previousType == null) {
                    request.setAdditionalPrimaryDoc2(null);
                }
            } else if (slot == secondarySlot) {

                // Same rules as the primary block, applied through the secondary setters.
                request.setSecondaryDocType(String.valueOf(secondarySlot.document.type.getCode()));
                if (secondarySlot.document.frontUrl != null && !ActivityNavigator.isBlank(secondarySlot.document.frontUrl)) {
                    request.setSecondaryDoc(
                            ActivityNavigator.encodeFile(secondarySlot.document.frontUrl));
                }

                if (secondarySlot.document.backUrl != null && !ActivityNavigator.isBlank(secondarySlot.document.backUrl) &&
                        secondarySlot.document.previousType == null) {
                    request.setSecondaryDoc2(
                            ActivityNavigator.encodeFile(secondarySlot.document.backUrl));
                } else if (secondarySlot.document.backUrl == null) {
                    request.setSecondaryDoc2(null);
                }

                if (secondarySlot.document.previousType != null) {
                    if (!ActivityNavigator.isBlank(secondarySlot.document.frontAuxiliaryUrl)) {
                        request.setAdditionalSecondaryDoc1(
                                ActivityNavigator.encodeFile(secondarySlot.document.frontAuxiliaryUrl));
                    }
                    request.setAdditionalSecondaryDocType(String.valueOf(secondarySlot.document.previousType.getCode()));
                    request.setSecondaryDocAux(String.valueOf(1));
                } else {
                    request.setAdditionalSecondaryDocType(null);
                    request.setSecondaryDocAux(String.valueOf(0));
                }
                if (secondarySlot.document.previousType != null && secondarySlot.document.previousType.getPages() > 1) {
                    if (secondarySlot.document.auxiliaryBackUrl != null) {
                        request.setAdditionalSecondaryDoc2(
                                ActivityNavigator.encodeFile(secondarySlot.document.auxiliaryBackUrl));
                    }
                } else if (secondarySlot.document.previousType == null) {
                    request.setAdditionalSecondaryDoc2(null);
                }
            } else if (slot == proofOfAddressSlot) {
                // Proof of address: the aux flag mirrors the document's upload status, the doc
                // type comes from selectedType, and the aux doc type comes from previousType; when
                // previousType is null the aux type is sent as the string "delete" with flag "0".
                // Each image path is sent when non-blank and as null when null.
                if (proofOfAddressSlot.document.type != null) {
                    request.setProofOfAddressType(String.valueOf(proofOfAddressSlot.document.type.getCode()));
                    request.setProofOfAddressAux(proofOfAddressSlot.document.getUploadStatus().booleanValue() ? "1" : "0");
                }
                if (proofOfAddressSlot.document.selectedType != null) {
                    request.setProofOfAddressDocType(String.valueOf(proofOfAddressSlot.document.selectedType.getCode()));
                } else {
                    request.setProofOfAddressDocType(null);
                }
                if (proofOfAddressSlot.document.previousType != null) {
                    request.setProofOfAddressDocAuxType(String.valueOf(proofOfAddressSlot.document.previousType.getCode()));
                    request.setProofOfAddressDocAux("1");
                } else {
                    request.setProofOfAddressDocAuxType("delete");
                    request.setProofOfAddressDocAux("0");
                }
                if (proofOfAddressSlot.document.frontUrl != null && !ActivityNavigator.isBlank(proofOfAddressSlot.document.frontUrl)) {
                    request.setProofOfAddress(
                            ActivityNavigator.encodeFile(proofOfAddressSlot.document.frontUrl));
                } else if (proofOfAddressSlot.document.frontUrl == null) {
                    request.setProofOfAddress(null);
                }
                if (proofOfAddressSlot.document.backUrl != null && !ActivityNavigator.isBlank(proofOfAddressSlot.document.backUrl)) {
                    request.setProofOfAddress2(
                            ActivityNavigator.encodeFile(proofOfAddressSlot.document.backUrl));
                } else if (proofOfAddressSlot.document.backUrl == null) {
                    request.setProofOfAddress2(null);
                }
                if (proofOfAddressSlot.document.frontAuxiliaryUrl != null && !ActivityNavigator.isBlank(proofOfAddressSlot.document.frontAuxiliaryUrl)) {
                    request.setProofOfAddressAuxDoc(
                            ActivityNavigator.encodeFile(proofOfAddressSlot.document.frontAuxiliaryUrl));
                } else if (proofOfAddressSlot.document.frontAuxiliaryUrl == null) {
                    request.setProofOfAddressAuxDoc(null);
                }
                if (proofOfAddressSlot.document.auxiliaryBackUrl != null && !ActivityNavigator.isBlank(proofOfAddressSlot.document.auxiliaryBackUrl)) {
                    request.setProofOfAddressAuxDoc2(
                            ActivityNavigator.encodeFile(proofOfAddressSlot.document.auxiliaryBackUrl));
                } else if (proofOfAddressSlot.document.auxiliaryBackUrl == null) {
                    request.setProofOfAddressAuxDoc2(null);
                }

                if (proofOfAddressSlot.document.extraFrontUrl != null && !ActivityNavigator.isBlank(proofOfAddressSlot.document.extraFrontUrl)) {
                    request.setProofOfAddressDoc(
                            ActivityNavigator.encodeFile(proofOfAddressSlot.document.extraFrontUrl));
                } else if (proofOfAddressSlot.document.extraFrontUrl == null) {
                    request.setProofOfAddressDoc(null);
                }
                if (proofOfAddressSlot.document.extraBackUrl != null && !ActivityNavigator.isBlank(proofOfAddressSlot.document.extraBackUrl)) {
                    request.setProofOfAddressDoc2(
                            ActivityNavigator.encodeFile(proofOfAddressSlot.document.extraBackUrl));
                } else if (proofOfAddressSlot.document.extraBackUrl == null) {
                    request.setProofOfAddressDoc2(null);
                }
                // The extra auxiliary image goes into the same second-page field as backUrl and,
                // being set later, replaces it; that field is nulled only when both paths are
                // null. Example: backUrl set and extraAuxiliaryUrl null keeps the encoded back.
                if (proofOfAddressSlot.document.extraAuxiliaryUrl != null && !ActivityNavigator.isBlank(proofOfAddressSlot.document.extraAuxiliaryUrl)) {
                    request.setProofOfAddress2(
                            ActivityNavigator.encodeFile(proofOfAddressSlot.document.extraAuxiliaryUrl));
                } else if (proofOfAddressSlot.document.extraAuxiliaryUrl == null
                        && proofOfAddressSlot.document.backUrl == null) {
                    request.setProofOfAddress2(null);
                }
            } else if (slot == selfieSlot) {
                // Only the selfie front image is sent; no type is set for it.
                if (selfieSlot.document.frontUrl != null && !ActivityNavigator.isBlank(selfieSlot.document.frontUrl)) {
                    request.setSelfieDoc(
                            ActivityNavigator.encodeFile(selfieSlot.document.frontUrl));
                }
            }

            // The upload runs on the IO scheduler, and SupportDocsCallback receives the result on
            // the main thread.
            ValmerioApplication.apiService.updateDocs(request)
                    .subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SupportDocsCallback(this));
		}
	}

	/**
	 * Sets up the action bar from the intent extras, then requests the stored documents.
	 * returnButtonExtra (default true) shows the back arrow, and passButtonExtra (default false)
	 * shows an uppercase accent end text whose click reaches onClick, which opens the skip
	 * confirmation. With no intent the defaults apply. getDocs runs on the IO scheduler, and
	 * SupportDocsLoadCallback gets the result on the main thread.
	 */
	public final void loadDocuments() {
		boolean canReturn = true;
        boolean canPass = false;
        Intent intent = getIntent();
        if (intent != null) {
            canReturn = intent.getBooleanExtra("returnButtonExtra", true);
            canPass = intent.getBooleanExtra("passButtonExtra", false);
        }

        if (canReturn)
		    mValmerioActionBar.setStartImage(R.drawable.ic_previous, true);

        if (canPass) {
            mValmerioActionBar.setEndText(getString(R.string.common_generic_pass).toUpperCase());
            mValmerioActionBar.setEndTextColor(ContextCompat.getColor(KycActivity.this, R.color.colorAccent));
            mValmerioActionBar.setEndTextSize(14.0f);
            mValmerioActionBar.setEndTextOnClickListener(this);
            mValmerioActionBar.setEndTextCustomFont("fonts/MavenPro-Bold.ttf");
        }

		mValmerioActionBar.setTitle(R.string.kyc_activity_title);
		ValmerioApplication.apiService.getDocs()
				.subscribeOn(IoScheduler.getInstance())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SupportDocsLoadCallback(this));
	}

    /**
     * Switches to the confirm overlay and locks both capture buttons until the user answers;
     * nothing happens if documentType is null. Step 6 of the proof slot uses the host prompt, and
     * the selfie uses its own title. Two-page types use verso wording on odd steps and recto
     * wording on even ones, and all other cases use the plain title. When currentSlot is the proof
     * slot its document must be non-null.
     */
    public final void showConfirmPhoto() {
        if (documentType == null) {
            return;
        }

        mConfirmPhotoRl.setVisibility(View.VISIBLE);
        mConfirmPhotoCv.setVisibility(View.VISIBLE);
        mConfirmPhotoBackground.setVisibility(View.VISIBLE);
        mSelectPhotoButton.setVisibility(View.INVISIBLE);
        mTakePhotoButton.setEnabled(false);
        mSelectPhotoButton.setEnabled(false);

        // False only for the proof slot past step 0 while its upload status is true; the "to your
        // host" prompt variants are then used. Example: proof slot, status true, currentStep 2 and
        // a two-page type give the recto host prompt.
        boolean hasNextVerso = !(currentSlot == proofOfAddressSlot &&
                                 proofOfAddressSlot.document.getUploadStatus() &&
                                 currentStep > 0);
        if (currentSlot == proofOfAddressSlot &&
                currentStep == 6)
        {
            mConfirmPhotoTitleTextview.setText(getString(R.string.kyc_confirm_photo_title));
            mConfirmPhotoLabelTextview.setText(getString(R.string.kyc_confirm_photo_label_on_host));
        }
        else if (currentSlot == selfieSlot) {
            mConfirmPhotoTitleTextview.setText(getString(R.string.kyc_confirm_photo_title_selfie));
            mConfirmPhotoLabelTextview.setText(getString(documentType.getConfirmRectoResId()));
        }
        else {
            if (documentType.getPages() == 2)
            {
                if ((currentStep % 2) != 0)
                {
                    mConfirmPhotoTitleTextview.setText(getString(R.string.kyc_confirm_photo_title_verso));
                    mConfirmPhotoLabelTextview.setText(getString(hasNextVerso ? documentType.getConfirmVersoResId() :
                                                         documentType.getConfirmVersoToYourHostResId()));
                }
                else {
                    mConfirmPhotoTitleTextview.setText(getString(R.string.kyc_confirm_photo_title_recto));
                    mConfirmPhotoLabelTextview.setText(getString(
                            hasNextVerso ? documentType.getConfirmRectoResId() :
                            documentType.getConfirmRectoToYourHostResId()));
                }
            }
            else {
                mConfirmPhotoTitleTextview.setText(getString(R.string.kyc_confirm_photo_title));
                mConfirmPhotoLabelTextview.setText(getString(
                        hasNextVerso ? documentType.getConfirmRectoResId():
                        documentType.getConfirmRectoToYourHostResId()));
            }
        }
    }

	/**
	 * Enables submit only when primary and secondary are satisfied, the proof of address passes
	 * the checks below, and the selfie is satisfied; a disabled button also loses its click
	 * listener.
	 */
	public final void updateSubmitState() {
		boolean completed = primarySlot.isSatisfied() &&
				secondarySlot.isSatisfied();

        if (completed) {
            boolean proofOfAddressOkay;
            // A type is required, with front and back for two pages or the front alone otherwise.
            // With upload status true, selectedType must also be complete (extra front, plus extra
            // back for two pages). A previousType then needs its auxiliary front, plus the
            // auxiliary back for two pages, while a three-page selectedType without a previousType
            // fails. The extra auxiliary image is required last. Example: a one-page type with
            // front, a two-page selectedType with both extras, no previousType and an extra
            // auxiliary image pass.
            SupportDocument doc = proofOfAddressSlot.document;
            if (doc != null) {
                if (doc.type != null) {
                    proofOfAddressOkay = doc.type.getPages() != 2 ? doc.hasFront() :
                                         doc.hasFront() && doc.hasBack();
                } else {
                    proofOfAddressOkay = false;
                }
                if (doc.getUploadStatus().booleanValue()) {
                    if (doc.selectedType != null && proofOfAddressOkay) {
                        proofOfAddressOkay = doc.selectedType.getPages() != 2 ? doc.hasExtraFront() :
                                             doc.hasExtraFront() && doc.hasExtraBack();
                    } else {
                        proofOfAddressOkay = false;
                    }
                    if (doc.previousType != null && proofOfAddressOkay) {
                        proofOfAddressOkay = doc.previousType.getPages() == 2 ?
                                doc.hasFrontAuxiliary() && doc.hasAuxiliaryBack() :
                                doc.hasFrontAuxiliary();
                    }
                    else if (doc.selectedType != null && doc.selectedType.getPages() == 3 && proofOfAddressOkay) {
                        proofOfAddressOkay = false;
                    }

                    if (proofOfAddressOkay) {
                        proofOfAddressOkay = doc.hasExtraAuxiliary();
                    }
                }
            } else {
                proofOfAddressOkay = false;
            }
		    completed = proofOfAddressOkay && selfieSlot.isSatisfied();
        }

		if (completed) {
			submitButton.setOnClickListener(this);
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
			submitButton.setOnClickListener(null);
		}
		UserState.getInstance();
		KycStatus.fromApiStatus(UserState.instance.userStatus.getKycStatus());
	}

	/**
	 * Single click handler for the submit button, the action bar end text and every slot group.
	 */
	@Override
	public void onClick(View v) {
        if (v == submitButton) {

            // Submit: any empty profile field marks the user incomplete, and an incomplete user
            // whose card status is pending_kyc is logged to analytics. The validation screen opens
            // in every case, with request code 9656.
            UserState state = UserState.getInstance();
            boolean completed = true;
            if (TextUtils.isEmpty(state.userInfo.getFirstName()) ||
                    TextUtils.isEmpty(state.userInfo.getLastName()) ||
                    TextUtils.isEmpty(state.userInfo.getBirthCountry()) ||
                    TextUtils.isEmpty(state.userInfo.getBirthCity()) ||
                    TextUtils.isEmpty(state.userInfo.getNationality()) ||
                    TextUtils.isEmpty(state.userInfo.getJobPosition()) ||
                    TextUtils.isEmpty(state.userInfo.getPostalCountry()) ||
                    TextUtils.isEmpty(state.userInfo.getPostalAddress()) ||
                    TextUtils.isEmpty(state.userInfo.getPostalCode()) ||
                    TextUtils.isEmpty(state.userInfo.getPostalCity()) ||
                    TextUtils.isEmpty(state.userInfo.getEmail()) ||
                    TextUtils.isEmpty(state.userInfo.getPhone())) {
                completed = false;
            }

            if (!completed) {
                UserState.getInstance();
                String cardStatus = UserState.instance.userStatus.getCardStatus();
                if (cardStatus != null && cardStatus.equals("pending_kyc")) {
                    AnalyticsTracker.instance.logEvent(KycActivity.this,
                           "cardorderconfirmation");
                }
            }

            startActivityForResult(new Intent(KycActivity.this, KycValidateUserDetailsActivity.class), 9656);
        } else if (v.getId() == R.id.valmerio_action_bar_view_end_TextView) {
            // End text: builds an ExitConfirmDialog whose action area is replaced by the cancel
            // and pass buttons inflated here. The dialog receives both clicks, and the first
            // message line is hidden in favour of the required-documents notice.
            View inner = View.inflate(this, R.layout.view_cancel_skip_buttons, null);
            View cancel = inner.findViewById(R.id.cancel_button);
            View skip = inner.findViewById(R.id.pass_button);

            ExitConfirmDialog dialog = new ExitConfirmDialog(KycActivity.this, this, skip);
            cancel.setOnClickListener(dialog);
            skip.setOnClickListener(dialog);

            String message = getString(R.string.documents_required_notice);
            dialog.message2Text.setText(message);
            dialog.message1Text.setVisibility(View.GONE);
            ViewGroup contentLayout = dialog.actionGroup;
            contentLayout.removeAllViews();
            contentLayout.addView(inner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.show();
        } else {
            // Slot taps carry their SupportDocumentHolder as the view tag; a view without one is
            // ignored.
            Object tag = v.getTag();
            if (tag == null || !(tag instanceof SupportDocumentHolder)) {
                return;
            }

            int step;
            currentSlot = (SupportDocumentHolder) tag;
            // Maps the tapped group to the first step of its image pair: front 0, front doc 2,
            // front aux 4, and any other group, the proof slot's other group, 6.
            if (v == currentSlot.frontGroup) {
                step = 0;
            } else if (v == currentSlot.frontDocGroup) {
                step = 2;
            } else if (v == currentSlot.frontAuxGroup) {
                step = 4;
            } else {
                step = 6;
            }

            currentStep = step;

            int kind = currentSlot.kind;
            ArrayList<SupportDocument.Type> documentTypes;
            // The proof slot at step 4 or 6 goes straight to capturing a SIGNED_STATEMENT with the
            // host labels and no chooser. Step 2 offers the KycDocuments list for 13254, and step
            // 0 the list for the slot's own kind.
            if (currentSlot == proofOfAddressSlot) {
                if (currentStep != 0)
                {
                    if (currentStep != 2) {
                        selectedSlot = proofOfAddressSlot;
                        documentType = SupportDocument.Type.SIGNED_STATEMENT;

                        mTakePhotoTitleTextview.setVisibility(View.GONE);
                        mValmerioActionBar.setVisibility(View.GONE);
                        submitButton.setVisibility(View.INVISIBLE);

                        mTakePhotoLabelTextview.setText(getString(R.string.kyc_take_photo_label_on_host));
                        mTakePhotoTopBartextview.setText(getString(R.string.kyc_take_photo_title_on_host));
                        mConfirmPhotoLabelTextview.setText(getString(R.string.kyc_confirm_photo_label_on_host));
                        showTakePhotoView();
                        return;
                    }
                    documentTypes = KycDocuments.getAvailableDocumentTypes(13254);
                }
                else {
                    documentTypes = KycDocuments.getAvailableDocumentTypes(kind);
                }
            } else if (currentSlot == selfieSlot) {
                // The selfie has no chooser and goes straight to the front camera.
                selectedSlot = selfieSlot;
                documentType = SupportDocument.Type.SELFIE;
                showTakePhotoForType(kind, documentType);
                return;
            } else {
                documentTypes = KycDocuments.getAvailableDocumentTypes(kind);
            }

            // Step 0 always asks for the document type first, in DocPhotoSelectListener mode.
            if (currentStep == 0)
            {
                showDocumentChooser(currentSlot, documentTypes, 0);
            }
            else {
                // Later steps read the slot's existing document, which must be non-null. Step 4 on
                // a slot whose type or selectedType is PASSPORT_EXCEPT_UE opens the -3 list in
                // step mode 2, the proof slot at step 2 opens the chooser in mode 1, step 6 opens
                // the -1 list in mode 3, and any other case launches the picker. Example: primary,
                // aux tapped, other type: the picker opens and the image is later saved as the
                // auxiliary front.
                SupportDocument doc = currentSlot.document;
                if (doc.type != SupportDocument.Type.PASSPORT_EXCEPT_UE || currentStep != 4) {
                    if (currentSlot == proofOfAddressSlot && currentStep == 2) {
                        showDocumentChooser(currentSlot, documentTypes, 1);
                        return;
                    }
                    if (doc.selectedType != SupportDocument.Type.PASSPORT_EXCEPT_UE || currentStep != 4) {
                        if (currentStep == 6) {
                            showDocumentChooser(currentSlot,
                                    KycDocuments.getAvailableDocumentTypes(-1), 3);
                            return;
                        }
                        // pinRequired is cleared before handing off to the picker, and pickedUri
                        // keeps the Uri that getImageResult needs later.
                        pinRequired = false;
                        pickedUri = ActivityNavigator.pickImageUri(KycActivity.this, 15496);
                        return;
                    }
                }
                showDocumentChooser(currentSlot, KycDocuments.getAvailableDocumentTypes(-3), 2);
            }
        }
    }

	/**
	 * Every result returns through here, including a cancelled pick. The confirm overlay is shown
	 * only for a successful pick, and pinRequired is cleared first because an external
	 * picker or camera app was just in front.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        pinRequired = false;

        // Only a successful result for request 15496 is handled; cancels and other codes, 9656
        // included, change nothing here.
        if (resultCode == RESULT_OK && requestCode == 15496) {
            showConfirmPhoto();

            // getImageResult yields either a bitmap (second) or a Uri (first). A bitmap is written
            // to a file by SaveBitmapTask, and its listener sets photoFile and loads the preview;
            // this method returns right after starting the task.
            Pair<Uri, Bitmap> imageUri = ActivityNavigator.getImageResult(pickedUri, intent);

            if (imageUri != null)
            {
                if (imageUri.second != null) {
                    KycDocuments.SaveBitmapTask.OnBitmapSavedListener listener = new KycDocuments.SaveBitmapTask.OnBitmapSavedListener() {
                        @Override
                        public void onBitmapSaved(Bitmap bitmap, Exception e, String path) {
                            if (!TextUtils.isEmpty(path)) {
                                photoFile = new File(path);
                            } else {
                                photoFile = null;
                                Toast.makeText(KycActivity.this, getString(R.string.common_generic_invalid_file), Toast.LENGTH_SHORT).show();
                            }

                            if (photoFile != null) {
                                RequestBuilder<Drawable> builder;
                                // Untyped or portrait types get RotateTransformation in the
                                // preview, while landscape types are shown as stored.
                                if (documentType == null || !documentType.isLandscape()) {
                                    RequestBuilder<Drawable> request = Glide.with(KycActivity.this).asDrawable();
                                    request.load(photoFile);
                                    builder = request.diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .skipMemoryCache(false)
                                            .transform(new RotateTransformation());
                                } else {
                                    RequestBuilder<Drawable> request = Glide.with(KycActivity.this).asDrawable();
                                    request.load(photoFile);
                                    builder = request.diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .skipMemoryCache(false);
                                }
                                builder.placeholder(R.color.white)
                                        .error(R.color.white)
                                        .into(mConfirmPhotoImageview);
                            }
                        }
                    };
                    KycDocuments.SaveBitmapTask task = new KycDocuments.SaveBitmapTask();
                    task.listener = listener;
                    task.execute(new Bitmap[]{imageUri.second});
                    return;
                }
            }
            // Uri path: when the Uri's path is not an existing file, its bytes are copied into a
            // new file from KycDocuments.createImageFile. A failed copy clears photoFile and shows
            // the invalid-file toast, so a later confirm saves nothing.
            if (imageUri != null && imageUri.first != null) {
                Uri uri = imageUri.first;
                File file = new File(uri.getPath());
                boolean copied = true;
                if (!file.exists()) {
                    file = KycDocuments.createImageFile();
                    try {
                        ActivityNavigator.copyToFile(KycActivity.this,
                                uri, file);
                    } catch (Exception e) {
                        copied = false;
                    }
                }
                String path = copied ? file.getAbsolutePath() : null;
                if (!TextUtils.isEmpty(path)) {
                    photoFile = new File(path);
                } else {
                    photoFile = null;
                    Toast.makeText(KycActivity.this, getString(R.string.common_generic_invalid_file), Toast.LENGTH_SHORT).show();
                }

                if (photoFile != null) {
                    RequestBuilder<Drawable> builder;
                    // PDFs are detected by the MIME type of the original Uri. Page 0 is rendered
                    // into an ARGB_8888 bitmap, four bytes a pixel, at the width and height
                    // PdfiumCore reports, and that bitmap becomes the preview while photoFile
                    // still points to the PDF file. Any failure while opening or rendering shows
                    // the PDF icon instead.
                    if ("application/pdf".equals(getContentResolver().getType(imageUri.first)))
                    {
                        PdfiumCore pdfiumCore = new PdfiumCore(KycActivity.this);
                        Bitmap pdfBitmap;
                        try {
                            ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r");
                            PdfDocument pdfDocument = pdfiumCore.newDocument(pfd, null);

                            pdfiumCore.openPage(pdfDocument, 0);

                            int width = pdfiumCore.getPageWidth(pdfDocument, 0);
                            int height = pdfiumCore.getPageHeight(pdfDocument, 0);

                            pdfBitmap = Bitmap.createBitmap(width , height , Bitmap.Config.ARGB_8888);
                            pdfiumCore.renderPageBitmap(pdfDocument, pdfBitmap, 0, 0, 0, width, height, false);
                            pdfiumCore.closeDocument(pdfDocument);
                        } catch (Exception ex) {
                            pdfBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon_pdf);
                        }

                        builder = Glide.with(KycActivity.this).asDrawable().load(pdfBitmap)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false);
                    } else {
                        if (documentType == null || !documentType.isLandscape()) {
                            RequestBuilder<Drawable> request = Glide.with(KycActivity.this).asDrawable();
                            request.load(photoFile);
                            builder = request.diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false)
                                    .transform(new RotateTransformation());
                        } else {
                            RequestBuilder<Drawable> request = Glide.with(KycActivity.this).asDrawable();
                            request.load(photoFile);
                            builder = request.diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false);
                        }
                    }
                    builder.placeholder(R.color.white)
                            .error(R.color.white)
                            .into(mConfirmPhotoImageview);
                }
            }
        }
    }

	/**
	 * Sets the bar to 10, plus 30 per satisfied identity slot, plus 10 per proof-of-address step,
	 * for a range of 10 to 100; the selfie does not count.
	 */
	public final void updateProgressBar() {
		int steps = 0;
		int extraSteps = 0;
		if (primarySlot.document != null) {
			steps += primarySlot.isSatisfied() ? 1 : 0;
		}

		if (secondarySlot.document != null) {
			steps += secondarySlot.isSatisfied() ? 1 : 0;
		}

        // With upload status true, up to three proof steps count: type with front, the extra
        // auxiliary image, and a complete selectedType, or in its place the previousType auxiliary
        // images, or auxiliary front with extra front when previousType is not two-page. Otherwise
        // a satisfied proof slot counts as all three. Example: both ids and the proof satisfied
        // give 3*10 + 2*30 + 10 = 100, and nothing done gives 10.
        if (proofOfAddressSlot.document != null) {
            if (proofOfAddressSlot.document.getUploadStatus().booleanValue()) {
                SupportDocument doc = proofOfAddressSlot.document;
                if (doc != null) {
                    if (doc.type != null && doc.hasFront()) {
                        extraSteps = 1;
                    }
                    if (doc.hasExtraAuxiliary()) {
                        extraSteps++;
                    }
                    if (doc.selectedType != null) {
                        if (doc.selectedType.getPages() == 2 && doc.hasExtraFront() && doc.hasExtraBack()) {
                            extraSteps++;
                        }
                        else if (doc.selectedType.getPages() == 1 && doc.hasExtraFront()) {
                            extraSteps++;
                        }
                        else if ((doc.previousType != null && doc.previousType.getPages() == 2) ? (doc.hasFrontAuxiliary() && doc.hasAuxiliaryBack()) : (doc.hasFrontAuxiliary() && doc.hasExtraFront()))
                        {
                            extraSteps++;
                        }
                    }
                }
            }
            else {
                extraSteps = (proofOfAddressSlot.isSatisfied() ? 1 : 0) * 3;
            }
        }

		mProgressBarDocuments.setProgress(extraSteps * 10 + (steps * 30 + 10));
	}

	/**
	 * Runs after autoFocus finishes: it shows overlay 1 and takes the picture whether focus
	 * succeeded or not, sending the result to PictureHandler. A failure while taking the picture
	 * is only printed.
	 */
	final class AutoFocusHandler implements Camera.AutoFocusCallback {
		@Override
		public void onAutoFocus(boolean success, final Camera camera) {
            ErrorDialogs.show(1, KycActivity.this, true);
			try {
				if (success) {
                    cameraPreview.getCamera().takePicture(null, null, pictureCallback);
				} else {
                    cameraPreview.getCamera().takePicture(null, null, pictureCallback);
				}

                Log.i("tap_to_focus", success ? "success!" : "fail!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Shared instances passed to the Camera calls in onClickOnTakePhoto and AutoFocusHandler.
     */
    public final AutoFocusHandler autoFocusCallback = new AutoFocusHandler();

    /**
     * Writes the JPEG into Pictures/CameraValmerio under the app's private files directory, named by
     * the capture time to the second. It then shows the confirm view with a preview.
     */
    final class PictureHandler implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            File mediaStorageDir = new File(new File(getFilesDir(), Environment.DIRECTORY_PICTURES),
                    "CameraValmerio");
            File pictureFile;
            // If the folder is missing and cannot be created, the method returns and photoFile
            // keeps its previous value.
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                pictureFile = null;
            } else {
                // Names resolve to the second, so two captures within one second share a name and
                // the later write replaces the earlier file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                pictureFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            }
            if (pictureFile == null) {
                return;
            }

            try {
                // Overlay 1056 shows before the write; the confirm view follows only if the write
                // succeeds, since an IOException jumps straight to the log.
                ErrorDialogs.show(1056,
                        KycActivity.this, true);
                FileOutputStream fos = new FileOutputStream(pictureFile);
                fos.write(data);
                fos.close();

                photoFile = pictureFile.getAbsoluteFile();

                pinRequired = false;

                showConfirmPhoto();

                int ratioToFrameHeight = mMaskMiddleView.getHeight() * 100 / mCameraFrameLayout.getHeight();
                int ratioToFrameWidth = mMaskMiddleView.getWidth() * 100 / mCameraFrameLayout.getWidth();

                RequestBuilder<Drawable> builder;
                // documentType must be non-null here. Landscape previews are sized to the middle
                // mask, 5% taller, and center-cropped: a 1080×640 mask gives 1080×672. The selfie
                // preview is a square of 80% of the screen height, 1536×1536 on a 1920-pixel
                // screen, and other types load at their natural size.
                if (documentType.isLandscape()) {

                    RequestBuilder<Drawable> request = Glide.with(KycActivity.this).asDrawable();
                    request.load(photoFile);
                    RequestBuilder<Drawable> options = request.diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .placeholder(R.color.white)
                            .error(R.color.white)
                            .override(mMaskMiddleView.getWidth(), mMaskMiddleView.getHeight() + mMaskMiddleView.getHeight() * 5/100);
                    builder = options.centerCrop();
                } else if (currentSlot == selfieSlot) {

                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int height = metrics.heightPixels;

                    RequestBuilder<Drawable> request = Glide.with(KycActivity.this).asDrawable();
                    request.load(photoFile);
                    RequestBuilder<Drawable> options = request.diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .placeholder(R.color.white)
                            .error(R.color.white)
                            .override(8 * height / 10, 8 * height / 10);
                    builder = options.centerCrop();
                } else {
                    RequestBuilder<Drawable> request = Glide.with(KycActivity.this).asDrawable();
                    request.load(photoFile);
                    builder = request.diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .placeholder(R.color.white)
                            .error(R.color.white);
                }

                builder.into(mConfirmPhotoImageview);

            } catch (FileNotFoundException e) {
                Log.e("camera", e.toString());
            } catch (IOException e) {
                Log.e("camera", e.toString());
            }
        }
    }

    public final PictureHandler pictureCallback = new PictureHandler();

    /**
     * Returns pinRequired, which this activity clears after pickers, captures and permission
     * dialogs.
     */
    @Override
    public final boolean isPinRequired() {
        return pinRequired;
    }

    /**
     * Clears pinRequired for every request code; code 1 comes from onStart and code 0 from the
     * camera permission checks.
     */
    @Override
    public final void onRequestPermissionsResult(int reqCode, String[] perms, int[] results) {
        pinRequired = false;

        switch (reqCode) {
            case 0:
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED && results[1] == PackageManager.PERMISSION_GRANTED) {
                }
        }
    }
}
