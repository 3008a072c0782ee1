/*
 * Builds report files and manages stored report records. generate picks a locale, obtains a
 * ReportMetadata from getReportMetadata, turns it into bytes through generateFile, optionally
 * persists the result through saveFile, and returns the content as Base64 text. generateFile
 * returns CSV and XML bodies as they are. For any other type it fills a compiled Jasper template,
 * looked up by report name in jasperTemplates, and exports it with the exporter the factory gives
 * for that type. list, save and getFile convert between Report entities and their detail objects,
 * or delegate to the file service.
 */
package nc.core.report.services.impl;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import nc.core.base.services.SimpleFileService;
import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.dao.SimpleFileDao;
import nc.core.baseDb.entity.SimpleFile;
import nc.core.baseDb.utils.entity.SimpleFileUtils;
import nc.core.report.components.JRExporterFactoryImpl;
import nc.core.report.dao.ReportDao;
import nc.core.report.entity.Report;
import nc.core.report.services.ReportService;
import nc.core.report.util.domain.BaseReportDataDetails;
import nc.core.report.util.domain.ReportDetails;
import nc.core.report.util.domain.ReportList;
import nc.core.report.util.enums.ReportTypeEnum;
import nc.core.report.utils.ReportMetadata;
import nc.core.report.utils.ReportUtils;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.simpleFile.EncodedFileDetails;
import nc.core.util.domain.simpleFile.SimpleFileContentDetails;
import nc.core.util.domain.simpleFile.SimpleFileDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.NotImplementedException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.transaction.annotation.Transactional;

/**
 * Default implementation for interface {@link ReportService}.
 */
@TransactionalForThrowable
public class ReportServiceImpl implements ReportService {

    @Autowired
    private ReportDao reportDao;
    @Autowired
    private JRExporterFactoryImpl jrExporterFactory;
    /**
     * Compiled Jasper templates keyed by report name; generateFile looks a template up with
     * ReportMetadata.getReportName.
     */
    @Resource
    private Map<String, File> jasperTemplates;
    @Autowired
    private SimpleFileService simpleFileService;
    /**
     * Used by saveFile to persist generated files.
     */
    @Autowired
    private SimpleFileDao simpleFileDao;

    /**
     * @see ReportServiceImpl
     */
    protected ReportServiceImpl() {
    }

    /**
     * @param reportDao          reportDao
     * @param jasperTemplates    jasperTemplates
     * @param simpleFileService  simpleFileService
     * @param jrExporterFactory  jrExporterFactory
     * @see ReportServiceImpl
     */
    public ReportServiceImpl(final ReportDao reportDao, final JRExporterFactoryImpl jrExporterFactory, final Map<String, File> jasperTemplates,
                             final SimpleFileService simpleFileService) {
        this.reportDao = reportDao;
        this.jrExporterFactory = jrExporterFactory;
        this.jasperTemplates = jasperTemplates;
        this.simpleFileService = simpleFileService;
    }

    @Override
    @Transactional(readOnly = true)
    public ReportList list(final PageRequest pageRequest, final String name) {
        // The name filter and page request go straight to the DAO, and the resulting page is
        // mapped to details that carry the page size and the total count.
        final Page<Report> reportPage = reportDao.page(name, pageRequest);
        return ReportUtils.newReportDetailsPage(reportPage);
    }

    @Override
    public ReportDetails save(final ReportDetails reportDetails) {
        // Details become an entity, the entity is saved, and the entity the DAO returns is mapped
        // back, so the result reflects the saved entity rather than the input.
        Report report = ReportUtils.newReport(reportDetails);
        report = reportDao.save(report);
        return ReportUtils.newReportDetails(report);
    }

    @Override
    @Transactional(readOnly = true)
    public SimpleFileDetails getFile(final UUID reportUuid) {
        return simpleFileService.getFile(reportUuid);
    }

    @Override
    public EncodedFileDetails generate(final BaseReportDataDetails reportDataDetails, final ReportTypeEnum reportTypeEnum,
                                               final LocaleEnum localeEnum, final boolean save){
        // A null locale falls back to LocaleEnum.lt; the chosen value is wrapped in a
        // java.util.Locale under REPORT_LOCALE, the parameter JasperReports reads as the fill
        // locale.
        LocaleEnum reportLocaleEnum = localeEnum;
        if (reportLocaleEnum == null) {
            reportLocaleEnum = LocaleEnum.lt;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("REPORT_LOCALE", new Locale(reportLocaleEnum.getValue()));
        // The params map holding the locale is handed to getReportMetadata, which throws
        // NotImplementedException in this class, so generate only returns when a subclass supplies
        // the metadata.
        final ReportMetadata reportMetadata = getReportMetadata(reportDataDetails, params, reportTypeEnum);
        final byte[] result = generateFile(reportMetadata, reportTypeEnum);
        // The file name joins the report name and the type's extension, e.g. report name sales
        // with extension pdf gives sales.pdf; the uuid and the content id stay null here.
        SimpleFileDetails simpleFileDetails = new SimpleFileDetails(null,
            String.format("%s.%s", reportMetadata.getReportName(), reportTypeEnum.extension),
            reportTypeEnum.mimeType,
            new SimpleFileContentDetails(null, result));
        // Only when save is true is the file persisted and replaced by the stored details, whose
        // uuid is then returned; otherwise the returned uuid is null.
        if (save) {
            simpleFileDetails = saveFile(simpleFileDetails);
        }
        final String encodedString = Base64.encodeBase64String(simpleFileDetails.getContent().getBytes());
        return new EncodedFileDetails(simpleFileDetails.getUuid(), encodedString, simpleFileDetails.getType(),
                simpleFileDetails.getName());
    }

    protected ReportMetadata getReportMetadata(final BaseReportDataDetails reportDataDetails, final Map<String, Object> params,
                                               final ReportTypeEnum reportTypeEnum){
        throw new NotImplementedException();
    }

    private SimpleFileDetails saveFile(final SimpleFileDetails simpleFileDetails){
        SimpleFile simpleFile = SimpleFileUtils.newSimpleFile(simpleFileDetails);
        simpleFile = simpleFileDao.save(simpleFile);
        return SimpleFileUtils.newSimpleFileDetails(simpleFile, false);
    }

    @Override
    public byte[] generateFile(final ReportMetadata reportMetadata, final ReportTypeEnum reportTypeEnum){
        // CSV and XML reports skip Jasper entirely: the prebuilt body in the metadata is the file,
        // and a null body is rejected with GEN_ResultEmpty.
        if (ReportTypeEnum.CSV == reportTypeEnum || ReportTypeEnum.XML == reportTypeEnum) {
            if (reportMetadata.getReportBody() == null) {
                throw new GeneralException(
                    MessageCodes.GEN_ResultEmpty,
                    "Report content is empty"
                );
            }
            return reportMetadata.getReportBody();
        }
        // Other types fill the template registered under the report name, using the metadata
        // params and the content list wrapped as a bean collection data source, then export the
        // filled print.
        final JasperPrint jasperPrint = ReportUtils.fillReport(
            jasperTemplates.get(reportMetadata.getReportName()),
            reportMetadata.getParams(),
            new JRBeanCollectionDataSource(reportMetadata.getReportContent())
        );
        return ReportUtils.encode(jasperPrint, jrExporterFactory.getExporter(reportTypeEnum));
    }
}
