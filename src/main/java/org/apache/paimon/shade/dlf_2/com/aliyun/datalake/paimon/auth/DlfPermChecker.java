package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.auth;

import java.util.Collections;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.DlfAuth;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Resource;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.CheckPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.CheckPermissionsResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.utils.ConfigUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfAuthConstant;

/**
 * Checks, when dlf.auth.enabled is set, that the catalog's user may use a table: the mapped RAM
 * user (dlf.user.mappedRamUser.*) or else dlf.user.name, as principal ARN, through DlfAuth.
 */
public class DlfPermChecker {

    private final String catalogId;
    private final String principalArn;
    private final String userName;
    private final DlfAuth auth;

    public DlfPermChecker(String catalogId, Properties properties) {
        this.catalogId = catalogId;
        this.userName = properties.getProperty("dlf.user.name");
        this.principalArn = ConfigUtils.mappedRamUserEnable(properties)
                ? ConfigUtils.getMappedRamUserPrincipalArn(properties) : userName;
        this.auth = Boolean.parseBoolean(properties.getProperty(DlfAuthConstant.AUTH_ENABLED, "false"))
                ? new DlfAuth(properties, "") : null;
    }

    /**
     * Throws SecurityException with the service's reason when the user lacks the privilege on the
     * table; with checks off it passes.
     */
    public void checkPermission(String databaseName, String tableName, String privilege) {
        if (auth == null) {
            return;
        }
        CheckPermissionsRequest request = new CheckPermissionsRequest()
                .setPrincipal(new Principal().setPrincipalArn(principalArn))
                .setResource(new Resource().setDatabaseName(databaseName).setTableName(tableName))
                .setPrivileges(Collections.singletonList(privilege));
        request.setCatalogId(catalogId);
        request.setExecUser(userName);
        CheckPermissionsResult result = auth.checkPermission(request);
        if (!result.isSuccess()) {
            throw new SecurityException(String.format("%s %s on %s.%s: %s", principalArn, privilege, databaseName, tableName, result.getReason()));
        }
    }
}
