/*
 * Shows a compact summary of a borrowing being created, combining the request's amount, title,
 * months and gift with the signed-in user's name, rating and avatar read from the UserState
 * singleton. bindBorrowing fills the texts from a CreateBorrowingRequest. handleImageResult takes
 * the result of choosing a picture, shows it in the avatar and keeps an upright Bitmap in
 * profilePhoto, which getBitmapProfilPhoto returns. The empty-photo placeholder is clickable
 * through PhotoClickListener and is hidden once a picture is shown or the user already has one.
 */
package com.dornero.valmerio.home.borrowings.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.CreateBorrowingRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.session.UserState;

import profilephoto.PhotoClickListener;

import app.util.ActivityNavigator;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import android.graphics.drawable.Drawable;

public class SmallBorrowingDetailsView extends LinearLayout {

    @BindView(R.id.iv_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.tv_rating)
    TextView mTvRating;
    @BindView(R.id.tv_distance)
    TextView mDistance;
    @BindView(R.id.tv_duration)
    TextView mDuration;
    @BindView(R.id.tv_fullname)
    TextView mFullname;
    @BindView(R.id.tv_amount)
    TextView mAmount;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_months)
    TextView mMonths;
    @BindView(R.id.tv_gift)
    TextView mGift;
    @BindView(R.id.tv_months_label)
    TextView mMonthsLabel;
    @BindView(R.id.tv_gift_label)
    TextView mGiftLabel;
    @BindView(R.id.small_borrowing_details_view_user_image_is_empty_relativelayout)
    View mPhotoIsEmptyRelativeLayout;

    /**
     * Passed to getImageResult together with the returned Intent; it stays null unless something
     * sets it before the result arrives.
     */
    public Uri photoUri = null;
    /**
     * Null until handleImageResult has produced a picture; a failed decode leaves the previous
     * value in place.
     */
    public Bitmap profilePhoto;

    public SmallBorrowingDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        // The layout must be inflated into this view before binding, and the click listener can
        // only be set after binding, because mPhotoIsEmptyRelativeLayout is null until ButterKnife
        // assigns it.
        inflate(getContext(), R.layout.small_borrowing_details_view, this);
        ButterKnife.bind(this, this);
        mPhotoIsEmptyRelativeLayout.setOnClickListener(new PhotoClickListener(this));
    }

    /**
     * Depends only on the signed-in user in UserState, not on any borrowing.
     */
    public static boolean isProfilePictureMissing() {
        return UserState.getInstance().getUserInfo().getProfilePicture() == null;
    }

    public void setProgressionVisibility(int visibility) {
    }

    /**
     * Acts only on RESULT_OK with request code 89 and ignores every other result. A Uri result
     * wins over a Bitmap result: the Uri is shown through Glide and decoded again to build
     * profilePhoto, while a bare Bitmap is shown and kept as is.
     */
    public final void handleImageResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 89) {
                Pair<Uri, Bitmap> pair = ActivityNavigator.getImageResult(photoUri, data);
                if (pair != null && pair.first != null) {
                    Glide.with(this).load(pair.first).into(mAvatar);
                    mPhotoIsEmptyRelativeLayout.setVisibility(View.INVISIBLE);

                    try {
                        // The avatar is shown from the Uri first, so if decoding throws
                        // IOException the avatar stays visible while profilePhoto keeps its
                        // previous value. Unreadable EXIF leaves the picture unrotated.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), pair.first);
                        // 0 is the fallback when the tag is absent or the file cannot be read; it
                        // matches no case below, so the matrix stays identity and the bitmap is
                        // copied unchanged.
                        int orientation = 0;
                        try {
                            ExifInterface exif = new ExifInterface(pair.first.getPath());
                            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                        } catch (IOException ignored) {
                        }

                        // Rotate and mirror the picture according to its EXIF orientation
                        Matrix matrix = new Matrix();
                        // ROTATE_270 is applied as a -90 turn, which is the same turn. The flip
                        // cases are built from a rotation followed by a horizontal mirror: 180
                        // then mirror gives a vertical flip, 90 then mirror gives the transpose,
                        // and -90 then mirror gives the transverse.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                matrix.setRotate(90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                matrix.setRotate(180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                matrix.setRotate(-90);
                                break;
                            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                                matrix.setScale(-1, 1);
                                break;
                            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                matrix.setRotate(180);
                                matrix.postScale(-1, 1);
                                break;
                            case ExifInterface.ORIENTATION_TRANSPOSE:
                                matrix.setRotate(90);
                                matrix.postScale(-1, 1);
                                break;
                            case ExifInterface.ORIENTATION_TRANSVERSE:
                                matrix.setRotate(-90);
                                matrix.postScale(-1, 1);
                                break;
                        }
                        // createBitmap applies the matrix with filtering and sizes the result to
                        // the transformed bounds, so a 4000x3000 photo tagged ROTATE_90 yields a
                        // 3000x4000 profilePhoto.
                        profilePhoto = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    } catch (IOException ignored) {
                    }
                }
                else if (pair != null && pair.second != null) {
                    // Clearing cancels any pending Glide load on mAvatar, so that load cannot
                    // later replace the bitmap set below.
                    Glide.with(this).clear(mAvatar);
                    mPhotoIsEmptyRelativeLayout.setVisibility(View.INVISIBLE);
                    mAvatar.setImageBitmap(pair.second);
                    profilePhoto = pair.second;
                }
            }
        }
    }

    /**
     * The distance and duration texts always get the fixed arguments "0" and "7". Only the amount,
     * title, months and gift come from the request; the name, rating and picture come from
     * UserState.
     */
    public final void bindBorrowing(CreateBorrowingRequest borrowing) {
        mDistance.setText(getContext().getString(R.string.home_activity_list_all_borrowings_location_info, "0"));
        mDuration.setText(getContext().getString(R.string.home_activity_list_all_borrowings_duration_info, "7"));
        if (isProfilePictureMissing())
            mPhotoIsEmptyRelativeLayout.setVisibility(View.VISIBLE);
        else
            mPhotoIsEmptyRelativeLayout.setVisibility(View.INVISIBLE);
        // The placeholder drawable is shown while loading and also used as the error image, so a
        // failed load or a null picture still leaves the placeholder in mAvatar.
        RequestBuilder<Drawable> request = Glide.with(getContext()).asDrawable();
        request = request.load(UserState.getInstance().getUserInfo().getProfilePicture());
        request.apply(new RequestOptions()).apply(RequestOptions.placeholderOf(R.drawable.user_profile_placeholder)).error(R.drawable.user_profile_placeholder).into(mAvatar);
        mFullname.setText(UserState.getInstance().getUserInfo().getFirstName() + " " + UserState.getInstance().getUserInfo().getLastName());

        mAmount.setText(ActivityNavigator.formatAmount(borrowing.getAmount()) + "€");
        mTitle.setText(borrowing.getTitle());
        mMonths.setText(borrowing.getNumberOfMonths());
        mMonthsLabel.setText(R.string.common_generic_months);

        // A null or empty donation shows "0€" without calling formatAmount; otherwise the
        // formatted value gets the euro sign, the same way as the amount above.
        mGift.setText(TextUtils.isEmpty(borrowing.getDonation()) ? "0€" : ActivityNavigator.formatAmount(borrowing.getDonation()) + "€");
        mGiftLabel.setText(R.string.common_generic_gift);
        // A null or empty rating shows "0".
        mTvRating.setText(TextUtils.isEmpty(UserState.getInstance().getUserInfo().getRating()) ? "0" : UserState.getInstance().getUserInfo().getRating());
    }

    /**
     * Returns the picture built by handleImageResult, or null if none has been chosen since this
     * view was created.
     */
    public Bitmap getBitmapProfilPhoto() {
        return profilePhoto;
    }
}
