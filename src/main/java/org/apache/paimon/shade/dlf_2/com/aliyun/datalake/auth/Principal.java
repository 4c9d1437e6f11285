package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfAuthConstant;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * A user or role named by its ARN, "acs:&lt;service&gt;:&lt;region&gt;:&lt;account&gt;:&lt;name&gt;", e.g.
 * "acs:ram::1234:user/alice" or "acs:dlf:cn-hangzhou:1234:role/reader".
 */
public class Principal extends TeaModel {
    @NameInMap("PrincipalArn")
    public String principalArn;

    public String getPrincipalArn() {
        return principalArn;
    }

    public Principal setPrincipalArn(String principalArn) {
        this.principalArn = principalArn;
        return this;
    }

    /**
     * The principal of an ARN that a client of the given region may name: one with a region must
     * be of that region (an ARN without region, e.g. of a RAM user, fits every region). An ARN that
     * is no ARN, or of another region, is an IllegalArgumentException.
     */
    public static Principal checkRegion(String principalArn, String region) {
        String[] parts = principalArn == null ? new String[0] : principalArn.split(":", 5);
        if (parts.length < 5 || !"acs".equals(parts[0]) || StringUtils.isBlank(parts[4])) {
            throw new IllegalArgumentException("Invalid principal arn: " + principalArn);
        }
        if (StringUtils.isNotBlank(parts[2]) && StringUtils.isNotBlank(region) && !parts[2].equalsIgnoreCase(region)) {
            throw new IllegalArgumentException(String.format("%s Principal %s is not of region %s", DlfAuthConstant.DLF_AUTH_LOG, principalArn, region));
        }
        return new Principal().setPrincipalArn(principalArn);
    }
}
