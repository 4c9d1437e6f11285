/*
 * Supplies meta credentials read from three files in a directory named by an environment variable.
 * init only resolves that directory and the three file names. getCredentials reads the files again
 * on every call, so replaced files are picked up without a restart. It then builds a DlfMetaToken
 * whose identifier is derived from the access key id. Nothing is cached between calls.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import java.io.File;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.FileUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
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
        // The directory holding the STS files is taken from an environment variable whose name is configurable
        String stsTokenPathEnv = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "dlf.catalog.sts.path.env", "DLF_STS_TOKEN_FILE_PATH");
        // The environment is read once here, so a later change to the variable is not seen by this
        // instance.
        this.stsTokenFilePath = System.getenv(stsTokenPathEnv);
        // Each file name comes from its own property and falls back to a fixed name. With no
        // overrides, the files read are <dir>/sts.accessKeyId, <dir>/sts.accessKeySecret and
        // <dir>/sts.token.
        this.stsAkIdFileName = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "dlf.catalog.sts.akId", "sts.accessKeyId");
        this.stsAkSecretFileName = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "dlf.catalog.sts.akSecret", "sts.accessKeySecret");
        this.stsTokenFileName = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "dlf.catalog.sts.token", "sts.token");
        LOG.info("DlfCustomCredentialsProvider init success");
    }

    @Override
    public DlfMetaToken getCredentials(DlfAuthContext dlfAuthContext) {
        try {
            // Paths are joined with the platform separator. All three files must be readable, and
            // a failed read ends in the catch below.
            String accessKeyId = FileUtil.readFile(stsTokenFilePath + File.separator + stsAkIdFileName);
            String accessKeySecret = FileUtil.readFile(stsTokenFilePath + File.separator + stsAkSecretFileName);
            String securityToken = FileUtil.readFile(stsTokenFilePath + File.separator + stsTokenFileName);
            // The identifier is computed from the access key id alone; the secret and token play
            // no part in it.
            String identifier = IdentifierUtil.getMetaTokenIdentifier(accessKeyId);
            DlfMetaToken  metaToken = DlfMetaToken.builder().accessKeyId(accessKeyId).accessKeySecret(accessKeySecret)
                    .securityToken(securityToken).identifier(identifier).build();
            if (LOG.isDebugEnabled()) {
                LOG.debug("Get credentials from dlf custom");
            }
            return metaToken;
        } catch (Exception e) {
            LOG.error("Get credentials from dlf custom error");
            throw new RuntimeException("Get credentials from dlf custom error", e);
        }
    }


    @Override
    public Properties getProperties() {
        return properties;
    }

    @Override
    public String getPropertyPrefix() {
        return propertyPrefix;
    }
}
