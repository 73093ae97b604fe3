package app.recipients.ui;

import android.view.View;
import android.view.ViewGroup;

import com.dornero.valmerio.home.transfer.ui.ContactListItemView;
import com.dornero.valmerio.home.wallet.operations.SeparatorView;

import beneficiary.Beneficiary;

import java.util.ArrayList;

/**
 * Lists contacts in titled sections. The casts below require every entry of sections to be a
 * ContactSection and every contacts entry to be a Beneficiary.
 */
public final class ContactAdapter extends org.zakariya.stickyheaders.a_2 {

    public final ContactListItemView.Listener listener;
    public final ArrayList sections = new ArrayList();
    public final ArrayList spareList = new ArrayList();
    public final ArrayList otherList = new ArrayList();

    public ContactAdapter(ContactListItemView.Listener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final int c(int sectionIndex) {
        // Row count of one section is its contact count, so an empty section adds a header but no
        // rows.
        return ((ContactSection) sections.get(sectionIndex)).contacts.size();
    }

    @Override
    public final int d() {
        return sections.size();
    }

    @Override
    public final void g(org.zakariya.stickyheaders.a_2.c_2 h, int sectionIndex) {
        ContactSection section;
        section = (ContactSection) sections.get(sectionIndex);
        ((SeparatorView) h.itemView).setText(section.title);
    }

    @Override
    public final void h(org.zakariya.stickyheaders.a_2.d h, int sectionIndex, int itemIndex) {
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
        ContactListItemView view;
        view = new ContactListItemView(parent.getContext());
        view.setListener(listener);
        return new org.zakariya.stickyheaders.a_2.d(view);
    }

    public static final class ContactSection {
        public String title;
        public ArrayList contacts;
    }
}
