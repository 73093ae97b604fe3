// Stand-in for Pdfium's PdfDocument: the page sizes (in points) read from an opened PDF.
package com.shockwave.pdfium;

import java.util.List;

public class PdfDocument {
    final List<float[]> pageSizes;

    PdfDocument(List<float[]> pageSizes) { this.pageSizes = pageSizes; }
}
