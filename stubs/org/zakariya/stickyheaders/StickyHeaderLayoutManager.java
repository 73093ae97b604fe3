// Stand-in for stickyheaders' StickyHeaderLayoutManager: a vertical list layout; section headers scroll with their items instead of staying pinned.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() {
        super(null, VERTICAL, false);
    }
}
