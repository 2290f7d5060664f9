/*
 * Holds one wallpaper record as public fields, and its toString prints every field except sort.
 */
package com.melmerix.callassistant.database.entity;

public final class WallPaperEntity {
    /**
     * Defaults to 0, which the insertion adapter sends as NULL.
     */
    public int id;
    public String type;
    public String sort;
    public String path;
    public String title;

    public WallPaperEntity() {
    }

    @Override
    public final String toString() {
        return "WallPaperEntity{id=" + this.id + ", type='" + this.type + '\'' + ", path='" + this.path + '\'' + ", title='" + this.title + '\'' + '}';
    }
}
