// Stand-in for the XXPermissions library (com.hjq.permissions): it is not served by any registry
// here. Written from its callers in this tree (SplashActivity); only the members they use.
package com.hjq.permissions;

import java.util.List;

/**
 * Result of {@link XXPermissions#request}.
 */
public interface OnPermissionCallback {

    /**
     * Called when at least one permission is granted.
     *
     * @param permissions the granted permissions
     * @param allGranted  whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called when at least one permission is refused.
     *
     * @param permissions   the refused permissions
     * @param doNotAskAgain whether one of them is refused for good (the system no longer shows
     *                      its dialog, so it can only be granted in the app's settings)
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
