/*
 * Stateless static helpers for the screens, grouped under the marker comments below. They cover
 * starting intents with the right task flags, tearing down the session, messages, converting
 * between text and numbers, checking user input, sharing, and moving images and files as streams
 * or Base64. The only shared state is registeredActivity. The share and mail intents both go
 * through startActivity. Both decimal parsers accept a comma separator. The file helpers share
 * copy.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Pair;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dornero.valmerio.R;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.events.UiEvent;
import app.imageload.CountryInfo;
import app.session.SessionStore;
import app.session.UserState;

/**
 * Static helpers shared by the screens: starting activities, the session, messages, amounts,
 * checks of user input, images and files.
 */
public final class ActivityNavigator {
    /**
     * formatDate tries these in order. The date-only pattern must stay last:
     * SimpleDateFormat.parse accepts a matching prefix, so it would succeed on a full timestamp
     * and drop its time.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    /** The activity last registered, e.g. the one showing the card PIN. */
    public static WeakReference<Activity> registeredActivity;

    private ActivityNavigator() {
    }

    /** Starts the intent; clearTask makes it the only screen of a new task. */
    public static void startActivity(Context context, Intent intent, boolean clearTask) {
        // NEW_TASK plus CLEAR_TASK removes every existing screen of the task before the target
        // starts, so Back cannot return to any earlier screen.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Signs out: the stored session and the user state are dropped, and the HTTP stack's token
     * interceptor is handed the empty token, as ValmerioApplication.initAuth hands it each change.
     */
    public static void clearSession(Application application) {
        // The cast means application must be a ValmerioApplication, or a ClassCastException is
        // thrown. initAuth runs after the store and the user state are emptied, so the token it
        // hands on is the cleared one.
        SessionStore.init(application).clear();
        // A new instance replaces the old one rather than resetting its fields, so code still
        // holding the previous UserState keeps its old values.
        UserState.instance = new UserState();
        ValmerioApplication.initAuth((ValmerioApplication) application);
    }

    public static void registerActivity(Activity activity) {
        // Each call replaces the previous reference, so only the most recently registered activity
        // is kept.
        registeredActivity = new WeakReference<>(activity);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies the window token that
        // hideSoftInputFromWindow needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the keyboard is left as it is.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the progress dialog of BaseActivity. */
    public static void showProgressDialog(Activity activity) {
        // The request travels as a UiEvent on the default EventBus. It only has an effect while a
        // subscriber for that event is registered.
        EventBus.getDefault().post(new UiEvent(1543));
    }

    public static void showPinChangedDialog(Activity activity) {
        Toast.makeText(activity, R.string.change_pin_pin_modified, Toast.LENGTH_LONG).show();
    }

    /** The server's message, or the generic error when the response has none. */
    public static String getErrorMessage(Context context, AbstractResponse response) {
        // A null or empty message counts as none, so a null response and a failure without a
        // message both get the generic text.
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            return response.getMessage();
        }
        return context.getString(R.string.common_generic_error);
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            // Null entries are skipped, so callers can pass views that may be absent without
            // checking them first.
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static float dpToPx(float dp, Context context) {
        // The result is unrounded: 16 dp at a density of 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The text in the color, underlined when asked. */
    public static CharSequence highlight(boolean underline, String text, int color) {
        SpannableString spannable = new SpannableString(text);
        // Both spans cover the whole text. The text must not be null, because its length is read.
        spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (underline) {
            spannable.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    // == Numbers and amounts ==

    /** Whole amounts without decimals, others with two: 200.0 gives "200", 12.5 gives "12.50". */
    public static String formatAmount(double amount) {
        // rint returns the value unchanged only for whole numbers. Infinities also pass that test,
        // so they are excluded and printed by String.format, as NaN is. Negative zero prints as
        // "0".
        if (amount == Math.rint(amount) && !Double.isInfinite(amount)) {
            return String.valueOf((long) amount);
        }
        // Locale.US keeps the decimal point a dot on devices whose language uses a comma. 1500.456
        // gives "1500.46".
        return String.format(Locale.US, "%.2f", amount);
    }

    /** A numeric text formatted as an amount; other text is given back as it is. */
    public static String formatAmount(String amount) {
        if (amount == null) {
            return null;
        }
        try {
            // A comma is read as the decimal point, so " 12,5" becomes "12.50". "1,000.5" turns
            // into "1.000.5", fails to parse, and comes back unchanged.
            return formatAmount(Double.parseDouble(amount.trim().replace(',', '.')));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** The amount followed by the euro sign, e.g. "1000 €". */
    public static String formatAmount(Context context, double amount) {
        return formatAmount(amount) + " \u20ac";
    }

    public static int round(float value) {
        // Halves round upward: 2.5f gives 3 and -2.5f gives -2.
        return Math.round(value);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }

    /** The value as text, or the default when it is null or empty. */
    public static String valueOrDefault(Object value, String defaultValue) {
        // Only an empty string counts as empty. A blank "  " is returned as it is.
        if (value == null || value.toString().isEmpty()) {
            return defaultValue;
        }
        return value.toString();
    }

    /** Parses a decimal written with "." or ","; the default when it can't. */
    public static double toDouble(double defaultValue, String text) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // parseDouble also accepts forms such as "1e3" or "NaN", and these come back as
            // numbers rather than the default.
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float toFloat(float defaultValue, String text) {
        // The text is parsed as a double and narrowed, so values beyond the float range become
        // infinity.
        return (float) toDouble(defaultValue, text);
    }

    public static int toInt(int defaultValue, String text) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // There is no comma handling here: "12,5" and "12.5" both give the default, and so
            // does a number outside the int range. A leading sign is accepted.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The amount already paid to the borrowing, as its details give it. */
    public static String getMoneyPaid(BorrowingRequest request) {
        // Details are attached later by BorrowingDetailsCallback, so until they arrive this
        // returns null.
        if (request == null || request.getBorrowingDetailsResponse() == null) {
            return null;
        }
        return request.getBorrowingDetailsResponse().getMoneyPaid();
    }

    /** A server date reformatted with the pattern; unreadable dates are given back as they are. */
    public static String formatDate(String date, String pattern, Locale locale) {
        if (date == null) {
            return null;
        }
        for (String format : DATE_FORMATS) {
            try {
                // Both formatters use the default time zone, so the clock time is kept as written.
                // The first pattern that parses a prefix of the date wins.
                return new SimpleDateFormat(pattern, locale).format(new SimpleDateFormat(format, Locale.US).parse(date));
            } catch (ParseException e) {
                // next format
            }
        }
        return date;
    }

    // == Checks ==

    public static boolean isBlank(CharSequence text) {
        // trim only removes characters up to the space character, so a non-breaking space alone
        // does not count as blank.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null and "" are rejected before the platform's email pattern runs, and the pattern must
        // match the whole input.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Letters (accented too), spaces, hyphens and apostrophes only. */
    public static boolean isValidName(CharSequence name) {
        // The star allows zero characters, so "" passes. \p{L} covers letters of any script, and
        // digits or other symbols fail.
        return name != null && name.toString().matches("[\\p{L} '\\-]*");
    }

    /** ISO 13616 check: country code, check digits and the mod-97 rest of 1. */
    public static boolean isValidIban(CharSequence iban) {
        if (iban == null) {
            return false;
        }
        // Spaces are dropped and letters upper-cased first, so grouped or lower-case input is
        // accepted.
        String value = iban.toString().replace(" ", "").toUpperCase(Locale.US);
        // This checks shape only: two letters, two digits, then 11 to 30 letters or digits, which
        // is 15 to 34 characters in all. The length required by each country is not checked.
        if (!value.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        // The first four characters move to the end, and each character is replaced by its base-36
        // value (A is 10, Z is 35). A value starting "GB82" is therefore checked as its rest
        // followed by "161182".
        for (char c : (value.substring(4) + value.substring(0, 4)).toCharArray()) {
            digits.append(Character.digit(c, 36));
        }
        // Letters expand to two digits each, so the number can have up to 68 digits, more than a
        // long can hold. A valid IBAN leaves remainder 1.
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** Every country of the platform, named in the default language and sorted by name. */
    public static ArrayList<CountryInfo> getCountries() {
        ArrayList<CountryInfo> countries = new ArrayList<>();
        // Each two-letter code becomes a country-only Locale. A new list is built and sorted on
        // every call, so callers may change it.
        for (String iso : Locale.getISOCountries()) {
            countries.add(new CountryInfo(new Locale("", iso)));
        }
        Collections.sort(countries, new CountryInfo.CountryNameComparator());
        return countries;
    }

    // == Sharing ==

    public static void inviteFriends(Context context) {
        // The app link is shared as plain text through a chooser. startActivity adds NEW_TASK when
        // context is not an activity.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.google_play_valmerio_link));
        startActivity(context, Intent.createChooser(intent, context.getString(R.string.user_menu_item_invite_friends)), false);
    }

    public static void sendEmail(Context context, String to, String subject) {
        // The mailto: URI limits the choice to mail apps. EXTRA_EMAIL repeats the address for apps
        // that read the extra instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(context, Intent.createChooser(intent, subject), false);
    }

    // == Images and files ==

    /** JPEG at quality 80, in Base64 without line breaks. */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality runs from 0 to 100. NO_WRAP keeps the Base64 on one line so it can be embedded
        // in a request without line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /** The file's bytes in Base64 without line breaks; null when it can't be read. */
    public static String encodeFile(String path) {
        if (path == null) {
            return null;
        }
        // The whole file is held in memory, both raw and encoded. A missing path throws
        // FileNotFoundException, which is an IOException, so the method gives null.
        try (InputStream input = new FileInputStream(path)) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            copy(input, stream);
            return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the content to the file; on failure the file is deleted. */
    public static void copyToFile(Context context, Uri uri, File file) {
        // FileOutputStream has already created the file before the null check. The IOException
        // thrown for a null input therefore reaches the same handler, which deletes the empty
        // file. Callers learn of a failure only from the file being absent.
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(file)) {
            if (input == null) {
                throw new IOException("no content for " + uri);
            }
            copy(input, output);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        // Copies through an 8 KiB buffer until read returns -1. Neither stream is closed here; the
        // callers own them.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }

    /**
     * Lets the user take a photo or pick an image; the result comes to onActivityResult with the
     * request code. The returned Uri is the file the camera writes to (see getImageResult).
     */
    public static Uri pickImageUri(Activity activity, int requestCode) {
        // The request code and the current time go into the name, so repeated picks don't
        // overwrite one another.
        File file = new File(activity.getExternalCacheDir(), "i_prefix_" + requestCode + "_" + System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera receives a content Uri from the FileProvider registered under the package
        // name plus ".provider", together with write permission for it.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        // The gallery is the chooser's main target and the camera is added as an extra initial
        // choice, so both appear in one list.
        Intent chooser = Intent.createChooser(gallery, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, requestCode);
        // The caller gets a file: Uri of the same file rather than the content Uri, so
        // getImageResult can read its length by path. The caller must keep it until
        // onActivityResult.
        return Uri.fromFile(file);
    }

    /**
     * The picked image's Uri, else a thumbnail Bitmap from the result, else the camera file when
     * it was written; null when there is none.
     */
    public static Pair<Uri, Bitmap> getImageResult(Uri cameraUri, Intent data) {
        // The checks run in order: first a picked content Uri, then a camera that returned only a
        // thumbnail in the "data" extra, then the full photo written to the file.
        if (data != null && data.getData() != null) {
            return new Pair<>(data.getData(), null);
        }
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return new Pair<>(null, (Bitmap) data.getExtras().get("data"));
        }
        // A file that was never written has length 0, so a cancelled capture leads to null.
        if (cameraUri != null && cameraUri.getPath() != null && new File(cameraUri.getPath()).length() > 0) {
            return new Pair<>(cameraUri, null);
        }
        return null;
    }
}
