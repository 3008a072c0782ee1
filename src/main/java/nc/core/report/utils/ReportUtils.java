/*
 * Converts between Report entities, ReportDetails and paged ReportList results, and runs the two
 * JasperReports steps that generateFile uses: filling a compiled template into a JasperPrint, then
 * exporting that print to a byte array. Jasper failures are rethrown as GeneralException with a
 * report-specific message code, keeping the original exception as the cause. encode relies on
 * prepareExporter to bind the input and output before it exports.
 */
package nc.core.report.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import nc.core.baseDb.utils.entity.StringValueUtils;
import nc.core.report.entity.Report;
import nc.core.report.util.domain.ReportDetails;
import nc.core.report.util.domain.ReportList;
import nc.core.report.util.enums.ReportMessageCodes;
import nc.core.util.exceptions.GeneralException;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.export.ExporterOutput;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimpleReportExportConfiguration;

import org.springframework.data.domain.Page;

/**
 * Report util class.
 */
public class ReportUtils {

    /**
     * Copies identity, owner, dates, status and name, converting the entity's name list into
     * string value details.
     */
    public static ReportDetails newReportDetails(final Report report) {
        return new ReportDetails(report.getUuid(), report.getOwnerUuid(), report.getCreatedDate(), report.getLastModifiedDate(),
                report.getResourceStatusEnum(), report.getName(), StringValueUtils.newStringValueDetailsList(report.getNameList()));
    }

    /**
     * The ReportList gets the page size, not the number of items on this page, plus the total
     * across all pages: a request for the third page of size 20 over 45 reports yields size 20,
     * total 45 and five details.
     */
    public static ReportList newReportDetailsPage(final Page<Report> reportPage) {
        final List<ReportDetails> reportDetailsList = reportPage.getContent().stream().map(ReportUtils::newReportDetails).collect(Collectors.toList());
        return new ReportList(reportPage.getSize(), reportPage.getTotalElements(), reportDetailsList);
    }

    /**
     * Builds an entity from the details; the fourth constructor argument is always null here, and
     * the created and modified dates are not copied.
     */
    public static Report newReport(final ReportDetails reportDetails) {
        return new Report(
                reportDetails.getUuid(),
                reportDetails.getOwnerUuid(),
                reportDetails.getResourceStatusEnum(),
                null,
                reportDetails.getName(),
                StringValueUtils.newStringValueList(reportDetails.getNameList())
        );
    }

    /**
     * Exports JasperPrint report instance using specified JRAbstractExporter.
     *
     * @param jasperPrint       {@link JasperPrint}
     * @param exporter          {@link JRAbstractExporter}
     * @return encoded report
     */
    public static byte[] encode(final JasperPrint jasperPrint, final JRAbstractExporter exporter) {
        // The export writes into this in-memory stream, so the whole report is held in memory and
        // returned as one array once exportReport finishes.
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Input, output and configuration have to be set before exportReport is called; the
        // configuration is passed as null here.
        prepareExporter(exporter, jasperPrint, new SimpleOutputStreamExporterOutput(outputStream), null);
        try {
            exporter.exportReport();
        } catch (JRException e) {
            // Export errors become a GeneralException with REPORT_ReportExportFailure, keeping the
            // JRException as the cause whatever the export format.
            throw new GeneralException(ReportMessageCodes.REPORT_ReportExportFailure,
                    "Error while exporting PDF report", e);
        }
        return outputStream.toByteArray();
    }

    /**
     * Fills Jasper report.
     *
     * @param compiledTemplateFile Reports template (jasper)
     * @param params               Report params map
     * @param dataSource           {@link JRDataSource}
     * @return filled jasper report
     */
    public static JasperPrint fillReport(final File compiledTemplateFile, final Map<String, Object> params,
                                         final JRDataSource dataSource) {
        try {
            // The template is loaded from the file's absolute path and filled with the params map
            // and the data source in one call.
            return JasperFillManager.fillReport(compiledTemplateFile.getAbsolutePath(), params, dataSource);
        } catch (JRException e) {
            throw new GeneralException(ReportMessageCodes.REPORT_ReportFillFailure, "Error while filling report", e);
        }
    }

    /**
     * Binds the print as the exporter's input, along with the given output target and
     * configuration object.
     */
    private static void prepareExporter(final JRAbstractExporter exporter, final JasperPrint jasperPrint,
                                        final ExporterOutput exporterOutput,
                                        final SimpleReportExportConfiguration simpleReportExportConfiguration) {
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        exporter.setExporterOutput(exporterOutput);
        exporter.setConfiguration(simpleReportExportConfiguration);
    }
}
