/*
 * Reads its launch extras, then either renders the bundled asset or downloads the URL on a
 * background thread into the cache folder and renders that file on the UI thread. Screens
 * implementing PdfLoader skip the automatic start and call loadPdf themselves. The end icon
 * triggers downloadPdf, which copies the loaded file under the chosen name and folder, then shows
 * a share dialog or a saved toast. If the file isn't loaded yet, downloadRequested makes
 * onPdfDownloaded repeat the request once the download ends, so downloadThread, pdfFile and
 * downloadRequested together carry the state between these steps.
 */
package com.dornero.valmerio.utils.ui.pdf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.dornero.valmerio.R;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.dialog2.ShareDialog;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a PDF: the general conditions from the assets when no URL is given, otherwise a document
 * downloaded from the backend (reports, contracts, RIB). The end icon of the action bar saves or
 * shares the document when the launcher allows it.
 */
public class ShowPdfActivity extends BaseActivity {

    /**
     * A screen that loads its document itself (e.g. after fetching what it needs first) and then
     * calls the parent's loadPdf.
     */
    public interface PdfLoader {
        void loadPdf(String fileUrl);
    }

    // The general conditions shipped with the app
    public static final String GENERAL_CONDITIONS_ASSET = "files/cgu.pdf";

    @BindView(R.id.show_pdf_ValmerioActionBar)
    public ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.show_pdf_PDFView)
    public PDFView mPDFView;
    @BindView(R.id.show_pdf_error_TextView)
    public TextView mErrorTextView;
    @BindView(R.id.show_pdf_ProgressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.cl_style_blue)
    public View mContainerBlue;

    // Folder the downloaded document is written to
    public File cacheDir;
    /**
     * Both come from the extras; either one shows the end icon, and allowSave also picks the
     * public Downloads folder in downloadPdf.
     */
    public boolean allowSave;
    public boolean allowShare;
    // True when the user asked for the document while it was still downloading
    public boolean downloadRequested;

    public String fileUrl;
    public String title;
    public String fileName;
    // The downloaded document, once loaded
    public File pdfFile;
    /**
     * Null until loadPdf runs; isDownloadRunning checks whether it is still alive.
     */
    public Thread downloadThread;

    /* --------------------------------------------------------- */
    /* > Launchers < */
    /* --------------------------------------------------------- */

    /**
     * Shows the general conditions.
     */
    public static void start(Context context, String title) {
        // No URL, so initPdfView renders the asset; saving and sharing are off, so no end icon
        // appears.
        start(context, null, title, false, false, null);
    }

    public static void start(Context context, String fileUrl, String title, boolean allowSave, boolean allowShare, String fileName) {
        Intent intent = new Intent(context, ShowPdfActivity.class);
        intent.putExtra("fileUrlExtra", fileUrl);
        intent.putExtra("titleExtra", title);
        intent.putExtra("allowToSaveExtra", allowSave);
        intent.putExtra("allowToShareExtra", allowShare);
        intent.putExtra("fileNameExtra", fileName);
        context.startActivity(intent);
    }

    /**
     * Same as start with the same arguments.
     */
    public static void show(Context context, String fileUrl, String title, boolean allowSave, boolean allowShare, String fileName) {
        start(context, fileUrl, title, allowSave, allowShare, fileName);
    }

    /**
     * Same as start with the same arguments.
     */
    public static void launch(Context context, String fileUrl, String title, boolean allowSave, boolean allowShare, String fileName) {
        start(context, fileUrl, title, allowSave, allowShare, fileName);
    }

    /* --------------------------------------------------------- */
    /* > Life cycle < */
    /* --------------------------------------------------------- */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_pdf_activity);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        fileUrl = intent.getStringExtra("fileUrlExtra");
        title = intent.getStringExtra("titleExtra");
        allowSave = intent.getBooleanExtra("allowToSaveExtra", false);
        allowShare = intent.getBooleanExtra("allowToShareExtra", false);
        fileName = intent.getStringExtra("fileNameExtra");
        cacheDir = getCacheDir();

        // A screen that loads its document itself starts the view once it is set up.
        if (!(this instanceof PdfLoader)) {
            initPdfView();
        }
    }

    /**
     * Sets up the action bar and starts loading the document.
     */
    public final void initPdfView() {
        // A null title leaves the action bar's own title.
        if (title != null) {
            mValmerioActionBar.setTitle(title);
        }
        mValmerioActionBar.setDefaultBackIcon();
        // The icon shows only when an action is allowed; @OnClick binds onClickOnDownloadIcon to
        // its view either way.
        if (allowSave || allowShare) {
            mValmerioActionBar.setEndIcon(R.drawable.ic_download);
        }
        mErrorTextView.setVisibility(View.GONE);

        // The asset needs no download, so the progress bar is hidden at once and pdfFile stays
        // null.
        if (fileUrl == null) {
            mProgressBar.setVisibility(View.GONE);
            mPDFView.fromAsset(GENERAL_CONDITIONS_ASSET).load();
        } else {
            loadPdf(fileUrl);
        }
    }

    /**
     * Downloads the document into the cache folder and shows it.
     */
    public void loadPdf(final String url) {
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorTextView.setVisibility(View.GONE);
        // Without a fileName every document goes to "document.pdf" in the cache folder, so a new
        // download overwrites the previous one.
        final File target = new File(cacheDir, getFileName());
        downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // download blocks on the network, hence the thread; views may only be touched back
                // on the UI thread, hence runOnUiThread.
                final boolean done = download(url, target);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // null tells onPdfDownloaded the download failed.
                        onPdfDownloaded(done ? target : null);
                    }
                });
            }
        });
        downloadThread.start();
    }

    public final void onPdfDownloaded(File file) {
        mProgressBar.setVisibility(View.GONE);
        // On failure the error text shows and a pending save is dropped, so a later tap starts
        // over.
        if (file == null) {
            mErrorTextView.setVisibility(View.VISIBLE);
            downloadRequested = false;
            return;
        }
        pdfFile = file;
        mPDFView.fromFile(file).load();
        // A tap made during the download is replayed here with the same name and folder as a
        // direct tap.
        if (downloadRequested) {
            downloadRequested = false;
            downloadPdf(this, getFileName(), allowSave);
        }
    }

    /* --------------------------------------------------------- */
    /* > Download < */
    /* --------------------------------------------------------- */

    @OnClick(R.id.valmerio_action_bar_view_end_ImageView)
    public void onClickOnDownloadIcon() {
        // While the thread is alive only the flag is set; onPdfDownloaded then calls downloadPdf.
        if (isDownloadRunning()) {
            // Handed over once the running download ends
            downloadRequested = true;
            return;
        }
        downloadPdf(this, getFileName(), allowSave);
    }

    public final boolean isDownloadRunning() {
        return downloadThread != null && downloadThread.isAlive();
    }

    /**
     * Copies the shown document under the given name, into the public Downloads folder when
     * saveToDownloads is true, otherwise into the cache folder, then offers to share it when
     * sharing is allowed. A document not loaded yet is (re)loaded first and handed over after.
     */
    public final void downloadPdf(Activity activity, String name, boolean saveToDownloads) {
        // Example: a tap before any load with a URL set raises the flag and starts loadPdf, and
        // onPdfDownloaded comes back here with pdfFile filled. With no URL nothing loads and the
        // flag just stays set.
        if (pdfFile == null) {
            downloadRequested = true;
            if (fileUrl != null && !isDownloadRunning()) {
                loadPdf(fileUrl);
            }
            return;
        }
        File folder = saveToDownloads
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : cacheDir;
        File target = new File(folder, name);
        try {
            // Same source and target skip the copy, since opening the target for writing would
            // empty the source being read. Example: saving to the cache folder under the default
            // name, both are cacheDir/document.pdf.
            if (!target.getAbsolutePath().equals(pdfFile.getAbsolutePath())) {
                // The mkdirs result isn't checked; a folder that still doesn't exist makes the
                // copy throw, and the error toast shows.
                folder.mkdirs();
                copy(new FileInputStream(pdfFile), target);
            }
        } catch (IOException e) {
            Toast.makeText(activity, R.string.common_generic_error, Toast.LENGTH_LONG).show();
            return;
        }

        // With sharing allowed the dialog offers the copy; the saved toast appears only when
        // sharing is off and the file went to Downloads, so a cache copy without sharing gives no
        // feedback.
        if (allowShare) {
            ShareDialog shareDialog = new ShareDialog(activity);
            ArrayList<ShareDialog.ShareOption> options = new ArrayList<>();
            // The single option points at target, the copy just written, not at the cached
            // download.
            options.add(new ShareDialog.ShareOption(5, title, target, "application/pdf"));
            shareDialog.adapter.items = options;
            shareDialog.dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setAdapter(shareDialog.adapter, null)
                    .create();
            shareDialog.dialog.show();
        } else if (saveToDownloads) {
            Toast.makeText(activity, R.string.show_pdf_saved, Toast.LENGTH_LONG).show();
        }
    }

    public final String getFileName() {
        // The same name is used for the cache download and for the saved copy.
        return fileName != null ? fileName : "document.pdf";
    }

    /**
     * Fetches the URL through the app's HTTP client (which adds the auth headers) into the file.
     */
    public static boolean download(String url, File target) {
        try {
            Response response = ValmerioApplication.httpClient.newCall(new Request.Builder().url(url).build()).execute();
            try {
                // A non-2xx status or missing body counts as failure, with nothing written.
                if (!response.isSuccessful() || response.body() == null) {
                    return false;
                }
                copy(response.body().byteStream(), target);
                return true;
            } finally {
                // The response is closed on every path, including after a failed copy.
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Streams in 8 KB chunks until read returns -1 at end of input, then closes both streams even
     * on error, so callers must not reuse in.
     */
    public static void copy(InputStream in, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
