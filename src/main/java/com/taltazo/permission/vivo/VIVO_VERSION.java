package com.taltazo.permission.vivo;

/**
 * The generations of vivo's i Manager (com.iqoo.secure), by its version name
 * (VivoVersionDetector). The order matters: the white-list step switches on the ordinal, 1 and 2
 * for VERSION_1 and VERSION_2, 3 for VERSION_3, 4 for VERSION_3_2.
 */
public enum VIVO_VERSION {
    VERSION_X_1,
    VERSION_1,
    VERSION_2,
    VERSION_3,
    VERSION_3_2,
    VERSION_4,
    VERSION_4_1,
    VERSION_4_1_8,
    VERSION_4_2,
    VERSION_4_4,
    VERSION_5_2_0
}
