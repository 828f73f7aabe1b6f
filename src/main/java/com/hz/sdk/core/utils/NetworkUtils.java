package com.hz.sdk.core.utils;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.HashMap;
import java.util.Map;

public class NetworkUtils {

    /**
     * The serving cell as "lac" and "cid" (CDMA: network and base station id). Empty when the
     * cell is unknown or location permission is missing.
     */
    public static Map<String, String> getCellLocation(Context context) {
        Map<String, String> cell = new HashMap<>();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation location = tm == null ? null : tm.getCellLocation();
            if (location instanceof GsmCellLocation) {
                cell.put("lac", String.valueOf(((GsmCellLocation) location).getLac()));
                cell.put("cid", String.valueOf(((GsmCellLocation) location).getCid()));
            } else if (location instanceof CdmaCellLocation) {
                cell.put("lac", String.valueOf(((CdmaCellLocation) location).getNetworkId()));
                cell.put("cid", String.valueOf(((CdmaCellLocation) location).getBaseStationId()));
            }
        } catch (SecurityException e) {
            LogUtils.i("NetworkUtils", "cell location: " + e.getMessage());
        }
        return cell;
    }
}
