/*
 * Binds KycActivity's view fields to views in the source hierarchy and attaches the debounced
 * listeners that route taps to the activity's handlers. Every lookup goes through
 * findRequiredView, so an id missing from the layout stops binding with an error that quotes the
 * field or method description. castView additionally checks the expected widget type. A view that
 * is both a field and a click target is looked up once and reused for the cast and for
 * setOnClickListener. The confirm-yes, confirm-no and back buttons are click targets only and keep
 * no field.
 */
package com.dornero.valmerio.kyc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class KycActivity_ViewBinding implements Unbinder {
    public KycActivity_ViewBinding(KycActivity target, View source) {
        // The view is cast to ValmerioActionBar, so the layout must declare that custom class for
        // this id or the cast check fails.
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.kyc_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.kyc_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mTakePhotoRl = Utils.castView(Utils.findRequiredView(source, R.id.kyc_take_photo_rl, "field 'mTakePhotoRl'"), R.id.kyc_take_photo_rl, "field 'mTakePhotoRl'", RelativeLayout.class);
        target.mConfirmPhotoRl = Utils.castView(Utils.findRequiredView(source, R.id.kyc_confirm_photo_rl, "field 'mConfirmPhotoRl'"), R.id.kyc_confirm_photo_rl, "field 'mConfirmPhotoRl'", RelativeLayout.class);
        // This view is kept as a plain View with no cast, so any widget type at
        // kyc_confirm_photo_card is accepted.
        target.mConfirmPhotoCv = Utils.findRequiredView(source, R.id.kyc_confirm_photo_card, "field 'mConfirmPhotoCv'");
        target.mConfirmPhotoTitleTextview = Utils.castView(Utils.findRequiredView(source, R.id.kyc_confirm_photo_title_textview, "field 'mConfirmPhotoTitleTextview'"), R.id.kyc_confirm_photo_title_textview, "field 'mConfirmPhotoTitleTextview'", TextView.class);
        target.mConfirmPhotoLabelTextview = Utils.castView(Utils.findRequiredView(source, R.id.kyc_confirm_photo_label_textview, "field 'mConfirmPhotoLabelTextview'"), R.id.kyc_confirm_photo_label_textview, "field 'mConfirmPhotoLabelTextview'", TextView.class);
        // documentsGroup only needs to be some ViewGroup; the exact layout class under this id can
        // change without breaking the cast.
        target.documentsGroup = Utils.castView(Utils.findRequiredView(source, R.id.documents_group, "field 'documentsGroup'"), R.id.documents_group, "field 'documentsGroup'", ViewGroup.class);
        target.submitButton = Utils.castView(Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton'"), R.id.submit_button, "field 'submitButton'", TextView.class);
        // The description names both the field and the handler, so if take_photo_button is missing
        // the error mentions both uses.
        View view = Utils.findRequiredView(source, R.id.take_photo_button, "field 'mTakePhotoButton' and method 'onClickOnTakePhoto'");
        target.mTakePhotoButton = Utils.castView(view, R.id.take_photo_button, "field 'mTakePhotoButton'", ImageView.class);
        // The listener keeps a reference to the target activity and calls onClickOnTakePhoto once
        // a click passes the debounce check.
        view.setOnClickListener(new TakePhotoClickListener(target));
        target.mTakePhotoTitleTextview = Utils.castView(Utils.findRequiredView(source, R.id.kyc_take_photo_title_textview, "field 'mTakePhotoTitleTextview'"), R.id.kyc_take_photo_title_textview, "field 'mTakePhotoTitleTextview'", TextView.class);
        target.mTakePhotoLabelTextview = Utils.castView(Utils.findRequiredView(source, R.id.kyc_take_photo_label_textview, "field 'mTakePhotoLabelTextview'"), R.id.kyc_take_photo_label_textview, "field 'mTakePhotoLabelTextview'", TextView.class);
        // This follows the same single-lookup pattern as the take-photo button; taps on the top
        // bar text go to onClickOnTakePhotoTopBar.
        View view2 = Utils.findRequiredView(source, R.id.kyc_take_photo_top_bar_textview, "field 'mTakePhotoTopBartextview' and method 'onClickOnTakePhotoTopBar'");
        target.mTakePhotoTopBartextview = Utils.castView(view2, R.id.kyc_take_photo_top_bar_textview, "field 'mTakePhotoTopBartextview'", TextView.class);
        view2.setOnClickListener(new TakePhotoTopBarClickListener(target));
        target.mCameraFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.camera_preview, "field 'mCameraFrameLayout'"), R.id.camera_preview, "field 'mCameraFrameLayout'", FrameLayout.class);
        target.mProgressBarDocuments = Utils.castView(Utils.findRequiredView(source, R.id.kyc_activity_progressbar_documents, "field 'mProgressBarDocuments'"), R.id.kyc_activity_progressbar_documents, "field 'mProgressBarDocuments'", ProgressBar.class);
        target.mConfirmPhotoImageview = Utils.castView(Utils.findRequiredView(source, R.id.kyc_confirm_photo_imageview, "field 'mConfirmPhotoImageview'"), R.id.kyc_confirm_photo_imageview, "field 'mConfirmPhotoImageview'", ImageView.class);
        // The select-photo image is both a field and a click target; its clicks reach
        // onClickOnSelectPhoto through SelectPhotoClickListener.
        View view3 = Utils.findRequiredView(source, R.id.select_photo_button, "field 'mSelectPhotoButton' and method 'onClickOnSelectPhoto'");
        target.mSelectPhotoButton = Utils.castView(view3, R.id.select_photo_button, "field 'mSelectPhotoButton'", ImageView.class);
        view3.setOnClickListener(new SelectPhotoClickListener(target));
        // The five mask views are stored as plain Views with no type check, so they can be any
        // widget in the layout.
        target.mMaskMiddleView = Utils.findRequiredView(source, R.id.mask_middle, "field 'mMaskMiddleView'");
        target.mMaskLeftMiddleView = Utils.findRequiredView(source, R.id.mask_left_middle, "field 'mMaskLeftMiddleView'");
        target.mMaskRightMiddleView = Utils.findRequiredView(source, R.id.mask_right_middle, "field 'mMaskRightMiddleView'");
        target.mMaskTopView = Utils.findRequiredView(source, R.id.mask_top, "field 'mMaskTopView'");
        target.mMaskBottomView = Utils.findRequiredView(source, R.id.mask_bottom, "field 'mMaskBottomView'");
        target.mTakePhotoLabelContainer = Utils.castView(Utils.findRequiredView(source, R.id.kyc_take_photo_label_container, "field 'mTakePhotoLabelContainer'"), R.id.kyc_take_photo_label_container, "field 'mTakePhotoLabelContainer'", LinearLayout.class);
        target.mConfirmPhotoBackground = Utils.findRequiredView(source, R.id.kyc_confirm_photo_background, "field 'mConfirmPhotoBackground'");
        // These three buttons get no field; the local view is used only to attach a listener, and
        // each listener holds the activity for as long as the view keeps it.
        View view4 = Utils.findRequiredView(source, R.id.kyc_confirm_photo_yes_button, "method 'onClickOnConfirmPhotoYes'");
        view4.setOnClickListener(new ConfirmPhotoYesClickListener(target));
        View view5 = Utils.findRequiredView(source, R.id.kyc_confirm_photo_no_button, "method 'onClickOnConfirmPhotoNo'");
        view5.setOnClickListener(new ConfirmPhotoNoClickListener(target));
        View view6 = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
        view6.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
