/*
 * Fixed table that maps four permission keys to another key; both oppo keys map to
 * background_frozen_permission, so the mapping cannot be inverted.
 */
package com.taltazo.permission;

import java.util.HashMap;

final class PermissionAliasMap extends HashMap<String, String> {
    PermissionAliasMap() {
        put("background_protect_permission_MIUI5", "background_protect_permission");
        put("background_protect_permission_miui", "background_protect_permission_lock");
        put("oppo_background_frozen_permission", "background_frozen_permission");
        put("oppo_doze_permission", "background_frozen_permission");
    }
}
