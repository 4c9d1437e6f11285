/*
 * Request model for creating a service. Each public field is bound to its wire key through
 * NameInMap, e.g. displayName to DisplayName. The setters return this so calls can be chained, and
 * build fills a new instance from a map through TeaModel.build. Fields stay null until set, like
 * any unset Java reference.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

public class CreateServiceRequest extends TeaModel {
    @NameInMap("Configs")
    public Map<String, String> configs;

    @NameInMap("Description")
    public String description;

    @NameInMap("DisplayName")
    public String displayName;

    /**
     * Boxed Boolean, so it can be null when unset, which differs from false.
     */
    @NameInMap("IsEnabled")
    public Boolean isEnabled;

    @NameInMap("Name")
    public String name;

    @NameInMap("Type")
    public String type;

    /**
     * Creates an empty request and lets TeaModel.build copy the map's entries into the annotated
     * fields, returning the filled instance.
     */
    public static CreateServiceRequest build(java.util.Map<String, ?> map) throws Exception {
        CreateServiceRequest self = new CreateServiceRequest();
        return TeaModel.build(map, self);
    }

    /**
     * Stores the given map itself, not a copy, and returns this for chaining.
     */
    public CreateServiceRequest setConfigs(Map<String, String> configs) {
        this.configs = configs;
        return this;
    }

    public Map<String, String> getConfigs() {
        return this.configs;
    }

    public CreateServiceRequest setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public CreateServiceRequest setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public CreateServiceRequest setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    public Boolean getIsEnabled() {
        return this.isEnabled;
    }

    public CreateServiceRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public CreateServiceRequest setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return this.type;
    }
}
