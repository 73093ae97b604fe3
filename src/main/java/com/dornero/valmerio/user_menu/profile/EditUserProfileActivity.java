package com.dornero.valmerio.user_menu.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.UserDetailsInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import app.util.ActivityNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.support.PermissionHelper;
import app.profile.callbacks.UpdateUserProfileCallback;

/**
 * Edits the user's profile and photo. It reads user info and status from the launch intent and
 * sends an update request with an optional encoded picture.
 */
public class EditUserProfileActivity extends BaseActivity implements UserDetailsInfoView.OnInfoChangedListener {
	/** PUBLIC */
	public static final int defaultValue = 0;
	@BindView(R.id.edit_user_profile_activity_ValmerioActionBar)
	ValmerioActionBar mValmerioActionBar;
	@BindView(R.id.edit_user_profile_activity_profile_ImageView)
	CircleImageView mProfileImageView;
	@BindView(R.id.edit_user_profile_activity_UserDetailsInfoView)
	UserDetailsInfoView mUserDetailsInfoView;
	@BindView(R.id.edit_user_profile_activity_update_button_Button)
	Button mUpdateButton;
	/** PRIVATE */
	private                          GetUserInfoResponse userInfo;
	private                          GetUserStatusResponse userStatus;
	
	private                          boolean photoChanged = false;
	private                          Uri photoUri         = null;
	private                          boolean photoSelectionEnabled = true;
	
	
	@OnClick(R.id.edit_user_profile_activity_profile_ImageView)
	public void onClickOnPhotoProfileImageView(View view) {
		// Camera capture needs both camera and storage permissions. photoSelectionEnabled is
		// cleared before leaving the screen so isPinRequired reports false while the camera or
		// permission dialog is in front.
		if(PermissionHelper.areAllGranted(this, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			photoSelectionEnabled = false;
			
			// Request code 89 must match onActivityResult. The returned Uri is kept because
			// getPhotoResult needs it to find the captured image.
			photoUri = ActivityNavigator.pickImageUri(this, 89);
		} else if(PermissionHelper.isNoneBlocked(this, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			photoSelectionEnabled = false;
			
			PermissionHelper.requestPermissions(101, this, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		} else {
			// Permissions can no longer be requested, so only a toast is shown.
			Toast.makeText(EditUserProfileActivity.this, getString(R.string.common_generic_permissions_error), Toast.LENGTH_SHORT).show();
		}
		
	}
	@Override
	public void onValidityChanged(boolean areFieldsValidated) {
	
	}
	@Override
	public boolean isPinRequired() {
		return photoSelectionEnabled;
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		
		PermissionHelper.markPermissionsBlocked(EditUserProfileActivity.this, permissions);
		
		// Retries the photo click once the permissions are granted. A null view is passed, and the
		// handler does not use it.
		if(PermissionHelper.areAllGranted(EditUserProfileActivity.this, permissions)) {
			onClickOnPhotoProfileImageView(null);
		} else {
			// The dialog is answered without a grant: later pauses require the PIN again.
			photoSelectionEnabled = true;
		}
	}
	
	/** CUSTOM */
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_user_profile_activity);
		
		ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
		// We associate each state with the view that displays it.
		builder.addView(1056, R.id.edit_user_profile_activity_NestedScrollView);
		builder.addView(1057, R.id.edit_user_profile_activity_ProgressBar);
		builder.defaultState = 1056;
		ErrorDialogs.register(builder);
		
		// We bind the views, using Butterknife.
		ButterKnife.bind(this);
		
		// We setup the toolbar.
		mValmerioActionBar.setDefaultBackIcon();
		mValmerioActionBar.setTitle(R.string.user_menu_item_personal_information);
		
		mUserDetailsInfoView.setUserDetailsInfoViewListener(EditUserProfileActivity.this);
		
		loadUserData();
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		setIntent(intent);
		
		loadUserData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Back from the camera or picker, whatever the result: later pauses require the PIN again.
		photoSelectionEnabled = true;
		// A Uri result is loaded into the image view, with a raw bitmap as the fallback. If
		// neither is present, the method returns early and photoChanged stays unset.
		if(resultCode == Activity.RESULT_OK && requestCode == 89) {
			Pair<Uri, Bitmap> pair = ActivityNavigator.getImageResult(photoUri, data);
			if(pair != null && pair.first != null) {
				Glide.with(this).load(pair.first).into(mProfileImageView);
			} else if(pair != null && pair.second != null) {
				Glide.with(this).clear(mProfileImageView);
				mProfileImageView.setImageBitmap(pair.second);
			} else {
				return;
			}
			photoChanged = true;
		} else {
			// Only these request codes are forwarded to the details view. Other results are
			// dropped.
			if(requestCode == 5869 ||
				requestCode == 5870 ||
				requestCode == 989 ||
				requestCode == 5871
			) {
				mUserDetailsInfoView.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	
	/**
	 * Method used to launch the activity in order to start updating the user information, based on the {@code userInfo}
	 * and the {@code userStatus} attributes
	 *
	 * @param fromActivity - {@link Activity}, the {@link Activity} from which we're launching this view.
	 * @param userInfo     - {@link GetUserInfoResponse}, the object representing the information of a user.
	 * @param userStatus   - {@link GetUserStatusResponse}, the object containing the information relative to the status of a user.
	 */
	public static void start(Activity fromActivity, GetUserInfoResponse userInfo, GetUserStatusResponse userStatus) {
		Intent i = new Intent(fromActivity, EditUserProfileActivity.class);
		i.putExtra("userInfoExtra", userInfo);
		i.putExtra("userStatusExtra", userStatus);
		// The caller receives the result under request code 90.
		fromActivity.startActivityForResult(i, 90);
	}
	
	
	@OnClick(R.id.edit_user_profile_activity_update_button_Button)
	public void onClickOnUpdateButton(Button button) {
		// We show a loading view.
		ErrorDialogs.show(1057, this, true);
		
		// We check first, if the name fields are verified.
		if(mUserDetailsInfoView.hasCharacterErrors()) {
			// We display the form again.
			ErrorDialogs.show(1056, this, true);
		} else {
			// We update the user.
			// We build the update request object at first.
			final UpdateUserRequest request = mUserDetailsInfoView.buildUpdateRequest();
			
			// We also compute the profile picture string that we will build if we have a picture set on the ImageView.
			Bitmap profilePicture = null;
			// The picture is sent only after a new photo was set. Otherwise the profile picture
			// field is null.
			if(photoChanged && mProfileImageView.getDrawable() != null && mProfileImageView.getDrawable() instanceof BitmapDrawable) {
				profilePicture = ((BitmapDrawable) mProfileImageView.getDrawable()).getBitmap();
			}
			request.setProfilePicture((profilePicture != null) ? ActivityNavigator.encodeBitmap(profilePicture) : null);
			
			ValmerioApplication.apiService.updateUser(request)
					.subscribeOn(rx.schedulers.Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new UpdateUserProfileCallback(this));
		}
	}
	
	/** UTILS */
	
	private void loadUserData() {
		// We fetch the extras, and assess if we have a user information extra.
		final Intent intent = this.getIntent();
		
		// Values from an earlier intent stay in place when a newer intent lacks the extra.
		if(intent != null) {
			if(intent.hasExtra("userInfoExtra")) {
				userInfo = (GetUserInfoResponse) intent.getSerializableExtra("userInfoExtra");
			}
			if(intent.hasExtra("userStatusExtra")) {
				userStatus = (GetUserStatusResponse) intent.getSerializableExtra("userStatusExtra");
			}
		}
		
		enableHomeAsUp();
		
		// Without user info, the picture and fields are left unpopulated.
		if(userInfo != null) {
			// We load the profile picture.
			RequestBuilder<Drawable> pictureRequest = Glide.with(this).asDrawable();
			pictureRequest = pictureRequest.load(userInfo.getProfilePicture());
			pictureRequest.placeholder(R.drawable.ic_picture_placeholder).into(mProfileImageView);
			
			// We populate the fields of the information view.
			mUserDetailsInfoView.populateFromUserInfo(userInfo);
			
			// Editing is restricted when the KYC status is validated or pending.
			if(userStatus != null && KycStatus.isValidatedOrPending(KycStatus.fromApiStatus(userStatus.getKycStatus()))) {
				mUserDetailsInfoView.restrictEditing();
			}
		}
		
		mUserDetailsInfoView.setAttachedNestedScrollView((NestedScrollView) this.findViewById(R.id.edit_user_profile_activity_NestedScrollView));
	}
}
