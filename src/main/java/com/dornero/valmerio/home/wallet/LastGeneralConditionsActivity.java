/*
 * Shows a PDF bundled in the app's assets and lets the user accept it. The viewer reports scroll
 * positions back to this activity, and onPageScrolled enables the accept button. A click sends an
 * AcceptLastCGURequest through the shared API service on the IO scheduler and hands the result to
 * an AcceptCguObserver on the main thread.
 */
package com.dornero.valmerio.home.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.github.barteksc.pdfviewer.PDFView;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.cgu.AcceptLastCGURequest;

import rx.android.schedulers.AndroidSchedulers;
import observer.AcceptCguObserver;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import app.schedulers.IoScheduler;

public class LastGeneralConditionsActivity extends Activity implements OnPageScrollListener {

    public Button acceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_last_general_conditions);
        acceptButton = findViewById(R.id.accept_last_general_conditions_accept_button);

        PDFView pdfView = findViewById(R.id.accept_last_general_conditions_pdf_view);
        // The document is read from "files/cgu.pdf"; this activity is passed as the scroll
        // listener before load() is called, so onPageScrolled can receive scroll updates.
        PDFView.Configurator configurator = pdfView.fromAsset("files/cgu.pdf");
        configurator.onPageScroll(this);
        configurator.enableSwipe(true);
        configurator.enableDoubletap(true);
        configurator.load();


        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds and sends its own request; the observer runs on the main
                // thread, so it can update this activity's views directly.
                ValmerioApplication.apiService.acceptLastCGU(new AcceptLastCGURequest())
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AcceptCguObserver(LastGeneralConditionsActivity.this));
                }
            });
    }

    @Override
    public void onPageScrolled(int page, float position) {
        // Only a position above 0 enables the button, and nothing here disables it again, so once
        // enabled it stays enabled while this activity lives; a position of exactly 0 leaves it as
        // it was.
        if(position > 0){
            if(acceptButton.isEnabled() == false)
                acceptButton.setEnabled(true);
        }
    }
}
