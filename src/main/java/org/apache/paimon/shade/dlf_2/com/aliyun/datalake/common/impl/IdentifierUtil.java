package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerResource;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfConstants;

/**
 * Keys of tokens and file IOs. A meta token is keyed by its user name alone (a blank name by
 * "anonymous"), so a meta token identifier is also the user name it was issued to. Data tokens and
 * file IOs add the parts of their resource that are set, joined by ":", e.g. "alice:c1:d1:t1".
 */
public class IdentifierUtil {

    public static String getMetaTokenIdentifier(String userName) {
        return StringUtils.isBlank(userName) ? DlfConstants.ANONYMOUS_ACCESS : userName;
    }

    public static String getDataTokenIdentifier(String userName, DlfInnerResource dlfInnerResource) {
        if (dlfInnerResource == null) {
            return getMetaTokenIdentifier(userName);
        }
        return join(userName, dlfInnerResource.getCatalogUuid(), dlfInnerResource.getDatabaseUuid(), dlfInnerResource.getTableUuid());
    }

    public static String getFileIOIdentifier(String userName, String catalogId, String dbId, String tableId) {
        return join(userName, catalogId, dbId, tableId);
    }

    private static String join(String userName, String... parts) {
        StringBuilder sb = new StringBuilder(getMetaTokenIdentifier(userName));
        for (String part : parts) {
            if (StringUtils.isNotBlank(part)) {
                sb.append(DlfConstants.IDENTIFIER_SEPERATOR).append(part);
            }
        }
        return sb.toString();
    }
}
