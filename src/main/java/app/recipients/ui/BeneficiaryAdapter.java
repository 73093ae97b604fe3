package app.recipients.ui;

import android.view.View;
import android.view.ViewGroup;

import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.home.transfer.ui.BeneficiaryListItemView;
import com.dornero.valmerio.home.wallet.operations.SeparatorView;

import java.util.ArrayList;

/**
 * Lists transfer recipients in titled sections. The casts below require every entry of sections to
 * be a BeneficiarySection and every recipients entry to be a TransferRecipient.
 */
public final class BeneficiaryAdapter extends org.zakariya.stickyheaders.a_2 {

    public final BeneficiaryListItemView.Listener listener;
    public final ArrayList sections = new ArrayList();
    public final ArrayList spareList = new ArrayList();

    public BeneficiaryAdapter(BeneficiaryListItemView.Listener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final int c(int sectionIndex) {
        // Row count of one section is its recipient count, so a section with an empty list adds a
        // header but no rows.
        return ((BeneficiarySection) sections.get(sectionIndex)).recipients.size();
    }

    @Override
    public final int d() {
        return sections.size();
    }

    @Override
    public final void g(org.zakariya.stickyheaders.a_2.c_2 h, int sectionIndex) {
        BeneficiarySection section;
        section = (BeneficiarySection) sections.get(sectionIndex);
        ((SeparatorView) h.itemView).setText(section.title);
    }

    @Override
    public final void h(org.zakariya.stickyheaders.a_2.d h, int sectionIndex, int itemIndex) {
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
    public final b_2 i(ViewGroup parent) {
        View emptyView;
        emptyView = new View(parent.getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new b_2(emptyView);
    }

    @Override
    public final c_2 j(ViewGroup parent) {
        SeparatorView view;
        view = new SeparatorView(parent.getContext());
        return new c_2(view);
    }

    @Override
    public final org.zakariya.stickyheaders.a_2.d k(ViewGroup parent) {
        BeneficiaryListItemView view;
        view = new BeneficiaryListItemView(parent.getContext());
        view.setListener(listener);
        return new org.zakariya.stickyheaders.a_2.d(view);
    }

    public static final class BeneficiarySection {
        public String title;
        public ArrayList recipients;
    }
}
