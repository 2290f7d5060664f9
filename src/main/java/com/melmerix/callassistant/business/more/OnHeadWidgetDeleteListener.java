/*
 * Callback that receives the head widget entity whose delete button was clicked.
 */
package com.melmerix.callassistant.business.more;

import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

public interface OnHeadWidgetDeleteListener
{

    void onDeleteRequested(CallerShowHeadEntity item);
}
