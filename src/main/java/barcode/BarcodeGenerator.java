/*
 * Turns text into a black-and-white Bitmap with ZXing. MultiFormatWriter encodes the text into a
 * BitMatrix, whose cells are copied row by row into an ARGB pixel array that then fills the
 * bitmap.
 */
package barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a text as a barcode image (CODE_128, QR_CODE...) of the given size, black on white.
 */
public final class BarcodeGenerator {

    private BarcodeGenerator() {
    }

    /**
     * Encoding failures, such as text a format can't hold, reach the caller as exceptions.
     */
    public static Bitmap generate(String contents, BarcodeFormat format, int width, int height) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);

        // The matrix size is read back rather than assumed, because the writer can return a larger
        // matrix when the requested size is too small for the code.
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];

        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are laid out row by row: pixel (x, y) sits at y * width + x, which matches
            // the stride passed to setPixels.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
