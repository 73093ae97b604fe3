/*
 * Shows the bank details PDF inside the shared PDF viewer, and fetches the details from the API
 * before the viewer's own loading runs. start builds the PDF URL and the viewer options as intent
 * extras. onCreate prepares the parent's fields. The parent calls loadPdf, which here only stores
 * the URL and starts the network request, whose result goes to RibValmerioCallback. The static
 * helpers reach the parent's original loadPdf, which this override hides.
 */
package com.dornero.valmerio.user_menu.rib;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;

import app.support.PermissionHelper;
import ribcallbacks.RibValmerioCallback;

/**
 * Show the Valmerio's RIB
 */

public class ShowRibActivity extends ShowPdfActivity implements ShowPdfActivity.PdfLoader {

    // Responses
    public RibValmerioResponse ribResponse;

    // URL of the PDF
    public String fileUrl;

    /* --------------------------------------------------------- */
    /* > Life cycle < */
    /* --------------------------------------------------------- */

    /**
     * Used to start the activity
     *
     * @param activity The requesting activity
     */
    public static void start(Context activity) {
        // The {server} placeholder is replaced with the base URL from resources, with no slash
        // added, so the base must end with one for the path to join correctly.
        String valmerioRibUrl = "{server}bankInfo/getRibValmerioPdf";
        valmerioRibUrl = valmerioRibUrl.replace("{server}",
                activity.getString(R.string.valmerio_api_base_url));

        Intent intent = new Intent(activity, ShowRibActivity.class);
        // The URL, the save and share flags and the title travel as extras, so the PDF opens with
        // sharing allowed and saving disabled.
        intent.putExtra("fileUrlExtra", valmerioRibUrl);
        intent.putExtra("allowToSaveExtra", false);
        intent.putExtra("allowToShareExtra", true);
        intent.putExtra("titleExtra", activity.getString(R.string.user_menu_item_my_valmerio_rib));

        activity.startActivity(intent);
    }

    /* --------------------------------------------------------- */
    /* > Activity methods < */
    /* --------------------------------------------------------- */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExternalCacheDir can return null when shared storage is unavailable, and that null is
        // passed on to the parent as is.
        cacheDir = getExternalCacheDir();
        allowSave = false;
        // cacheDir and allowSave are set before initPdfView, so they are already in place while it
        // runs.
        initPdfView();
    }

    /* --------------------------------------------------------- */
    /* > PdfLoader < */
    /* --------------------------------------------------------- */

    @Override
    public final void loadPdf(String fileUrl) {
        // The URL is kept on the activity because getRibValmerio takes no arguments and the
        // request does not carry it.
        this.fileUrl = fileUrl;

        // Fetch the RIB information
        ShowRibActivity self = this;
        // The request runs on an IO thread and the callback on the main thread, so the callback
        // can touch views; the subscription is not kept.
        ValmerioApplication.apiService.getRibValmerio()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RibValmerioCallback(self));
    }

    /**
     * Runs the parent's PDF loading on the given activity
     */
    public static void loadPdfThroughSuper(ShowRibActivity activity, String fileUrl) {
        // super.loadPdf can only be called from inside this class, so the private superLoadPdf
        // wrapper and these static helpers make it reachable from outside.
        activity.superLoadPdf(fileUrl);
    }

    /**
     * Runs the parent's PDF loading on the given activity
     */
    public static void forwardToSuperLoadPdf(ShowRibActivity activity, String fileUrl) {
        activity.superLoadPdf(fileUrl);
    }

    /* --------------------------------------------------------- */
    /* > Download < */
    /* --------------------------------------------------------- */

    @Override
    public final void onClickOnDownloadIcon() {
        // A tap during a running download is ignored and leaves downloadRequested unchanged.
        if (isDownloadRunning()) {
            return; // Download already runs
        }
        downloadRequested = false;

        // Permission is requested only when it is missing and not blocked, with 89 as the request
        // code; in every other case, including a missing but blocked permission, the download
        // starts at once as rib_valmerio.pdf.
        if (!PermissionHelper.hasStoragePermission(this) && PermissionHelper.isNoneBlocked(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermissions(89, this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // Just download
            downloadPdf(this, "rib_valmerio.pdf", false);
        }
    }

    private void superLoadPdf(String fileUrl) {
        super.loadPdf(fileUrl);
    }
}
