package nc.core.report.utils;

import java.util.List;
import java.util.Map;

/**
 * Holds the data needed to generate a report.
 */
public class ReportMetadata {

    /**
     * reportName selects the Jasper template and forms the file name. reportBody is read only for
     * CSV and XML, while reportContent and params are read only for the Jasper types. Values are
     * stored and returned as given, without copying.
     */
    private String reportName;
    private List reportContent;
    private Map<String, Object> params;
    private byte[] reportBody;

    /**
     * @see ReportMetadata
     * @param reportName reportName
     * @param reportContent reportContent
     * @param params params
     * @param reportBody reportBody
     */
    public ReportMetadata(final String reportName, final List reportContent, final Map<String, Object> params, final byte[] reportBody) {
        this.reportName = reportName;
        this.reportContent = reportContent;
        this.params = params;
        this.reportBody = reportBody;
    }

    public String getReportName() {
        return reportName;
    }

    public List getReportContent() {
        return reportContent;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public byte[] getReportBody() {
        return reportBody;
    }
}
