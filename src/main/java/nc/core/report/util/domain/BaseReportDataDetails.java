package nc.core.report.util.domain;

/**
 * Base of the data that a {@code ReportServiceImpl} subclass generates a report from.
 */
public class BaseReportDataDetails {
}
