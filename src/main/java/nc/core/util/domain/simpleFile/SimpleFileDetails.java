/*
 * Immutable file metadata with optional content. SimpleFileUtils leaves the content null when
 * skipContent is true, so callers must check before reading bytes. The content repeats this file's
 * uuid.
 */
package nc.core.util.domain.simpleFile;

import java.util.UUID;

public class SimpleFileDetails {

    private final UUID uuid;
    private final String name;
    private final String type;
    private final SimpleFileContentDetails content;

    public SimpleFileDetails(final UUID uuid, final String name, final String type, final SimpleFileContentDetails content) {
        this.uuid = uuid;
        this.name = name;
        this.type = type;
        this.content = content;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public SimpleFileContentDetails getContent() {
        return content;
    }
}
