/*
 * Item decoration that puts an 8dp left gap before every lender avatar after the first, converting
 * dp to pixels once in the constructor.
 */
package decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal gap between the lenders' avatars: every item but the first is offset by 8dp.
 */
public final class LendersSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public LendersSpacingDecoration(Context context) {
        // Converts 8dp to pixels and rounds: a density of 2.625 gives 21 px, and a density of 1
        // gives 8.
        spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap. A view no longer in the adapter reports NO_POSITION (-1), so it
        // gets no gap either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacing;
        }
    }
}
