package com.taltazo.permission.views.Interfaces;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * A guide picture: a raw drawable shown as is, or a view that lays the app's name and logo (or a
 * hint) over it. Pictures travel to the guide screens as Intent extras, so a wrapper keeps no view
 * across serialisation (a cached view is transient) and builds it again where it is shown.
 */
public interface IPermissionWrapperView extends Serializable {
    boolean isUseRawResource();

    int getRawId();

    View getWrapperView(Context context);
}
