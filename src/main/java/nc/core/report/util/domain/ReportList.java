/*
 * One page of report details plus paging totals.
 */
package nc.core.report.util.domain;

import java.util.List;

public class ReportList {

    /**
     * This is the requested page size, not the item count: page 1 of size 2 over 3 reports gives
     * size 2, total 3 and one item.
     */
    private final int size;
    private final long total;
    private final List<ReportDetails> items;

    public ReportList(final int size, final long total, final List<ReportDetails> items) {
        this.size = size;
        this.total = total;
        this.items = items;
    }

    public int getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public List<ReportDetails> getItems() {
        return items;
    }
}
