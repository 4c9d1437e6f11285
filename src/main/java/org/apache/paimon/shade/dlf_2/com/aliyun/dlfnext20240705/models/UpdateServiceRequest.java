/*
 * Request model for updating a service. It carries the same configuration, description, display
 * name, enabled flag, name and type fields as CreateServiceRequest, plus an Id. Fields are bound
 * to wire keys through NameInMap, the setters return this for chaining, and build fills an
 * instance from a map through TeaModel.build. Every field is null until set.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

public class UpdateServiceRequest extends TeaModel {
    @NameInMap("Configs")
    public Map<String, String> configs;

    @NameInMap("Description")
    public String description;

    @NameInMap("DisplayName")
    public String displayName;

    /**
     * The only field absent from CreateServiceRequest; it carries the identifier of the service to
     * update.
     */
    @NameInMap("Id")
    public String id;

    /**
     * Boxed Boolean, so null, true and false are three distinct states.
     */
    @NameInMap("IsEnabled")
    public Boolean isEnabled;

    @NameInMap("Name")
    public String name;

    @NameInMap("Type")
    public String type;

    /**
     * Creates an empty request and lets TeaModel.build copy the map's entries into the annotated
     * fields.
     */
    public static UpdateServiceRequest build(java.util.Map<String, ?> map) throws Exception {
        UpdateServiceRequest self = new UpdateServiceRequest();
        return TeaModel.build(map, self);
    }

    public UpdateServiceRequest setConfigs(Map<String, String> configs) {
        this.configs = configs;
        return this;
    }

    public Map<String, String> getConfigs() {
        return this.configs;
    }

    public UpdateServiceRequest setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public UpdateServiceRequest setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Chainable setter for the target service's identifier.
     */
    public UpdateServiceRequest setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public UpdateServiceRequest setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    public Boolean getIsEnabled() {
        return this.isEnabled;
    }

    public UpdateServiceRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public UpdateServiceRequest setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return this.type;
    }
}
