/*
 * JPA entity for a saved report: its owner, lifecycle status, a plain name and a per-locale name
 * list. Callers never set the creation and modification times; JPA lifecycle callbacks stamp them.
 * The name list lives in a separate collection table through @ElementCollection. A new row gets
 * both timestamps from one clock reading, and each later update refreshes only the modification
 * time.
 */
package nc.core.report.entity;

import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreUpdate;

import nc.core.baseDb.entity.StringValue;
import nc.core.util.enums.ResourceStatusEnum;

@Entity
public class Report {

    @Id
    @GeneratedValue
    private UUID uuid;
    private UUID ownerUuid;
    /**
     * Not updatable, so a later merge cannot overwrite the time set in onCreate.
     */
    @Column(updatable = false)
    private LocalDateTime createdDate;
    private LocalDateTime lastModifiedDate;
    @Enumerated(EnumType.STRING)
    private ResourceStatusEnum resourceStatusEnum;
    private LocalDateTime deletedDate;
    private String name;
    @ElementCollection
    private List<StringValue> nameList;

    protected Report() {
    }

    /**
     * Dates are not parameters because onCreate and onUpdate set them.
     */
    public Report(final UUID uuid, final UUID ownerUuid, final ResourceStatusEnum resourceStatusEnum, final LocalDateTime deletedDate,
                  final String name, final List<StringValue> nameList) {
        this.uuid = uuid;
        this.ownerUuid = ownerUuid;
        this.resourceStatusEnum = resourceStatusEnum;
        this.deletedDate = deletedDate;
        this.name = name;
        this.nameList = nameList;
    }

    @PrePersist
    void onCreate() {
        // Both fields take the same instant, so a fresh report has createdDate equal to
        // lastModifiedDate.
        createdDate = LocalDateTime.now();
        lastModifiedDate = createdDate;
    }

    @PreUpdate
    void onUpdate() {
        lastModifiedDate = LocalDateTime.now();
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

    public List<StringValue> getNameList() {
        return nameList;
    }
}
