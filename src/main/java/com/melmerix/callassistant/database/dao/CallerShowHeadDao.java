/*
 * Declares the operations on the callershowHead table, which CallerShowHeadDaoImpl implements;
 * update returns a count of changed rows.
 */
package com.melmerix.callassistant.database.dao;

import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

import java.util.List;

public interface CallerShowHeadDao {

    void insert(CallerShowHeadEntity... items);

    void delete(CallerShowHeadEntity... items);

    int update(CallerShowHeadEntity... items);

    List<CallerShowHeadEntity> getAll();

    CallerShowHeadEntity findByPhone(String phone);
}
