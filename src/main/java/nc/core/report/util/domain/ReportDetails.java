/*
 * Immutable transfer form of a report that mirrors the Report entity field for field. Its names
 * are held as StringValueDetails instead of the embeddable.
 */
package nc.core.report.util.domain;

import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

import nc.core.util.domain.StringValueDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class ReportDetails {

    private final UUID uuid;
    private final UUID ownerUuid;
    private final LocalDateTime createdDate;
    private final LocalDateTime lastModifiedDate;
    private final ResourceStatusEnum resourceStatusEnum;
    private final String name;
    /**
     * StringValueUtils converts each entry to and from the entity's StringValue. The list is
     * stored as given, not copied.
     */
    private final List<StringValueDetails> nameList;

    /**
     * For a new report the uuid, owner and dates may be null. The tests save such details and get
     * back a copy with uuid and createdDate filled in.
     */
    public ReportDetails(final UUID uuid, final UUID ownerUuid, final LocalDateTime createdDate, final LocalDateTime lastModifiedDate,
                         final ResourceStatusEnum resourceStatusEnum, final String name, final List<StringValueDetails> nameList) {
        this.uuid = uuid;
        this.ownerUuid = ownerUuid;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.resourceStatusEnum = resourceStatusEnum;
        this.name = name;
        this.nameList = nameList;
    }

    public UUID getUuid() {
        return uuid;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public LocalDateTime getCreatedDate() {
        return createdDate;
    }

    public LocalDateTime getLastModifiedDate() {
        return lastModifiedDate;
    }

    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }

    public String getName() {
        return name;
    }

    public List<StringValueDetails> getNameList() {
        return nameList;
    }
}
