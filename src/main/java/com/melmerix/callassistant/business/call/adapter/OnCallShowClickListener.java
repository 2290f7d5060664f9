/*
 * Receives the CallShowDO of the caller show cell the user tapped.
 */
package com.melmerix.callassistant.business.call.adapter;

import com.melmerix.callassistant.api.domain.CallShowDO;

public interface OnCallShowClickListener {
    void onCallShowClick(CallShowDO callShowDO);
}
