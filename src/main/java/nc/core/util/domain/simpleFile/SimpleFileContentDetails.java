/*
 * Immutable wrapper of a file's bytes with its uuid; the array is kept by reference, not copied.
 */
package nc.core.util.domain.simpleFile;

import java.util.UUID;

public class SimpleFileContentDetails {

    private final UUID uuid;
    private final byte[] bytes;

    public SimpleFileContentDetails(final UUID uuid, final byte[] bytes) {
        this.uuid = uuid;
        this.bytes = bytes;
    }

    public UUID getUuid() {
        return uuid;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
