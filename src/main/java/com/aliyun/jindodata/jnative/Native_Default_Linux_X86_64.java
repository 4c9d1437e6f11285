package com.aliyun.jindodata.jnative;

/**
 * Context for the jindosdk library, loaded from jar resources under "/jindosdk/".
 */
public class Native_Default_Linux_X86_64 extends NativeLibContext {
  public Native_Default_Linux_X86_64() {
    super("/jindosdk/", "jindosdk");
  }

  @Override
  public boolean isSupport() {
    // Supported on Linux x86_64 unless /etc/issue names Ubuntu 22 or CentOS release 6.
    if (isLinuxOs && isX86_64 && !LINUX_RELEASE_INFO.contains("Ubuntu 22")
            && !LINUX_RELEASE_INFO.contains("CentOS release 6")) {
      return true;
    } else {
      return false;
    }
  }
}
