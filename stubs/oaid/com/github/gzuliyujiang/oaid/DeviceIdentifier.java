// Stand-in for the OAID library (com.github.gzuliyujiang:oaid), which no registry here serves.
// Written from its one caller in this tree (DeviceIdConfig.getOaid).
package com.github.gzuliyujiang.oaid;

import android.content.Context;

/**
 * Device identifiers from the device's OAID service. This machine (and the Robolectric host)
 * has no OAID service, so, as on any device without one, there is no OAID to give.
 */
public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    /**
     * The OAID, or "" when the device offers none.
     */
    public static String getOAID(Context context) {
        // Always "" here, even on a device that offers an OAID, which the library would fetch.
        return "";
    }
}
