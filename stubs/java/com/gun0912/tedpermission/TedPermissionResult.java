// Stand-in for the unserved library TedPermission (gun0912.ted:tedpermission 2.2.3): the result of one
// permission request, granted when no asked permission is denied.
package com.gun0912.tedpermission;

import java.util.List;

public class TedPermissionResult {
    private final List<String> deniedPermissions;

    public TedPermissionResult(List<String> deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    public boolean isGranted() {
        return deniedPermissions == null || deniedPermissions.isEmpty();
    }

    public List<String> getDeniedPermissions() {
        return deniedPermissions;
    }
}
