/*
 * Callback that CallShowAdapter fires with the entity whose delete button was tapped.
 */
package com.melmerix.callassistant.business.mime;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

public interface OnCallShowDeleteListener {
   void onDeleteRequested(CallerShowEntity callShow);
}
