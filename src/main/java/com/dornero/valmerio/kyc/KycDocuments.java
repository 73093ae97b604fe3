/*
 * Holds the static tables used to choose identity and support document types, and saves captured
 * bitmaps as JPEG files. documentTypesByCode maps an integer code to the list of types offered for
 * it, and selectedDocuments maps a code to the SupportDocument chosen for it.
 * getAvailableDocumentTypes reads both maps and offers a code's types minus those picked under
 * other codes. SaveBitmapTask writes a bitmap off the main thread to a file named by
 * createImageFile, then reports the path to its listener on the main thread.
 */
package com.dornero.valmerio.kyc;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.kyc.model.SupportDocument;
import com.dornero.valmerio.kyc.model.SupportDocument.Type;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class KycDocuments {

    /**
     * Every Type constant, in declaration order.
     */
    public static final List<Type> documentTypes = Arrays.asList(Type.values());
    /**
     * Raw map from Integer code to a fixed-size List of Type, filled once by the static block
     * below; the codes -1 and 31689 share one list instance.
     */
    public static final HashMap documentTypesByCode = new HashMap();
    /**
     * Read here only by getAvailableDocumentTypes, which expects Integer keys and SupportDocument
     * values.
     */
    public static final HashMap selectedDocuments = new HashMap();

    public static final class SaveBitmapTask extends AsyncTask {

        /**
         * Optional; when null the save still happens but nobody is told the result.
         */
        public OnBitmapSavedListener listener;

        public interface OnBitmapSavedListener {
            void onBitmapSaved(Bitmap bitmap, Exception e, String path);
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Only the first element of the Bitmap array passed to execute is saved.
            Bitmap bitmap = ((Bitmap[]) params)[0];
            Pair<Bitmap, File> pair = null;
            try {
                File createImageFile = createImageFile();
                FileOutputStream fileOutputStream = new FileOutputStream(createImageFile);
                // JPEG quality is 80 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.close();
                // pair stays null if opening, writing or closing the file throws, and
                // onPostExecute turns that into an all-null callback.
                pair = new Pair<>(bitmap, createImageFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            return pair;
        }

        @Override
        public final void onPostExecute(Object o) {
            // Runs on the main thread. The path is reported only when the file exists; the
            // exception argument is null in both branches, so a failure shows only as a null
            // bitmap and a null path.
            Pair pair = (Pair) o;
            if (listener != null) {
                if (pair != null && pair.second != null && ((File) pair.second).exists()) {
                    listener.onBitmapSaved((Bitmap) pair.first, null, ((File) pair.second).getAbsolutePath());
                } else {
                    listener.onBitmapSaved(null, null, null);
                }
            }
        }
    }

    static {
        Type[] typeArr = new Type[4];
        Type type = Type.ID_CARD;
        typeArr[0] = type;
        Type type2 = Type.PASSPORT_UE;
        typeArr[1] = type2;
        Type type3 = Type.PASSPORT_EXCEPT_UE;
        typeArr[2] = type3;
        Type type4 = Type.RESIDENCE_PERMIT;
        typeArr[3] = type4;
        List asList = Arrays.asList(typeArr);
        Type type5 = Type.DRIVERS_LICENSE;
        Type type6 = Type.VITAL_CARD;
        List asList2 = Arrays.asList(new Type[]{type, type2, type3, type4, type5, type6});
        Type type7 = Type.ENERGY_INVOICE;
        Type type8 = Type.TELECOM_INVOICE;
        Type type9 = Type.RENT_RECEIPT;
        Type type10 = Type.SIGNED_STATEMENT;
        Type type11 = Type.OFFICIAL_TAX_STATEMENT;
        List asList3 = Arrays.asList(new Type[]{type7, type8, type9, type11, Type.HOUSING_TAX, Type.PROPERTY_TAX});
        List asList4 = Arrays.asList(new Type[]{type10});
        List asList5 = Arrays.asList(new Type[]{type4, Type.VISA});
        List asList6 = Arrays.asList(new Type[]{type, type2, type3, type4});
        List asList7 = Arrays.asList(new Type[]{Type.PROOF_OF_ADDRESS, Type.PROOF_OF_ADDRESS_WITH_LETTER});
        documentTypesByCode.put(13254, asList);
        documentTypesByCode.put(23085, asList2);
        documentTypesByCode.put(-1, asList3);
        documentTypesByCode.put(0, asList7);
        documentTypesByCode.put(31689, asList3);
        documentTypesByCode.put(-3, asList5);
        documentTypesByCode.put(-4, asList6);
    }

    public static File createImageFile() {
        File externalFilesDir = ValmerioApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs also returns false when the directory already exists, so this log line does not
        // by itself mean the directory is missing; the method goes on either way.
        if (!externalFilesDir.mkdirs()) {
            Log.d("kyc", "failed creating directory");
        }
        // The name is the current time in hexadecimal milliseconds, e.g. 4096 ms gives
        // doc_1000.jpg.
        File file = new File(externalFilesDir, "doc_" + Long.toHexString(System.currentTimeMillis()) + ".jpg");
        if (!file.exists()) {
            return file;
        }
        // name already taken, try again with a newer timestamp
        return createImageFile();
    }

    /**
     * i must be a key in documentTypesByCode; otherwise the lookup returns null and addAll throws
     * NullPointerException. Example: for 23085 six types are copied, and if selectedDocuments maps
     * 13254 to a PASSPORT_UE document, PASSPORT_UE is removed and five remain. The entry stored
     * under i itself is skipped, so that code's own choice stays offered.
     */
    public static ArrayList getAvailableDocumentTypes(int i) {
        // Copying is required: the stored lists come from Arrays.asList, whose remove throws, and
        // they are shared by every call.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) documentTypesByCode.get(Integer.valueOf(i)));
        HashMap hashMap = selectedDocuments;
        for (Integer num : (Set<Integer>) hashMap.keySet()) {
            if (!num.equals(Integer.valueOf(i))) {
                SupportDocument supportDocument = (SupportDocument) hashMap.get(num);
                if (supportDocument != null) {
                    Type type = supportDocument.type;
                    if (type != null) {
                        arrayList.remove(type);
                    }
                }
            }
        }
        return arrayList;
    }
}
