/*
 * Message codes for report failures, carried by GeneralException.
 */
package nc.core.report.util.enums;

public enum ReportMessageCodes {
    REPORT_ReportExportFailure, REPORT_ReportFillFailure
}
