/*
 * Contract for building a DataWrapper subclass from cached views and binding it for a list
 * position.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

import java.util.List;

public interface ViewBinder<T extends DataWrapper> {
    void bindState(SparseArray<List<View>> viewCacheMap, T data, int position, boolean isActive);

    T createState(SparseArray<List<View>> viewCacheMap);
}
