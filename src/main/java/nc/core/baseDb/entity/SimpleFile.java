/*
 * JPA entity holding a named, typed file with its bytes in a large-object column.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

@Entity
public class SimpleFile {

    /**
     * Marked as generated, yet the constructor also takes a uuid so SimpleFileUtils can carry one
     * over from details.
     */
    @Id
    @GeneratedValue
    private UUID uuid;
    private String name;
    private String type;
    @Lob
    private byte[] content;

    /**
     * Needed by JPA to instantiate loaded rows.
     */
    protected SimpleFile() {
    }

    public SimpleFile(final UUID uuid, final String name, final String type, final byte[] content) {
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

    public byte[] getContent() {
        return content;
    }
}
