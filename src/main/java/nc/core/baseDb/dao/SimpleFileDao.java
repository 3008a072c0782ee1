/*
 * Spring Data repository for SimpleFile keyed by UUID; findById returns an Optional.
 */
package nc.core.baseDb.dao;

import java.util.UUID;

import nc.core.baseDb.entity.SimpleFile;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SimpleFileDao extends JpaRepository<SimpleFile, UUID> {
}
