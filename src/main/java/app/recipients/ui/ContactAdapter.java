/*
 * Feeds a sticky-header list of contacts grouped into titled sections, built the same way as the
 * recipient list but with Beneficiary entries and ContactListItemView rows. The sections list
 * holds ContactSection entries, and every count and bind callback reads it by index. Headers show
 * each section's title in a SeparatorView, and each row is bound through setContactModel and given
 * the listener passed to the constructor. Every section reports a header, and footers are empty
 * views.
 */
package app.recipients.ui;

import android.view.View;
import android.view.ViewGroup;

import com.dornero.valmerio.home.transfer.ui.ContactListItemView;
import com.dornero.valmerio.home.wallet.operations.SeparatorView;

import beneficiary.Beneficiary;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

public final class ContactAdapter extends SectioningAdapter {

    public final ContactListItemView.Listener listener;
    /**
     * Each entry must be a ContactSection with a non-null contacts list; other entries make the
     * casts or size calls throw.
     */
    public final ArrayList sections = new ArrayList();
    public final ArrayList spareList = new ArrayList();
    public final ArrayList otherList = new ArrayList();

    public ContactAdapter(ContactListItemView.Listener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public final int getNumberOfItemsInSection(int sectionIndex) {
        // Counts come from the live list, so a change to a section's contacts changes the next
        // count reported.
        return ((ContactSection) sections.get(sectionIndex)).contacts.size();
    }

    @Override
    public final int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public final void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder h, int sectionIndex, int headerUserType) {
        ContactSection section;
        section = (ContactSection) sections.get(sectionIndex);
        ((SeparatorView) h.itemView).setText(section.title);
    }

    @Override
    public final void onBindItemViewHolder(SectioningAdapter.ItemViewHolder h, int sectionIndex, int itemIndex, int itemUserType) {
        ContactSection localSection;
        Beneficiary localRecipient;
        ContactListItemView view;
        localSection = (ContactSection) sections.get(sectionIndex);
        localRecipient = (Beneficiary) localSection.contacts.get(itemIndex);
        view = (ContactListItemView) h.itemView;
        view.setContactModel(localRecipient);
        // The last row of a section has no divider
        view.setDividerVisible(!(itemIndex == localSection.contacts.size() - 1));
    }

    @Override
    public final SectioningAdapter.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        View emptyView;
        emptyView = new View(parent.getContext());
        // An empty, height-wrapping view, so a footer adds no visible space below a section.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.FooterViewHolder(emptyView);
    }

    @Override
    public final SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        SeparatorView view;
        view = new SeparatorView(parent.getContext());
        return new SectioningAdapter.HeaderViewHolder(view);
    }

    @Override
    public final SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        ContactListItemView view;
        view = new ContactListItemView(parent.getContext());
        // Every row shares the one listener, attached when the view is created rather than on each
        // bind.
        view.setListener(listener);
        return new SectioningAdapter.ItemViewHolder(view);
    }

    /**
     * The title feeds the header text; contacts is raw-typed, and its elements are cast to
     * Beneficiary on binding.
     */
    public static final class ContactSection {
        public String title;
        public ArrayList contacts;
    }
}
