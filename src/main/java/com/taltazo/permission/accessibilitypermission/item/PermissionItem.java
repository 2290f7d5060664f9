package com.taltazo.permission.accessibilitypermission.item;

/**
 * One permission as the checklist and the half-auto list show it (factory.PermissionFactory makes
 * one for a permission key). The rows find their view by getId, draw getIcon in the module's icon
 * font and show getTitle; isGranted is the permission's state in the current flow.
 */
public interface PermissionItem {
    int getCode();

    boolean isSupported();

    /**
     * One character: the item's glyph in the icon font.
     */
    String getKey();

    String getTitle();

    String getSummary();

    boolean isGranted();

    default int getId() {
        return getCode();
    }

    default String getIcon() {
        return getKey();
    }

    default String getLabel() {
        return getTitle();
    }

    default String getDescription() {
        return getTitle();
    }

    /**
     * The half-auto dialog's title; with none the label is used.
     */
    default String getSettingsText() {
        return getSummary();
    }
}
