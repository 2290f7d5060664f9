/*
 * Single access point for stored call show records and caller head records, both kept in the app
 * database through two DAOs. Each save first looks for an existing row. When one is found, its id
 * is copied into the incoming entity so the DAO updates that row instead of inserting a second.
 * Default records are ordinary rows whose contact id, name and phone hold fixed marker values, and
 * the OrDefault lookups fall back to them when a number has no row of its own.
 */
package com.melmerix.callassistant.business.call.repository;

import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.database.dao.CallShowDao;
import com.melmerix.callassistant.database.dao.CallerShowHeadDao;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;

import java.util.List;

public class CallShowRepository {

    private static CallShowRepository instance;
    private final CallShowDao callShowDao;
    private final CallerShowHeadDao contactDao;

    private CallShowRepository() {
        this.callShowDao = CallApplication.getDatabase().getCallerShowDao();
        this.contactDao = CallApplication.getDatabase().getCallerShowHeadDao();
    }

    /**
     * Created lazily on first use; the database must already be reachable through CallApplication
     * by then.
     */
    public static CallShowRepository getInstance() {
        if (instance == null) {
            synchronized (CallShowRepository.class) {
                if (instance == null) {
                    instance = new CallShowRepository();
                }
            }
        }
        return instance;
    }

    // 保存或更新CallerShowEntity
    public final void saveCallShow(CallerShowEntity entity) {
        // 根据联系人ID、名字和电话号码查找已有记录
        CallerShowEntity existingEntity = callShowDao.findByPhoneNameContact(entity.contactId, entity.name, entity.phone);
        if (existingEntity != null) {
            // 如果找到记录，更新这条记录
            entity.id = existingEntity.id; // 保持ID一致，以便执行更新操作
            callShowDao.update(entity);
        } else {
            // 如果没有找到记录，插入新记录
            callShowDao.insert(entity);
        }
    }

    public final void saveDefaultCallShow(CallerShowEntity entity) {
        // Overwrites the caller's entity with the three markers, so the passed object itself
        // becomes the default record.
        entity.contactId = "@@@@";
        entity.name = "####";
        // 以固定占位值标记默认记录
        entity.phone = "***********";
        CallerShowEntity existingEntity = getDefaultCallShow();
        if (existingEntity != null) {
            // 如果找到记录，更新这条记录
            entity.id = existingEntity.id; // 保持ID一致，以便执行更新操作
            callShowDao.update(entity);
        } else {
            // 如果没有找到记录，插入新记录
            callShowDao.insert(entity);
        }
    }

    /**
     * Matches all three markers, the same set that isDefaultCallShow checks.
     */
    public final CallerShowEntity getDefaultCallShow() {
        return callShowDao.findByPhoneNameContact("@@@@", "####", "***********");
    }

    // 根据电话号码获取CallerShowEntity
    public final CallerShowEntity getCallShow(String phone) {
        return callShowDao.findByPhone(phone);
    }

    public final CallerShowEntity getCallShowOrDefault(String phone) {
        CallerShowEntity callerShowEntity = getCallShow(phone);
        // This fallback matches on the marker phone alone, unlike getDefaultCallShow. For example,
        // a number with no row of its own returns the default row; when neither row exists, the
        // result is null.
        CallerShowEntity defaultEntity = getCallShow("***********");
        if (callerShowEntity != null) {
            return callerShowEntity;
        }
        return defaultEntity;
    }

    // 获取所有CallerShowEntity
    public final List<CallerShowEntity> getAllCallShows() {
        return callShowDao.getAll();
    }

    // 删除CallerShowEntity
    public final void deleteCallShows(CallerShowEntity... callerShowEntity) {
        callShowDao.delete(callerShowEntity);
    }

    public static boolean isDefaultCallShow(CallerShowEntity entity) {
        return "@@@@".equals(entity.contactId) && "***********".equals(entity.phone) && "####".equals(entity.name);
    }

    // 保存默认的CallerShowHeadEntity
    public final void saveContact(CallerShowHeadEntity contactEntity) {
        // Only the contact id and phone are set to markers here; the name is kept as passed in.
        contactEntity.contactId = "@@@@";
        contactEntity.phone = "***********";
        CallerShowHeadEntity existingEntity = getContact("***********");
        if (existingEntity != null) {
            contactEntity.id = existingEntity.id; // 保持ID一致，以便执行更新操作
            contactDao.update(contactEntity);
        } else {
            contactDao.insert(contactEntity);
        }
    }

    // 根据电话号码更新联系人信息
    public final void updateContact(CallerShowHeadEntity contactEntity) {
        // Upserts by phone alone, so saving an entity that carries the marker phone here also
        // replaces the default head record.
        CallerShowHeadEntity existingEntity = contactDao.findByPhone(contactEntity.phone);
        if (existingEntity != null) {
            contactEntity.id = existingEntity.id; // 保持ID一致，以便执行更新操作
            contactDao.update(contactEntity);
        } else {
            contactDao.insert(contactEntity);
        }
    }

    // 根据电话号码获取联系人信息
    public final CallerShowHeadEntity getContact(String phone) {
        return contactDao.findByPhone(phone);
    }

    public final CallerShowHeadEntity getDefaultContact() {
        return getContact("***********");
    }

    /**
     * Same fallback as getCallShowOrDefault: the number's head record, else the marker-phone
     * record, else null.
     */
    public final CallerShowHeadEntity getContactOrDefault(String phone) {
        CallerShowHeadEntity contact = getContact(phone);
        CallerShowHeadEntity defaultContact = getContact("***********");
        if (contact != null) {
            return contact;
        }
        return defaultContact;
    }

    // 获取所有联系人信息
    public final List<CallerShowHeadEntity> getAllContacts() {
        return contactDao.getAll();
    }

    // 删除联系人
    public final void deleteContact(CallerShowHeadEntity contactEntity) {
        contactDao.delete(contactEntity);
    }
}
