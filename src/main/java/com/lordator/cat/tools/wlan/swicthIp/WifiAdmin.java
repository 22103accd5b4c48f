package com.lordator.cat.tools.wlan.swicthIp;

/**
 * wifi管理. NetWifiManagerHandler declares a field of this type and calls nothing on it.
 */
public class WifiAdmin {
}
