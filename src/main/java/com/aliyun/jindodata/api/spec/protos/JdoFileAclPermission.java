/*
 * Plain mutable form of user, group and other permission values plus a sticky flag, exchanged with
 * JdoFileAclPermissionProto by pack and unpack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileAclPermission {

    public short getUserPermission() {
        return userPermission;
    }

    public void setUserPermission(short userPermission) {
        this.userPermission = userPermission;
    }

    public short getGroupPermission() {
        return groupPermission;
    }

    public void setGroupPermission(short groupPermission) {
        this.groupPermission = groupPermission;
    }

    public short getOtherPermission() {
        return otherPermission;
    }

    public void setOtherPermission(short otherPermission) {
        this.otherPermission = otherPermission;
    }

    public boolean getStickyBit() {
        return stickyBit;
    }

    public void setStickyBit(boolean stickyBit) {
        this.stickyBit = stickyBit;
    }

    /**
     * All four start at their encoded defaults (0 and false), which pack omits and unpack
     * restores, so an untouched object round-trips unchanged.
     */
    private short userPermission = 0;
    private short groupPermission = 0;
    private short otherPermission = 0;
    private boolean stickyBit = false;
};
