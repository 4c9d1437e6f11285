package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GrantPermissions (API 2020-07-10; stubs/, see README): grant
 * privileges on a resource to a principal.
 */
public class GrantPermissionsRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("Resource")
    public Resource resource;

    @NameInMap("Privileges")
    public List<String> privileges;

    public static GrantPermissionsRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new GrantPermissionsRequest());
    }
}
