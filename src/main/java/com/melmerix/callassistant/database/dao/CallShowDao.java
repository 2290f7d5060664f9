package com.melmerix.callassistant.database.dao;

import com.melmerix.callassistant.database.entity.CallerShowEntity;

import java.util.List;

/**
 * Caller-show rows: one per contact (contactId, name and phone together), or the default row with
 * marker values in those three columns.
 */
public interface CallShowDao {

    void insert(CallerShowEntity... items);

    void delete(CallerShowEntity... items);

    int update(CallerShowEntity... items);

    List<CallerShowEntity> getAll();

    /**
     * Returns the first row whose three key columns equal the arguments, or null when none does.
     */
    CallerShowEntity findByPhoneNameContact(String contactId, String name, String phone);

    /**
     * Returns the first row whose phone equals the argument, or null when none does.
     */
    CallerShowEntity findByPhone(String phone);
}
