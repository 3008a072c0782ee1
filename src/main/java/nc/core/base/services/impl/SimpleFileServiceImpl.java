/*
 * Looks up a stored file by id through SimpleFileDao and turns the entity into details with its
 * bytes included. The whole class runs inside a transaction that rolls back on any Throwable.
 */
package nc.core.base.services.impl;

import java.util.UUID;

import nc.core.base.services.SimpleFileService;
import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.dao.SimpleFileDao;
import nc.core.baseDb.utils.entity.SimpleFileUtils;
import nc.core.util.domain.simpleFile.SimpleFileDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@TransactionalForThrowable
public class SimpleFileServiceImpl implements SimpleFileService {

    @Autowired
    private SimpleFileDao simpleFileDao;

    @Override
    public SimpleFileDetails getFile(final UUID uuid) {
        // Passing false keeps the content. An absent row becomes a GeneralException with
        // GEN_ResultEmpty, never a null result.
        return simpleFileDao.findById(uuid).map(simpleFile -> SimpleFileUtils.newSimpleFileDetails(simpleFile, false))
                .orElseThrow(() -> new GeneralException(MessageCodes.GEN_ResultEmpty, "File not found"));
    }
}
