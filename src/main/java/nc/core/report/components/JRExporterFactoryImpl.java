package nc.core.report.components;

import nc.core.report.util.enums.ReportTypeEnum;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.export.JRPdfExporter;

import org.springframework.stereotype.Component;

@Component
public class JRExporterFactoryImpl {

    /**
     * PDF is the only type exported through Jasper: CSV and XML never reach here.
     */
    public JRAbstractExporter getExporter(final ReportTypeEnum reportTypeEnum) {
        return new JRPdfExporter();
    }
}
