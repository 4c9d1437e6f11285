/*
 * Builds DLF meta tokens from three files in a directory named by an environment variable. init
 * resolves the directory and the three file names once, each configurable under the caller's
 * prefix. Every getCredentials call rereads the files, so the provider keeps no token state
 * between calls, and the token it builds carries no expiration or identifier.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.io.File;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.FileUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfCustomCredentialsProvider implements DlfCredentialsProvider<DlfMetaToken> {

    private static final Logger LOG = LoggerFactory.getLogger(DlfCustomCredentialsProvider.class);

    protected Class<DlfMetaToken> dlfTokenClazz;
    protected Properties properties;
    protected String propertyPrefix;

    private String stsTokenFilePath;
    private String stsAkIdFileName;
    private String stsAkSecretFileName;
    private String stsTokenFileName;


    @Override
    public void init(Properties properties, String propertyPrefix, Class<DlfMetaToken> dlfTokenClazz) {
        this.dlfTokenClazz = dlfTokenClazz;
        this.properties = properties;
        this.propertyPrefix = propertyPrefix;

        // Keys are the prefix plus the name and are matched ignoring case. The variable is read
        // only here, so later changes to it are not seen.
        String stsTokenPathEnv = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "dlf.catalog.sts.path.env", "DLF_STS_TOKEN_FILE_PATH");
        stsTokenFilePath = System.getenv(stsTokenPathEnv);
        // Each file name has a default and is resolved against stsTokenFilePath using the platform
        // separator.
        stsAkIdFileName = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "dlf.catalog.sts.akId", "sts.accessKeyId");
        stsAkSecretFileName = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "dlf.catalog.sts.akSecret", "sts.accessKeySecret");
        stsTokenFileName = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "dlf.catalog.sts.token", "sts.token");

        LOG.info("DlfCustomCredentialsProvider init success");
    }

    @Override
    public DlfMetaToken getCredentials(DlfAuthContext dlfAuthContext) {
        try {
            // A failed read, or any other exception in this block, is logged and rethrown as a
            // RuntimeException.
            String accessKeyId = FileUtil.readFile(stsTokenFilePath + File.separator + stsAkIdFileName);
            String accessKeySecret = FileUtil.readFile(stsTokenFilePath + File.separator + stsAkSecretFileName);
            String securityToken = FileUtil.readFile(stsTokenFilePath + File.separator + stsTokenFileName);

            // A blank user name in the caller's context is replaced with the access key id; this
            // changes that context, and the token then carries the id as its user name.
            if (StringUtils.isBlank(dlfAuthContext.getUserName())) {
                dlfAuthContext.setUserName(accessKeyId);
            }

            DlfMetaToken metaToken = DlfMetaToken.builder()
                    .accessKeyId(accessKeyId)
                    .accessKeySecret(accessKeySecret)
                    .securityToken(securityToken)
                    .userName(dlfAuthContext.getUserName())
                    .build();

            if (LOG.isDebugEnabled()) {
                LOG.debug("Get credentials from dlf custom");
            }
            return metaToken;
        } catch (Exception e) {
            LOG.error("Get credentials from dlf custom error");
            throw new RuntimeException("Get credentials from dlf custom error", e);
        }
    }
}
