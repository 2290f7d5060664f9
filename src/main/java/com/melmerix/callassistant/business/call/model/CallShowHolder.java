/*
 * Pairs a call show record with a weak reference to its view holder, which this object does not
 * keep from being collected.
 */
package com.melmerix.callassistant.business.call.model;

import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.business.call.adapter.ShowViewHolder;

import java.lang.ref.WeakReference;

// 持有 CallShowDO 及对 ShowViewHolder 的弱引用
public final class CallShowHolder {
    public CallShowDO callShow;
    public WeakReference<ShowViewHolder> viewHolderRef;
}
