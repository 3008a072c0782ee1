package nc.core.report.dao;

import java.util.UUID;

import nc.core.report.entity.Report;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

public interface ReportDao extends JpaRepository<Report, UUID> {

    Page<Report> findByNameContainingIgnoreCase(String name, Pageable pageable);

    /**
     * A null name gives every report, else those whose name contains it, ignoring case.
     */
    default Page<Report> page(final String name, final Pageable pageable) {
        return name == null ? findAll(pageable) : findByNameContainingIgnoreCase(name, pageable);
    }
}
