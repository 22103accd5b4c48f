package com.lordator.cat.opview.ld.fastlogin.entity;

import com.lordator.cat.opview.publicld.entity.GlobalResponse;

/**
 * Reply of easyLogon.json: userId, userName and sessionId, as a login reply carries them.
 */
public class FastResponse extends GlobalResponse {
}
