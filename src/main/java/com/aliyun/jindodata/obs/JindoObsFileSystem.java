package com.aliyun.jindodata.obs;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.obs.impl.ObsAuthUtils;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoObsFileSystem extends JindoHadoopSystem {
    public static final Logger LOG = LoggerFactory.getLogger(JindoObsFileSystem.class);

    @Override
    public synchronized void initialize(
            URI uri,
            Configuration conf)
            throws IOException {
        if (!uri.getScheme().equals(JindoObsConstant.FS_OBS_SCHEME)) {
            throw new IOException("Wrong scheme: ObsFileSystem only support obs scheme, " +
                    "please check your configuration files.");
        }

        String bucket = OssAuthUtils.getBucketName(uri);
        LOG.debug("Initializing ObsFileSystem for {}", bucket);

        Configuration updateConf =
                ObsAuthUtils.propagateBucketOptions(conf, bucket);
        // Patching runs on the bucket-adjusted copy, so it sees any provider path that
        // propagateBucketOptions set for this bucket.
        ObsAuthUtils.patchSecurityCredentialProviders(updateConf);

        // setConf gets the adjusted configuration before super.initialize, so getConf returns
        // bucket-level values from then on.
        setConf(updateConf);
        super.initialize(uri, updateConf);
    }

    @Override
    protected void initializeCore(
            URI uri,
            Configuration conf)
            throws IOException {
        // The superclass runs first, so the two buffer assignments below override any buffer sizes
        // it may have set.
        super.initializeCore(uri, conf);

        int wBufferSize = conf.getInt(JindoObsConstant.OBS_WRITE_BUFFER_SIZE, JindoObsConstant.OBS_WRITE_BUFFER_SIZE_DEFAULT);
        int rBufferSize = conf.getInt(JindoObsConstant.OBS_READ_BUFFER_SIZE, JindoObsConstant.OBS_READ_BUFFER_SIZE_DEFAULT);
        coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(wBufferSize);
        coreContext.readBufferSize = JindoCoreContext.alignBufferSize(rBufferSize);
    }

    @Override
    protected Configuration initializeCredential(
            URI uri,
            Configuration conf)
            throws IOException {
        // Writes one of two credential forms into conf. If the provider chain gives both key id
        // and secret, they are stored as fs.obs.accessKeyId and fs.obs.accessKeySecret, plus the
        // token when it is non-empty. Otherwise the provider endpoint and token format are stored
        // instead. The same conf object is mutated and returned.
        CredentialContext credentialContext = ObsAuthUtils.createCredentialContext(uri, conf);
        // The endpoint comes from the URI host, the bucket config or fs.obs.endpoint, in that
        // order; see ObsAuthUtils.getEndpoint.
        coreContext.endpoint = ObsAuthUtils.getEndpoint(conf, uri);

        if (!CollectionUtils.isNullOrEmpty(credentialContext.accessKeyId)
                && !CollectionUtils.isNullOrEmpty(credentialContext.accessKeySecret)) {
            conf.set(JindoObsConstant.OBS_ACCESS_KEY_ID, credentialContext.accessKeyId);
            conf.set(JindoObsConstant.OBS_ACCESS_KEY_SECRET, credentialContext.accessKeySecret);
            if (!CollectionUtils.isNullOrEmpty(credentialContext.securityToken)) {
                conf.set(JindoObsConstant.OBS_SECURITY_TOKEN, credentialContext.securityToken);
            }
        } else {
            conf.set(JindoObsConstant.OBS_CREDENTIAL_PROVIDER_ENDPOINT, credentialContext.providerEndpoint);
            conf.set(JindoObsConstant.OBS_CREDENTIAL_PROVIDER_FORMAT, credentialContext.providerTokenFormat);
        }
        return conf;
    }

    @Override
    public String getScheme() {
        return JindoObsConstant.FS_OBS_SCHEME;
    }

    @Override
    public int getDefaultPort() {
        return JindoObsConstant.OBS_DEFAULT_PORT;
    }

    @Override
    public void finalize() {
        super.finalize();
    }
}
