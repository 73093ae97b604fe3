// Stand-in for stickyheaders' SectioningAdapter (not served): a RecyclerView adapter that lays sections out as header, items, then footer.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) { super(itemView); }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) { super(itemView); }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) { super(itemView); }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) { super(itemView); }
    }

    public int getNumberOfSections() { return 0; }

    public int getNumberOfItemsInSection(int sectionIndex) { return 0; }

    public boolean doesSectionHaveHeader(int sectionIndex) { return true; }

    public boolean doesSectionHaveFooter(int sectionIndex) { return false; }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) { return null; }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) { return null; }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) { return null; }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {}

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {}

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {}

    public void notifyAllSectionsDataSetChanged() { notifyDataSetChanged(); }

    @Override
    public int getItemCount() {
        int count = 0;
        // Counts header, items and footer per section; the library's adapter also counts a ghost
        // header item for each section with a header, so positions here differ from it.
        for (int s = 0; s < getNumberOfSections(); s++) count += sectionSize(s);
        return count;
    }

    private int sectionSize(int section) {
        return (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section) + (doesSectionHaveFooter(section) ? 1 : 0);
    }

    /** {section, type, index within the section's items} of an adapter position. */
    private int[] locate(int position) {
        for (int s = 0; s < getNumberOfSections(); s++) {
            int size = sectionSize(s);
            if (position < size) {
                boolean header = doesSectionHaveHeader(s);
                if (header && position == 0) return new int[]{s, TYPE_HEADER, 0};
                int item = position - (header ? 1 : 0);
                return item < getNumberOfItemsInSection(s) ? new int[]{s, TYPE_ITEM, item} : new int[]{s, TYPE_FOOTER, 0};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("No item at position " + position);
    }

    @Override
    public int getItemViewType(int position) { return locate(position)[1]; }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // User types are always 0 here: the library passes the value of getSectionHeaderUserType,
        // getSectionFooterUserType or getSectionItemUserType, which this stub lacks.
        if (viewType == TYPE_HEADER) return onCreateHeaderViewHolder(parent, 0);
        if (viewType == TYPE_FOOTER) return onCreateFooterViewHolder(parent, 0);
        return onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], 0);
        else if (at[1] == TYPE_FOOTER) onBindFooterViewHolder((FooterViewHolder) holder, at[0], 0);
        else onBindItemViewHolder((ItemViewHolder) holder, at[0], at[2], 0);
    }
}
