/*
 * Boots the application, saves one report per command-line argument and prints the first page of
 * reports. It then renders the arguments as a names report twice: as a stored CSV that is read
 * back through getFile, and as an unsaved PDF decoded from Base64 and written to target/names.pdf.
 * NamesReportService supplies the data for each render, and the jasperTemplates bean compiles at
 * startup the template that the PDF needs.
 */
package nc.core;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import nc.core.report.services.ReportService;
import nc.core.report.services.impl.ReportServiceImpl;
import nc.core.report.util.domain.BaseReportDataDetails;
import nc.core.report.util.domain.ReportDetails;
import nc.core.report.util.enums.ReportTypeEnum;
import nc.core.report.utils.ReportMetadata;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.StringValueDetails;
import nc.core.util.domain.simpleFile.EncodedFileDetails;
import nc.core.util.enums.ResourceStatusEnum;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;

import org.apache.commons.codec.binary.Base64;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;

/**
 * The library's start: a "names" report service on an in-memory database.
 */
@SpringBootApplication
public class ReportExample {

    /**
     * Report input: the list of names, which NamesReportService reads directly through
     * nested-class access.
     */
    public static class NamesData extends BaseReportDataDetails {

        private final List<String> names;

        public NamesData(final List<String> names) {
            this.names = names;
        }
    }

    @Service
    public static class NamesReportService extends ReportServiceImpl {

        @Override
        protected ReportMetadata getReportMetadata(final BaseReportDataDetails reportDataDetails, final Map<String, Object> params,
                                                   final ReportTypeEnum reportTypeEnum) {
            // Any data type other than NamesData makes this cast throw a ClassCastException.
            final List<String> names = ((NamesData) reportDataDetails).names;
            // The key names matches the jasperTemplates entry. The last argument is the raw body
            // the tests get back for CSV and XML: names a and b give the UTF-8 bytes of a, a
            // newline, then b.
            return new ReportMetadata("names", names, params, String.join("\n", names).getBytes(StandardCharsets.UTF_8));
        }
    }

    @Bean
    public Map<String, File> jasperTemplates() throws JRException {
        // Compiles the JRXML source into target/names.jasper while the bean is created, so a
        // template error fails context startup.
        final File names = new File("target/names.jasper");
        JasperCompileManager.compileReportToFile("src/test/resources/names.jrxml", names.getPath());
        return Map.of("names", names);
    }

    public static void main(final String[] args) throws Exception {
        // Try-with-resources closes the Spring context when main ends, even after a failure.
        try (ConfigurableApplicationContext context = SpringApplication.run(ReportExample.class)) {
            final ReportService reportService = context.getBean(ReportService.class);
            for (final String name : args) {
                // The uuid, owner and dates are left null for save to fill in; each name gets one
                // entry under locale lt.
                final ReportDetails report = reportService.save(new ReportDetails(null, null, null, null, ResourceStatusEnum.ACTIVE,
                        name, List.of(new StringValueDetails(LocaleEnum.lt, name))));
                System.out.printf("saved %s %s %s%n", report.getUuid(), report.getName(), report.getCreatedDate());
            }
            // A null name lists every report, but only the first ten are printed.
            for (final ReportDetails report : reportService.list(PageRequest.of(0, 10), null).getItems()) {
                System.out.printf("listed %s %s%n", report.getUuid(), report.getName());
            }
            final NamesData data = new NamesData(List.of(args));
            // Save true stores the CSV, so its uuid works with getFile below; the locale is passed
            // as null.
            final EncodedFileDetails csv = reportService.generate(data, ReportTypeEnum.CSV, null, true);
            System.out.printf("csv %s %s %s%n", csv.getName(), csv.getUuid(), csv.getContent());
            System.out.printf("read back: %s%n", new String(reportService.getFile(csv.getUuid()).getContent().getBytes(),
                    StandardCharsets.UTF_8));
            // Save false leaves the PDF unstored, so only its Base64 content is used.
            final EncodedFileDetails pdf = reportService.generate(data, ReportTypeEnum.PDF, null, false);
            final byte[] bytes = Base64.decodeBase64(pdf.getContent());
            Files.write(Path.of("target/names.pdf"), bytes);
            System.out.printf("pdf %s %s %d bytes in target/names.pdf%n", pdf.getName(), pdf.getType(), bytes.length);
        }
    }
}
