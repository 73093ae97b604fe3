/*
 * Feeds a sticky-header list of transfer recipients grouped into titled sections. The sections
 * list holds BeneficiarySection entries, each a title plus a list of TransferRecipient items. The
 * SectioningAdapter callbacks read section and item counts from that list and bind each title into
 * a SeparatorView header and each recipient into a BeneficiaryListItemView. Every section has a
 * header, and each created row gets the listener passed to the constructor. The list is read on
 * every callback, not copied.
 */
package app.recipients.ui;

import android.view.View;
import android.view.ViewGroup;

import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.home.transfer.ui.BeneficiaryListItemView;
import com.dornero.valmerio.home.wallet.operations.SeparatorView;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

public final class BeneficiaryAdapter extends SectioningAdapter {

    public final BeneficiaryListItemView.Listener listener;
    /**
     * Indexed by section position; each entry must be a BeneficiarySection with a non-null
     * recipients list, or the count and bind callbacks throw.
     */
    public final ArrayList sections = new ArrayList();
    public final ArrayList spareList = new ArrayList();

    public BeneficiaryAdapter(BeneficiaryListItemView.Listener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final int getNumberOfItemsInSection(int sectionIndex) {
        // An index outside sections throws from ArrayList.get.
        return ((BeneficiarySection) sections.get(sectionIndex)).recipients.size();
    }

    @Override
    public final int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public final boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public final void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder h, int sectionIndex, int headerUserType) {
        BeneficiarySection section;
        section = (BeneficiarySection) sections.get(sectionIndex);
        ((SeparatorView) h.itemView).setText(section.title);
    }

    @Override
    public final void onBindItemViewHolder(SectioningAdapter.ItemViewHolder h, int sectionIndex, int itemIndex, int itemUserType) {
        BeneficiarySection localSection;
        TransferRecipient localRecipient;
        BeneficiaryListItemView view;
        localSection = (BeneficiarySection) sections.get(sectionIndex);
        localRecipient = (TransferRecipient) localSection.recipients.get(itemIndex);
        view = (BeneficiaryListItemView) h.itemView;
        view.setBeneficiary(localRecipient);
        // The last row of a section has no divider
        view.setDividerVisible(!(itemIndex == localSection.recipients.size() - 1));
    }

    @Override
    public final SectioningAdapter.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        View emptyView;
        emptyView = new View(parent.getContext());
        // The footer view has no content and wraps its height, so it takes no visible space.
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
        BeneficiaryListItemView view;
        view = new BeneficiaryListItemView(parent.getContext());
        // The listener is set once at creation, so recycled rows keep it across rebinds.
        view.setListener(listener);
        return new SectioningAdapter.ItemViewHolder(view);
    }

    /**
     * A plain holder with mutable fields; recipients is raw-typed, and each element is cast to
     * TransferRecipient when bound.
     */
    public static final class BeneficiarySection {
        public String title;
        public ArrayList recipients;
    }
}
