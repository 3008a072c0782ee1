/*
 * Spring Boot integration tests of the report service using the names example from ReportExample.
 * They cover paging and case-insensitive filtering, save results, CSV generation with and without
 * storing, PDF filling checked by extracting its text with PDFBox, CSV and XML pass-through, and
 * the message codes that failures carry. The tests share one application context and database, so
 * counts hold only after a cleanup.
 */
package nc.core.report.services;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import nc.core.ReportExample.NamesData;
import nc.core.report.dao.ReportDao;
import nc.core.report.util.domain.ReportDetails;
import nc.core.report.util.domain.ReportList;
import nc.core.report.util.enums.ReportMessageCodes;
import nc.core.report.util.enums.ReportTypeEnum;
import nc.core.report.utils.ReportMetadata;
import nc.core.report.utils.ReportUtils;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.StringValueDetails;
import nc.core.util.domain.simpleFile.EncodedFileDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import net.sf.jasperreports.engine.JREmptyDataSource;

import org.apache.commons.codec.binary.Base64;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

@SpringBootTest
class ReportServiceTest {

    /**
     * The second name has non-ASCII letters, so the checks cover UTF-8 encoding and the PDF text.
     */
    private static final List<String> NAMES = List.of("alpha", "jūratė");

    @Autowired
    private ReportService reportService;
    @Autowired
    private ReportDao reportDao;

    /**
     * Saves an active report with one en name entry and leaves the ids and dates to the service.
     */
    private ReportDetails save(final String name) {
        return reportService.save(new ReportDetails(null, null, null, null, ResourceStatusEnum.ACTIVE, name,
                List.of(new StringValueDetails(LocaleEnum.en, name))));
    }

    @Test
    void listPagesAndFiltersByName() {
        // Clears reports left by other tests so the total is exactly three.
        reportDao.deleteAll();
        List.of("Alpha", "alphabet", "Beta").forEach(this::save);
        // Page 1 of size 2 over three reports holds only the third: size 2, total 3, one item.
        final ReportList page = reportService.list(PageRequest.of(1, 2), null);
        assertEquals(2, page.getSize());
        assertEquals(3, page.getTotal());
        assertEquals(1, page.getItems().size());
        // ALPHA matches Alpha and alphabet but not Beta; sorting by name fixes their order.
        final ReportList filtered = reportService.list(PageRequest.of(0, 10, Sort.by("name")), "ALPHA");
        assertEquals(List.of("Alpha", "alphabet"), filtered.getItems().stream().map(ReportDetails::getName).toList());
    }

    @Test
    void saveReturnsThePersistedDetails() {
        final ReportDetails report = save("saved");
        assertNotNull(report.getUuid());
        assertNotNull(report.getCreatedDate());
        assertEquals("saved", report.getNameList().get(0).getText());
    }

    @Test
    void generateCsvSavesOnlyWhenAskedAndGetFileReadsItBack() {
        final EncodedFileDetails saved = reportService.generate(new NamesData(NAMES), ReportTypeEnum.CSV, null, true);
        final byte[] body = String.join("\n", NAMES).getBytes(UTF_8);
        assertEquals("names.csv", saved.getName());
        assertEquals("text/csv", saved.getType());
        // The content must be the Base64 form of the newline-joined UTF-8 names, the same body
        // that NamesReportService builds.
        assertEquals(Base64.encodeBase64String(body), saved.getContent());
        assertArrayEquals(body, reportService.getFile(saved.getUuid()).getContent().getBytes());
        // With save false nothing is stored and the uuid is null.
        assertNull(reportService.generate(new NamesData(NAMES), ReportTypeEnum.CSV, null, false).getUuid());
    }

    @Test
    void generateFileFillsPdfAndPassesCsvAndXmlThrough() throws Exception {
        // For PDF the raw body may be null; the bytes come from filling the names template with
        // the name list.
        final byte[] pdf = reportService.generateFile(new ReportMetadata("names", NAMES, new HashMap<>(), null), ReportTypeEnum.PDF);
        try (PDDocument document = Loader.loadPDF(pdf)) {
            final String text = new PDFTextStripper().getText(document);
            // Each name must appear in the extracted text, which also serves as the failure
            // message.
            NAMES.forEach(name -> assertTrue(text.contains(name), text));
        }
        final byte[] body = {1, 2};
        for (final ReportTypeEnum type : List.of(ReportTypeEnum.CSV, ReportTypeEnum.XML)) {
            // assertSame requires the exact array instance back, not a copy; null data and params
            // are enough for these types.
            assertSame(body, reportService.generateFile(new ReportMetadata("names", null, null, body), type));
        }
    }

    @Test
    void failuresCarryTheirMessageCodes() {
        assertCode(MessageCodes.GEN_ResultEmpty, () -> reportService.getFile(UUID.randomUUID()));
        // A CSV request with a null body fails with GEN_ResultEmpty instead of returning null.
        assertCode(MessageCodes.GEN_ResultEmpty,
                () -> reportService.generateFile(new ReportMetadata("names", null, null, null), ReportTypeEnum.CSV));
        // Filling from a template file that does not exist is reported as
        // REPORT_ReportFillFailure.
        assertCode(ReportMessageCodes.REPORT_ReportFillFailure,
                () -> ReportUtils.fillReport(new File("target/missing.jasper"), new HashMap<>(), new JREmptyDataSource()));
    }

    /**
     * Passes only if a GeneralException is thrown and its code equals the expected one.
     */
    private static void assertCode(final Enum<?> messageCode, final Executable executable) {
        assertEquals(messageCode, assertThrows(GeneralException.class, executable).getMessageCode());
    }
}
