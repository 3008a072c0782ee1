/*
 * Contract for loading one stored file, bytes included, by its id.
 */
package nc.core.base.services;

import java.util.UUID;

import nc.core.util.domain.simpleFile.SimpleFileDetails;

public interface SimpleFileService {

    SimpleFileDetails getFile(UUID uuid);
}
