// Stand-in for android-pdf-viewer's PDFView (not served): loads the document and reports its pages, draws nothing; a vertical drag scrolls through the pages and is reported to the scroll listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    private final List<float[]> pageSizes = new ArrayList<>();
    private OnPageScrollListener scrollListener;
    private boolean swipeEnabled = true;
    private float offset;
    private float lastY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) { return new Configurator(() -> getContext().getAssets().open(assetName)); }

    public Configurator fromFile(File file) { return new Configurator(() -> new FileInputStream(file)); }

    public int getPageCount() { return pageSizes.size(); }

    interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private OnPageScrollListener onPageScrollListener;
        private boolean enableSwipe = true;

        Configurator(Source source) { this.source = source; }

        public Configurator onPageScroll(OnPageScrollListener listener) { onPageScrollListener = listener; return this; }

        public Configurator enableSwipe(boolean enable) { enableSwipe = enable; return this; }

        /**
         * Ignored here; the library turns double-tap zoom on or off.
         */
        public Configurator enableDoubletap(boolean enable) { return this; }

        public void load() {
            pageSizes.clear();
            offset = 0;
            scrollListener = onPageScrollListener;
            swipeEnabled = enableSwipe;
            // Pages are read synchronously on the caller's thread here, while the library loads
            // and renders the document in the background.
            try (InputStream in = source.open()) {
                PdfDocument document = PdfiumCore.readDocument(in);
                PdfiumCore core = new PdfiumCore(getContext());
                for (int i = 0; i < core.getPageCount(document); i++) {
                    pageSizes.add(new float[]{core.getPageWidth(document, i), core.getPageHeight(document, i)});
                }
            } catch (IOException e) {
                Log.e("PDFView", "Cannot load the document", e);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageSizes.isEmpty()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollBy(lastY - event.getY());
            lastY = event.getY();
        }
        return true;
    }

    /** Moves through the pages laid out one under another at the view's width. */
    private void scrollBy(float dy) {
        float scale = getWidth() > 0 ? getWidth() : 1f;
        float total = 0;
        for (float[] size : pageSizes) total += size[1] * (getWidth() > 0 ? scale / size[0] : 1f);
        float max = Math.max(1f, total - getHeight());
        offset = Math.max(0f, Math.min(max, offset + dy));
        float y = 0;
        int page = 0;
        for (int i = 0; i < pageSizes.size(); i++) {
            y += pageSizes.get(i)[1] * (getWidth() > 0 ? scale / pageSizes.get(i)[0] : 1f);
            page = i;
            if (y > offset) break;
        }
        if (scrollListener != null) scrollListener.onPageScrolled(page, offset / max);
    }
}
