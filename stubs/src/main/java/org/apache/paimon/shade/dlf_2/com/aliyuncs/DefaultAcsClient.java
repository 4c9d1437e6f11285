/*
 * Unlike the SDK's client, which signs each call with the profile's key and sends it to the Sts
 * endpoint, this one uses the registered endpoint only as a region check and never looks at the
 * role: any non-blank RoleArn gets credentials, with none of the service's check of who may assume
 * it, and the key's secret is only checked to be non-blank.
 */
package org.apache.paimon.shade.dlf_2.com.aliyuncs;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.paimon.shade.dlf_2.com.aliyuncs.exceptions.ClientException;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.profile.DefaultProfile;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.profile.IClientProfile;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleResponse;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleWithServiceIdentityRequest;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.AssumeRoleWithServiceIdentityResponse;
import org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401.GetCallerIdentityResponse;

/**
 * Stand-in for the SDK's client of the security token service (stubs/, see README), answered in
 * process: a caller with an access key, in a region for which an Sts endpoint is registered, gets
 * fresh random temporary credentials for the role it names, valid for DurationSeconds (default
 * 3600), with an ISO-8601 UTC Expiration; GetCallerIdentity names the caller's access key.
 */
public class DefaultAcsClient {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final IClientProfile profile;

    public DefaultAcsClient(IClientProfile profile) {
        this.profile = profile;
    }

    public <T extends AcsResponse> T getAcsResponse(AcsRequest<T> request) throws ClientException {
        if (DefaultProfile.getEndpoint(profile.getRegionId(), "Sts") == null) {
            throw new ClientException("SDK.InvalidRegionId", "no Sts endpoint is known for region " + profile.getRegionId());
        }
        if (blank(profile.getAccessKeyId()) || blank(profile.getAccessKeySecret())) {
            throw new ClientException("MissingAccessKeyId", "the caller has no access key");
        }
        AcsResponse response;
        if (request instanceof AssumeRoleRequest) {
            AssumeRoleRequest r = (AssumeRoleRequest) request;
            check(r.getRoleArn(), r.getRoleSessionName());
            String[] c = credentials(r.getDurationSeconds());
            response = new AssumeRoleResponse(new AssumeRoleResponse.Credentials(c[0], c[1], c[2], c[3]));
        } else if (request instanceof AssumeRoleWithServiceIdentityRequest) {
            AssumeRoleWithServiceIdentityRequest r = (AssumeRoleWithServiceIdentityRequest) request;
            check(r.getRoleArn(), r.getRoleSessionName());
            if (blank(r.getAssumeRoleFor())) {
                throw new ClientException("MissingAssumeRoleFor", "AssumeRoleFor is required");
            }
            String[] c = credentials(r.getDurationSeconds());
            response = new AssumeRoleWithServiceIdentityResponse(new AssumeRoleWithServiceIdentityResponse.Credentials(c[0], c[1], c[2], c[3]));
        } else {
            response = new GetCallerIdentityResponse(profile.getAccessKeyId());
        }
        response.setRequestId(UUID.randomUUID().toString().toUpperCase());
        return request.getResponseClass().cast(response);
    }

    private static void check(String roleArn, String sessionName) throws ClientException {
        if (blank(roleArn)) {
            throw new ClientException("MissingRoleArn", "RoleArn is required");
        }
        if (blank(sessionName)) {
            throw new ClientException("MissingRoleSessionName", "RoleSessionName is required");
        }
    }

    private static String[] credentials(Long durationSeconds) {
        // Any positive DurationSeconds is taken as given here, while the service rejects values
        // below 900 or above the role's longest allowed session.
        long seconds = durationSeconds != null && durationSeconds > 0 ? durationSeconds : 3600;
        return new String[] {"STS." + random(12), random(24), random(48),
                Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS).toString()};
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
