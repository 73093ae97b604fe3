/*
 * Runs the chat screen for one conversation passed in the intent. It shows the messages in a
 * bottom-anchored list, sends typed text and photos, and reflects whether the conversation is
 * blocked. On create it detaches the listeners that the shared ChatQueryManager held for the
 * previous chat. It then registers a one-time read of stored messages and a child listener for
 * messages timestamped from now on. Text goes to the API service on an IO scheduler, with results
 * delivered on the main thread; images return through onActivityResult and are downsampled, turned
 * upright, compressed to JPEG and uploaded to Firebase Storage. isIdle is cleared while an image
 * chooser or permission request is pending, and isPinRequired reports it.
 */
package com.dornero.valmerio.messages;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.adapter.ChatMessagesAdapter;


import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.chat.ActivityDialogListener;
import app.chat.ChatEventListener;
import app.chat.ChatView;
import app.chat.ChatQueryManager;
import app.chat.MessageManager;
import app.chat.ConversationEvent;
import app.chat.ConversationListener;
import app.chat.MessageLoader;
import chat.PinRequirement;
import app.chat.SendMessageCallback;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.chat.CreateChatMessageRequest;
import com.dornero.valmerio.api.valmerio.models.chat.ViewConversationRequest;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;


import images.ImageRequestConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import chat.model.ChatMessage;
import chat.model.Conversation;

import app.util.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.support.PermissionHelper;

import app.schedulers.IoScheduler;
import app.session.UserState;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import format.Strings;


/**
 * Besides ChatView, the activity serves as the PIN check, the storage callback and a dialog click
 * listener, so other objects can hold it under any of these types.
 */
public class ChatActivity extends BaseActivity implements ChatView, PinRequirement, FirebaseStorageManager.StorageCallback, DialogInterface.OnClickListener {

    /**
     * The view fields below are assigned by ChatActivity_ViewBinding during ButterKnife.bind in
     * onCreate, so they must not be touched before that call.
     */
    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.iv_take_picture)
    ImageView mIvTakePicture;
    @BindView(R.id.tv_user_blocked)
    TextView mTvUserBlocked;
    @BindView(R.id.loader)
    ProgressBar loader;
    @BindView(R.id.iv_send)
    ImageView mBtnSend;

    /**
     * Comes from the CONVERSATION intent extra in onCreate and is replaced by a type-1000
     * ConversationEvent; its id, uniqueId and blocked values drive requests, listeners and the
     * blocked banner.
     */
    public Conversation conversation;
    /**
     * Holds the last list passed to setMessages; its size is compared with the next list to detect
     * the end of the history.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public ChatMessagesAdapter messagesAdapter;
    /**
     * Becomes true once a new list adds fewer than 20 messages; nothing in this class sets it back
     * to false.
     */
    public boolean allMessagesLoaded = false;
    public boolean sendPending = false;
    /**
     * False from the moment an image chooser or permission request starts until the next
     * onActivityResult, which sets it back to true for any result.
     */
    public boolean isIdle = true;
    public boolean closeOnStatusChange;

    /**
     * Expects the full list each time, not just a new page. For example, if 40 were shown and 55
     * arrive, 15 < 20 marks all loaded, while 60 (20 more) does not. The adapter is created on the
     * first call with this activity as its load-more listener; later calls swap its list, clear
     * its loading flag and refresh it.
     */
    public final void setMessages(ArrayList<ChatMessage> messages) {
        setLoading(false);
        final int previousMessagesSize = this.messages.size();
        if (messages.size() - previousMessagesSize < 20) {
            allMessagesLoaded = true;
        }
        // The activity keeps its own copy, made by the ArrayList constructor, while the adapter
        // receives the caller's list itself.
        this.messages = new ArrayList<>(messages);
        if (messagesAdapter == null) {
            messagesAdapter = new ChatMessagesAdapter(this, messages, conversation, mRecyclerView);
            messagesAdapter.loadMoreListener = this;
            mRecyclerView.setAdapter(messagesAdapter);
        } else {
            messagesAdapter.messages = messages;
            messagesAdapter.loadingMore = false;
            messagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the loader and hides the send button. The request runs on the IO scheduler and
     * SendMessageCallback gets the outcome on the main thread, with this activity passed to it.
     */
    public final void sendMessage(ChatMessage chatMessage) {
        setLoading(true);
        ValmerioApplication.apiService
                .createChatMessage(new CreateChatMessageRequest(chatMessage))
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMessageCallback(this));

    }

    /**
     * Fire-and-forget view request; its result and any error are ignored.
     */
    public final void loadConversation() {
        // Called from onCreate and from every onPause with conversation.id, so conversation must
        // already be set at both points.
        ValmerioApplication.apiService.viewConversation(new ViewConversationRequest(conversation.id))
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object result) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 89) {
            Log.i("a", "getImageFromResult() called with: resultCode = [" + resultCode + "]");
            Bitmap bitmap = null;
            int pickRequestCode = ImageRequestConfig.requestCode;
            if (requestCode == pickRequestCode) {
                // Same cache-directory path that onTakePictureClicked passes to the camera as
                // EXTRA_OUTPUT, "i_prefix_" followed by the request code.
                File imageFile = new File(getExternalCacheDir(), Strings.concat("i_prefix_", String.valueOf(pickRequestCode)));
                // Without a separate content uri the picture was written to the camera output file
                boolean fromCamera = intent == null || intent.getData() == null
                        || intent.getData().toString().contains(imageFile.toString());
                Uri imageUri = fromCamera ? Uri.fromFile(imageFile) : intent.getData();
                Log.i("a", "selectedImage: " + imageUri);
                try {
                    AssetFileDescriptor descriptor = getContentResolver().openAssetFileDescriptor(imageUri, "r");
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    // In this first pass the decoder fills only outWidth and outHeight and
                    // allocates no pixels.
                    boundsOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, boundsOptions);
                    // Pick the largest sample size whose result still reaches the configured dimensions
                    int[] sampleSizes = {8, 4, 2, 1};
                    // With the 640x480 limits set in onCreate, a 4000x3000 image fails at 8
                    // (500x375) but passes at 4 (1000x750), so sampleSize is 4. A 600x400 image
                    // passes at none of them and ends with 1.
                    int sampleSize = 1;
                    for (int i = 0; i < sampleSizes.length; i++) {
                        sampleSize = sampleSizes[i];
                        if (boundsOptions.outWidth / sampleSize >= ImageRequestConfig.maxWidth
                                && boundsOptions.outHeight / sampleSize >= ImageRequestConfig.maxHeight) {
                            break;
                        }
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
                    if (bitmap != null) {
                        Log.i("a", "Loaded image with sample size " + options.inSampleSize
                                + "\t\tBitmap width: " + bitmap.getWidth() + "\theight: " + bitmap.getHeight());
                    }
                    descriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int rotation;
                // A gallery image's rotation comes from the content provider's orientation column;
                // no row, or any exception, means no rotation.
                if (!fromCamera) {
                    String[] columns = {"orientation"};
                    Cursor cursor = null;
                    try {
                        cursor = getContentResolver().query(imageUri, columns, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            rotation = cursor.getInt(cursor.getColumnIndex(columns[0]));
                        } else {
                            rotation = 0;
                        }
                    } catch (Exception e) {
                        rotation = 0;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    // A camera file's rotation is read from its EXIF Orientation tag, defaulting
                    // to 1. Value 3 maps to 180, 6 to 90 and 8 to 270 degrees; any other value,
                    // including 1, leaves it unrotated.
                    try {
                        getContentResolver().notifyChange(imageUri, null);
                        int orientation = new ExifInterface(imageUri.getPath()).getAttributeInt("Orientation", 1);
                        if (orientation == 3) {
                            rotation = 180;
                        } else if (orientation == 6) {
                            rotation = 90;
                        } else if (orientation == 8) {
                            rotation = 270;
                        } else {
                            rotation = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        rotation = 0;
                    }
                }
                Log.i("b", "Image rotation: " + rotation);
                // postRotate makes a new, filtered bitmap; at 90 or 270 degrees, width and height
                // swap, so 1000x750 becomes 750x1000.
                if (bitmap != null && rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
            if (bitmap != null) {
                setLoading(true);
                FirebaseStorageManager firebaseStorageManager;
                // Creates the shared FirebaseStorageManager lazily under a class lock, so
                // concurrent callers end up with the same instance.
                synchronized (FirebaseStorageManager.class) {
                    if (FirebaseStorageManager.instance == null) {
                        FirebaseStorageManager.instance = new FirebaseStorageManager();
                    }
                    firebaseStorageManager = FirebaseStorageManager.instance;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Re-encodes as JPEG at quality 75 before upload, whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                byte[] imageBytes = stream.toByteArray();
                UserState.getInstance();
                // The object name is the user's storage path followed by the current epoch
                // milliseconds and ".jpeg".
                String fileName = UserState.getStoragePath() + System.currentTimeMillis() + ".jpeg";
                // Failures go to UploadFailureListener and success to ImageUploadSuccessListener
                // with this activity. The loader shown above stays visible until something calls
                // setLoading(false).
                firebaseStorageManager.storage.child(fileName).putBytes(imageBytes)
                        .addOnFailureListener(new UploadFailureListener())
                        .addOnSuccessListener(new ImageUploadSuccessListener(this));
            }
        }
        // Runs for every result, including cancellations and other request codes, so the PIN
        // requirement returns after any round trip to another screen.
        isIdle = true;
    }

    @Override
    public final void onBackPressed() {
        // The length check is untrimmed, so whitespace-only text still opens the dialog; its main
        // button runs SendMessageConfirmListener and its secondary button runs
        // ActivityDialogListener.
        if (mEtMessage.getText().toString().length() > 0) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
            builder.message = getString(R.string.want_to_send_last_message);
            builder.mainButtonText = getString(R.string.send);
            builder.secondaryButtonText = getString(R.string.no);
            builder.mainButtonListener = new SendMessageConfirmListener(this);
            builder.secondaryButtonListener = new ActivityDialogListener(this);
            SimpleDialog simpleDialog = builder.create();
            simpleDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        // These limits feed the sample-size choice in onActivityResult.
        ImageRequestConfig.maxWidth = 640;
        ImageRequestConfig.maxHeight = 480;
        // Must run before any bound view is used, since it assigns every @BindView field.
        ButterKnife.bind(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Reverse the layout so the list is anchored at the bottom
        mLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setStyle(1);
        mValmerioActionBar.setEndIcon(R.drawable.ic_dots_blue);
        if (getIntent().hasExtra("CONVERSATION")) {
            conversation = getIntent().getExtras().getParcelable("CONVERSATION");
        }
        mValmerioActionBar.setTitle(conversation.title);

        // Both static lists are replaced with empty ones, so each opened chat starts without the
        // previous chat's entries.
        MessageLoader.pendingMessages = new ArrayList<>();
        MessageLoader.messages = new ArrayList<>();
        ConversationListener conversationListener = new ConversationListener(conversation, this);
        ChatEventListener chatEventListener = new ChatEventListener(this);

        // Replace the previous one-time listener for the conversation's messages
        ChatQueryManager messageLoader = ChatQueryManager.getInstance();
        String firebaseId = conversation.uniqueId;
        // The old listener is removed from the messages node of the conversation it was registered
        // for, found through its own conversation, which may be a different chat from the one
        // being opened.
        if ((ValueEventListener) messageLoader.conversationListener != null) {
            FirebaseDatabase.getInstance().getReference().child("messages").child(((ConversationListener) messageLoader.conversationListener).conversation.uniqueId).removeEventListener((ValueEventListener) messageLoader.conversationListener);
        }
        messageLoader.conversationListener = conversationListener;
        // A one-time read of messages whose messageType is at least 1, ordered by that field and
        // delivered to ConversationListener.
        Query messagesQuery = FirebaseDatabase.getInstance().getReference().child("messages").child(firebaseId).orderByChild("messageType").startAt(1.0);
        messagesQuery.addListenerForSingleValueEvent(conversationListener);

        // Replace the previous child listener and listen for messages from now on
        ChatQueryManager eventLoader = ChatQueryManager.getInstance();
        String eventFirebaseId = conversation.uniqueId;
        if ((ChildEventListener) eventLoader.chatEventListener != null) {
            // The previous child listener's conversation is reached through the activity it was
            // created with.
            FirebaseDatabase.getInstance().getReference().child("messages").child(((ChatActivity) ((ChatEventListener) eventLoader.chatEventListener).activity).conversation.uniqueId)
                    .removeEventListener((ChildEventListener) eventLoader.chatEventListener);
        }
        eventLoader.chatEventListener = chatEventListener;
        // The bound is in seconds, so at 5,000,500 ms only messages with timestamp 5,000 or later
        // arrive here; older ones come from the one-time read above.
        Query newMessagesQuery = FirebaseDatabase.getInstance().getReference().child("messages").child(eventFirebaseId).orderByChild("timestamp")
                .startAt(System.currentTimeMillis() / 1000L);
        newMessagesQuery.addChildEventListener(chatEventListener);
        loadConversation();
        // Also hides the loader, then shows or hides the blocked banner for the loaded
        // conversation.
        updateBlockedState();
    }

    @OnClick
    public void onBackClicked() {
        finish();
    }

    @OnClick
    public void onDotsClicked() {
        View view = ChatActivity.this.findViewById(R.id.valmerio_action_bar_view_end_ImageView);
        PopupMenu popup = new PopupMenu(this, view);
        android.view.Menu menu = popup.getMenu();
        popup.getMenuInflater().inflate(R.menu.chat_menu, menu);
        long blockedStatus = conversation.blocked;
        int blockedState = blockedStatus == 3L || blockedStatus == 1L ? 2 : 1;
        MenuItem menuItem = menu.findItem(R.id.blockUser);
        menuItem.setTitle(getString(blockedState == 1 ? R.string.block_user : R.string.unblock_user));
        // Menu item clicks are handled by PopupMenuOpener, which receives this activity.
        popup.setOnMenuItemClickListener(new PopupMenuOpener(this));
        // Without an anchor view, showing the popup fails with an exception.
        popup.show();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesEvent(ConversationEvent event) {
        if (event.type == 1000) {
            conversation = event.conversation;
            updateBlockedState();
        }
    }

    @Override
    public final void onPause() {
        String conversationId = conversation.id;
        List<Conversation> conversations = MessageManager.conversations;
        if (conversations != null) {
            // Mark the last message of this conversation as seen locally
            for (Conversation cached : conversations) {
                String cachedId = cached.id;
                if (cachedId != null) {
                    ChatMessage lastMessage = cached.lastMessage;
                    if (lastMessage != null && cachedId.equals(conversationId)) {
                        lastMessage.seenTimestamp = System.currentTimeMillis();
                    }
                }
            }
        }
        loadConversation();
        super.onPause();
    }

    /**
     * Any blocked value above 0 shows the banner, hides the keyboard and clears the draft; 0 or
     * below hides the banner. A null conversation leaves the views as they are, apart from the
     * loader.
     */
    public final void updateBlockedState() {
        setLoading(false);
        if (conversation != null) {
            if (conversation.blocked > 0) {
                mTvUserBlocked.setVisibility(View.VISIBLE);
                ActivityNavigator.hideKeyboard(this);
                mEtMessage.setText("");
            } else {
                mTvUserBlocked.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swaps the spinner and the send button; INVISIBLE, unlike GONE, keeps the button's space so
     * the input row keeps its layout.
     */
    public final void setLoading(boolean isLoading) {
        loader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        mBtnSend.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final boolean isPinRequired() {
        return this.isIdle;
    }

    @Override
    public final void onClick(DialogInterface dialog, int dialogId) {
        if (dialogId == DialogInterface.BUTTON_POSITIVE) {
            sendMessage(new ChatMessage(mEtMessage.getText().toString().trim(), null, conversation.id));
            mEtMessage.setText("");
            finish();
        } else if (dialogId == DialogInterface.BUTTON_NEGATIVE) {
            super.onBackPressed();
        }
        dialog.dismiss();
    }

    @OnClick
    public void onTakePictureClicked() {
        if (PermissionHelper.areAllGranted(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            isIdle = false;
            String chooserTitle = getString(R.string.pick_image_intent_text);
            // Request code 89 matches the check in onActivityResult, and galleryOnly false lets
            // the camera option below be considered.
            ImageRequestConfig.galleryOnly = false;
            ImageRequestConfig.requestCode = 89;
            ArrayList<Intent> intents = new ArrayList<>();
            ImageRequestConfig.addIntentsToList(this, intents,
                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
            if (!ImageRequestConfig.galleryOnly) {
                PackageManager packageManager = getPackageManager();
                boolean cameraPermissionDeclared;
                try {
                    // A permission missing from the manifest, or a failed package lookup, counts
                    // as not declared.
                    PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
                    String[] requestedPermissions;
                    if (packageInfo != null) {
                        requestedPermissions = packageInfo.requestedPermissions;
                    } else {
                        requestedPermissions = null;
                    }
                    if (requestedPermissions != null && requestedPermissions.length > 0) {
                        cameraPermissionDeclared = Arrays.asList(requestedPermissions).contains(Manifest.permission.CAMERA);
                    } else {
                        cameraPermissionDeclared = false;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    cameraPermissionDeclared = false;
                }
                // The camera is offered only if its permission is not declared or already granted
                if (!cameraPermissionDeclared
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.putExtra("return-data", true);
                    String requestCodeText = String.valueOf(ImageRequestConfig.requestCode);
                    // The camera writes to the same cache file that onActivityResult opens when no
                    // other content uri comes back.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(getExternalCacheDir(), Strings.concat("i_prefix_", requestCodeText))));
                    ImageRequestConfig.addIntentsToList(this, intents, captureIntent);
                }
            }
            Intent chooserIntent = null;
            if (intents.size() > 0) {
                // The last collected intent becomes the chooser's main target, and the remaining
                // ones are offered as EXTRA_INITIAL_INTENTS.
                chooserIntent = Intent.createChooser(intents.remove(intents.size() - 1), chooserTitle);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
            }
            startActivityForResult(chooserIntent, ImageRequestConfig.requestCode);
        } else if (PermissionHelper.isNoneBlocked(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            isIdle = false;
            PermissionHelper.requestPermissions(101, this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Toast.makeText(this, getString(R.string.common_generic_permissions_error), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick
    public void onSendClicked() {
        // Blank or whitespace-only input is ignored; the text is trimmed before sending, and the
        // field is cleared right after.
        if (!mEtMessage.getText().toString().trim().isEmpty()) {
            sendMessage(new ChatMessage(mEtMessage.getText().toString().trim(), null, conversation.id));
            mEtMessage.setText("");
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Lets code outside this class run Activity's default back handling, skipping this class's
     * override and its unsent-text dialog.
     */
    public static void callSuperOnBackPressed(ChatActivity chatActivity) {
        chatActivity.superOnBackPressed();
    }

    /**
     * An instance method is needed because super.onBackPressed cannot be called from the static
     * bridge above.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
