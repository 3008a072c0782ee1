/*
 * Output formats, each with a file extension without a dot and a MIME type. CSV gives the
 * names.csv and text/csv that the tests expect.
 */
package nc.core.report.util.enums;

public enum ReportTypeEnum {
    PDF("pdf", "application/pdf"), CSV("csv", "text/csv"), XML("xml", "application/xml");

    public final String extension;
    public final String mimeType;

    ReportTypeEnum(final String extension, final String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }
}
