/*
 * Interface of three String getters: short user name, real authentication method and auth token.
 */
package com.aliyun.jindodata.auth;

public interface UserLoginInfo {
    public String  getShortUserName();
    public String getRealAuthenticationMethod();
    public String getAuthToken();
}
