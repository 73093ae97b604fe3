// Stand-in for Pdfium (com.github.barteksc:pdfium-android ships native code for Android devices only): reads a PDF's page count and page sizes, renders nothing.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The password is ignored; Pdfium uses it to open an encrypted PDF.
        return readDocument(new FileInputStream(fd.getFileDescriptor()));
    }

    /** Finds the page objects and their media boxes; a page without one gets the last size seen (US letter at first). */
    public static PdfDocument readDocument(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("Not a PDF document");
        List<float[]> sizes = new ArrayList<>();
        float[] size = {612f, 792f};
        Matcher box = MEDIA_BOX.matcher(text);
        // PDF pages inherit a missing media box from their Pages parent, which Pdfium follows;
        // here such a page takes the file's first box or the previous page's box.
        if (box.find()) size = toSize(box);
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            int end = text.indexOf("endobj", page.end());
            box = MEDIA_BOX.matcher(text).region(Math.max(0, text.lastIndexOf("obj", page.start())), end < 0 ? text.length() : end);
            if (box.find()) size = toSize(box);
            sizes.add(size);
        }
        return new PdfDocument(sizes);
    }

    private static float[] toSize(Matcher box) {
        return new float[]{Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
    }

    public int getPageCount(PdfDocument document) { return document.pageSizes.size(); }

    public long openPage(PdfDocument document, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= document.pageSizes.size()) throw new IndexOutOfBoundsException("No page " + pageIndex);
        // Returns the index as the page handle, whereas Pdfium returns a native page pointer.
        return pageIndex;
    }

    public int getPageWidth(PdfDocument document, int pageIndex) {
        return Math.round(document.pageSizes.get(pageIndex)[0] * densityDpi / 72f);
    }

    public int getPageHeight(PdfDocument document, int pageIndex) {
        return Math.round(document.pageSizes.get(pageIndex)[1] * densityDpi / 72f);
    }

    /** Draws nothing: the bitmap is left as it is. */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        openPage(document, pageIndex);
    }

    public void closeDocument(PdfDocument document) {
        document.pageSizes.clear();
    }
}
