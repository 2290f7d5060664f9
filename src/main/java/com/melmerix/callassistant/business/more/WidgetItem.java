/*
 * One widget choice for the picker, holding an index into the parallel ICON_RES_IDS and ICON_NAMES
 * tables, a display name and a selection flag. The two static lookups map a drawable id back to
 * its name or index by a linear scan.
 */
package com.melmerix.callassistant.business.more;

import com.bluliondotcn.phone_caller_show.R;

public final class WidgetItem {

    public int iconIndex;
    public String name;

    public boolean selected;

    /**
     * Parallel to ICON_NAMES: the same index gives a widget's drawable and its name, so both
     * arrays must keep the same order and length.
     */
    public static final int[] ICON_RES_IDS = {
            R.drawable.img_decorate_sample,
            R.drawable.icon_zhongqiu,
            R.drawable.icon_yuanliang,
            R.drawable.icon_lvmao,
            R.drawable.icon_haiyang,
            R.drawable.icon_huahuan,
            R.drawable.icon_huangguan,
            R.drawable.icon_xiaogege,
            R.drawable.icon_xiaojiejie,
            R.drawable.icon_mojing,
            R.drawable.icon_maoer,
            R.drawable.icon_cool,
    };

    public static final String[] ICON_NAMES = {
            "无",
            "中秋",
            "原谅帽",
            "绿帽子",
            "海洋世界",
            "花环",
            "皇冠",
            "小哥哥",
            "小姐姐",
            "墨镜",
            "猫耳",
            "COOL",
    };

    /**
     * Returns the empty string when the id is not in the table.
     */
    public static String getIconName(int iconRes) {
        for (int i = 0; i < ICON_RES_IDS.length; i++) {
            if (ICON_RES_IDS[i] == iconRes) {
                return ICON_NAMES[i];
            }
        }
        return "";
    }

    /**
     * Returns 0 when the id is not found, which is the same result as a match on the first entry.
     */
    public static int findIconIndex(int iconRes) {
        int iconIndex = 0;
        for (int i = 0; i < ICON_RES_IDS.length; i++) {
            if (ICON_RES_IDS[i] == iconRes) {
                iconIndex = i;
            }
        }
        return iconIndex;
    }

    public WidgetItem(int iconIndex, String name) {
        super();
        this.iconIndex = iconIndex;
        this.name = name;
    }

}
