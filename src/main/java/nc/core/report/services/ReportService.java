/*
 * Report operations: paging saved reports by name, saving report details, reading back stored
 * files, and rendering report data either to raw bytes or to a Base64-encoded file. In the tests,
 * generate with save true returns a uuid that getFile reads back, and with save false it returns a
 * null uuid.
 */
package nc.core.report.services;

import java.util.UUID;

import nc.core.report.util.domain.BaseReportDataDetails;
import nc.core.report.util.domain.ReportDetails;
import nc.core.report.util.domain.ReportList;
import nc.core.report.util.enums.ReportTypeEnum;
import nc.core.report.utils.ReportMetadata;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.simpleFile.EncodedFileDetails;
import nc.core.util.domain.simpleFile.SimpleFileDetails;

import org.springframework.data.domain.PageRequest;

public interface ReportService {

    /**
     * ReportServiceTest checks that a null name lists every report and that any other name is a
     * case-insensitive substring match.
     */
    ReportList list(PageRequest pageRequest, String name);

    ReportDetails save(ReportDetails reportDetails);

    SimpleFileDetails getFile(UUID reportUuid);

    EncodedFileDetails generate(BaseReportDataDetails reportDataDetails, ReportTypeEnum reportTypeEnum, LocaleEnum localeEnum,
                                boolean save);

    byte[] generateFile(ReportMetadata reportMetadata, ReportTypeEnum reportTypeEnum);
}
