/*
 * Immutable file result whose content is the Base64 text of the file bytes, together with a MIME
 * type and a file name.
 */
package nc.core.util.domain.simpleFile;

import java.util.UUID;

public class EncodedFileDetails {

    private final UUID uuid;
    private final String content;
    private final String type;
    private final String name;

    /**
     * The argument order is uuid, content, type, name, unlike SimpleFileDetails. The uuid stays
     * null when the file was not stored.
     */
    public EncodedFileDetails(final UUID uuid, final String content, final String type, final String name) {
        this.uuid = uuid;
        this.content = content;
        this.type = type;
        this.name = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
