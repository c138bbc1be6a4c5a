// Stand-in for the XXPermissions library (not served by any registry): the callback of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the granted ones
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the refused ones
     * @param never       whether the user chose never to be asked again
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
