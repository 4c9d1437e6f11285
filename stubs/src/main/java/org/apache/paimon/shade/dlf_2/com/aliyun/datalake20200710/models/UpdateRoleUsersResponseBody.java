package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/** Stand-in for the SDK reply body of UpdateRoleUsers (API 2020-07-10; stubs/, see README). */
public class UpdateRoleUsersResponseBody extends ResultBody {
}
