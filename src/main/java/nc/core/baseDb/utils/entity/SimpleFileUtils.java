/*
 * Converts between the SimpleFile entity and SimpleFileDetails in both directions.
 */
package nc.core.baseDb.utils.entity;

import nc.core.baseDb.entity.SimpleFile;
import nc.core.util.domain.simpleFile.SimpleFileContentDetails;
import nc.core.util.domain.simpleFile.SimpleFileDetails;

public class SimpleFileUtils {

    /**
     * Requires non-null content: details built with skipContent true carry null content, and
     * getContent().getBytes() would then throw a NullPointerException.
     */
    public static SimpleFile newSimpleFile(final SimpleFileDetails simpleFileDetails) {
        return new SimpleFile(simpleFileDetails.getUuid(), simpleFileDetails.getName(), simpleFileDetails.getType(),
                simpleFileDetails.getContent().getBytes());
    }

    /**
     * With skipContent true the content is null and the bytes are not wrapped; otherwise the
     * content repeats the file's uuid.
     */
    public static SimpleFileDetails newSimpleFileDetails(final SimpleFile simpleFile, final boolean skipContent) {
        return new SimpleFileDetails(simpleFile.getUuid(), simpleFile.getName(), simpleFile.getType(),
                skipContent ? null : new SimpleFileContentDetails(simpleFile.getUuid(), simpleFile.getContent()));
    }
}
