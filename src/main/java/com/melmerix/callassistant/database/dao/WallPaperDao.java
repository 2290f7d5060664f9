/*
 * Declares wallpaper storage operations: varargs insert and update, deletion by type, and lookup
 * of one row by type.
 */
package com.melmerix.callassistant.database.dao;

import com.melmerix.callassistant.database.entity.WallPaperEntity;

public interface WallPaperDao {
    void insert(WallPaperEntity... entities);

    int update(WallPaperEntity... entities);

    int deleteByType(String type);

    WallPaperEntity findFirstByType(String type);
}
