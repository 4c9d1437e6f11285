/*
 * Response model for reading a service. It holds the request id, a success flag and a nested
 * service description. Fields are bound to wire keys through NameInMap, the setters return this
 * for chaining, and the static build methods fill instances from maps through TeaModel.build. The
 * nested class holds the service's own attributes: configuration, names, enabled flag, the
 * creation and modification stamps as strings, and the numeric policy and tag fields.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

public class GetServiceResponseBody extends TeaModel {
    /**
     * Identifier the response carries for the request, kept as returned.
     */
    @NameInMap("RequestId")
    public String requestId;

    /**
     * Nested model for the service itself, filled from the Service key.
     */
    @NameInMap("Service")
    public org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetServiceResponseBody.GetServiceResponseBodyService service;

    /**
     * Boxed Boolean, so null means the flag was absent or not set, which differs from false.
     */
    @NameInMap("Success")
    public Boolean success;

    /**
     * Creates an empty body and lets TeaModel.build copy the map's entries into it; how the nested
     * Service value is converted is up to TeaModel.
     */
    public static GetServiceResponseBody build(java.util.Map<String, ?> map) throws Exception {
        GetServiceResponseBody self = new GetServiceResponseBody();
        return TeaModel.build(map, self);
    }

    public GetServiceResponseBody setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Stores the given object as is and returns this for chaining.
     */
    public GetServiceResponseBody setService(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetServiceResponseBody.GetServiceResponseBodyService service) {
        this.service = service;
        return this;
    }

    public org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetServiceResponseBody.GetServiceResponseBodyService getService() {
        return this.service;
    }

    public GetServiceResponseBody setSuccess(Boolean success) {
        this.success = success;
        return this;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    /**
     * Attributes of one service. Its string-keyed fields mirror those of CreateServiceRequest and
     * UpdateServiceRequest, and it adds server-side fields such as Id, the Gmt stamps and the
     * policy and tag numbers.
     */
    public static class GetServiceResponseBodyService extends TeaModel {
        @NameInMap("Configs")
        public Map<String, String> configs;

        @NameInMap("Description")
        public String description;

        @NameInMap("DisplayName")
        public String displayName;

        @NameInMap("GmtCreate")
        public String gmtCreate;

        @NameInMap("GmtModified")
        public String gmtModified;

        @NameInMap("Id")
        public String id;

        @NameInMap("IsEnabled")
        public Boolean isEnabled;

        @NameInMap("Name")
        public String name;

        @NameInMap("PolicyUpdateTime")
        public Long policyUpdateTime;

        @NameInMap("PolicyVersion")
        public Long policyVersion;

        @NameInMap("TagService")
        public String tagService;

        @NameInMap("TagUpdateTime")
        public Long tagUpdateTime;

        @NameInMap("TagVersion")
        public Long tagVersion;

        @NameInMap("Type")
        public String type;

        /**
         * Same pattern as the outer build: a new instance is filled from the map by
         * TeaModel.build.
         */
        public static GetServiceResponseBodyService build(java.util.Map<String, ?> map) throws Exception {
            org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetServiceResponseBody.GetServiceResponseBodyService self = new org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetServiceResponseBody.GetServiceResponseBodyService();
            return TeaModel.build(map, self);
        }

        /**
         * Chainable setter that keeps the given map by reference.
         */
        public GetServiceResponseBodyService setConfigs(Map<String, String> configs) {
            this.configs = configs;
            return this;
        }

        public Map<String, String> getConfigs() {
            return this.configs;
        }

        public GetServiceResponseBodyService setDescription(String description) {
            this.description = description;
            return this;
        }

        public String getDescription() {
            return this.description;
        }

        public GetServiceResponseBodyService setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public GetServiceResponseBodyService setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
            return this;
        }

        public String getGmtCreate() {
            return this.gmtCreate;
        }

        public GetServiceResponseBodyService setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
            return this;
        }

        public String getGmtModified() {
            return this.gmtModified;
        }

        public GetServiceResponseBodyService setId(String id) {
            this.id = id;
            return this;
        }

        public String getId() {
            return this.id;
        }

        public GetServiceResponseBodyService setIsEnabled(Boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        public Boolean getIsEnabled() {
            return this.isEnabled;
        }

        public GetServiceResponseBodyService setName(String name) {
            this.name = name;
            return this;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Chainable setter; a null argument clears the value.
         */
        public GetServiceResponseBodyService setPolicyUpdateTime(Long policyUpdateTime) {
            this.policyUpdateTime = policyUpdateTime;
            return this;
        }

        public Long getPolicyUpdateTime() {
            return this.policyUpdateTime;
        }

        public GetServiceResponseBodyService setPolicyVersion(Long policyVersion) {
            this.policyVersion = policyVersion;
            return this;
        }

        public Long getPolicyVersion() {
            return this.policyVersion;
        }

        public GetServiceResponseBodyService setTagService(String tagService) {
            this.tagService = tagService;
            return this;
        }

        public String getTagService() {
            return this.tagService;
        }

        public GetServiceResponseBodyService setTagUpdateTime(Long tagUpdateTime) {
            this.tagUpdateTime = tagUpdateTime;
            return this;
        }

        public Long getTagUpdateTime() {
            return this.tagUpdateTime;
        }

        public GetServiceResponseBodyService setTagVersion(Long tagVersion) {
            this.tagVersion = tagVersion;
            return this;
        }

        public Long getTagVersion() {
            return this.tagVersion;
        }

        public GetServiceResponseBodyService setType(String type) {
            this.type = type;
            return this;
        }

        public String getType() {
            return this.type;
        }
    }

}
