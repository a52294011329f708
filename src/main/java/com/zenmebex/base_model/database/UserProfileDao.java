package com.zenmebex.base_model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenmebex.base_model.bean.UserExtendedAttributesModel;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.database.converter.RingtoneModelListConverter;
import com.zenmebex.base_model.database.converter.UserExtendedAttributesModelConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserProfile rows in table user_profile, keyed by the SQLite row id (column _id). Column
 * positions are shared by Properties, createTable, both bindValues methods and both readEntity
 * methods, so a change to one must be mirrored in all.
 */
public class UserProfileDao extends AbstractDao<UserProfile, Long> {

    /**
     * The ringtone list and the extended model are each stored as JSON text.
     */
    private final RingtoneModelListConverter customRingtoneConverter = new RingtoneModelListConverter();
    private final UserExtendedAttributesModelConverter userExtendedAttributesModelConverter = new UserExtendedAttributesModelConverter();

    public static final String TABLENAME = "user_profile";

    /**
     * Properties of entity UserProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserAuthToken = new Property(1, String.class, "userAuthToken", false, "USER_AUTH_TOKEN");
        public final static Property UserIconUrl = new Property(2, String.class, "userIconUrl", false, "USER_ICON_URL");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Alias = new Property(5, String.class, "alias", false, "ALIAS");
        public final static Property CustomRingtone = new Property(6, String.class, "customRingtone", false, "CUSTOM_RINGTONE");
        public final static Property UserExtendedAttributesModel = new Property(7, String.class, "userExtendedAttributesModel", false, "USER_EXTENDED_ATTRIBUTES_MODEL");
    }

    public UserProfileDao(DaoConfig config) {
        super(config);
    }

    public UserProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"user_profile\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_AUTH_TOKEN\" TEXT," + // 1: userAuthToken
                "\"USER_ICON_URL\" TEXT," + // 2: userIconUrl
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"ALIAS\" TEXT," + // 5: alias
                "\"CUSTOM_RINGTONE\" TEXT," + // 6: customRingtone
                "\"USER_EXTENDED_ATTRIBUTES_MODEL\" TEXT);"); // 7: userExtendedAttributesModel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_profile\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into an insert or update statement. A null field is left unbound and so is
     * stored as NULL; a null id lets SQLite pick the row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProfile entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userAuthToken = entity.getUserAuthToken();
        if (userAuthToken != null) {
            stmt.bindString(2, userAuthToken);
        }

        String userIconUrl = entity.getUserIconUrl();
        if (userIconUrl != null) {
            stmt.bindString(3, userIconUrl);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(6, alias);
        }

        List<RingtoneModel> customRingtone = entity.getCustomRingtone();
        if (customRingtone != null) {
            stmt.bindString(7, customRingtoneConverter.convertToDatabaseValue(customRingtone));
        }

        UserExtendedAttributesModel userExtendedAttributesModel = entity.getUserExtendedAttributesModel();
        if (userExtendedAttributesModel != null) {
            stmt.bindString(8, userExtendedAttributesModelConverter.convertToDatabaseValue(userExtendedAttributesModel));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the plain Android statement type; both
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserProfile entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userAuthToken = entity.getUserAuthToken();
        if (userAuthToken != null) {
            stmt.bindString(2, userAuthToken);
        }

        String userIconUrl = entity.getUserIconUrl();
        if (userIconUrl != null) {
            stmt.bindString(3, userIconUrl);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(6, alias);
        }

        List<RingtoneModel> customRingtone = entity.getCustomRingtone();
        if (customRingtone != null) {
            stmt.bindString(7, customRingtoneConverter.convertToDatabaseValue(customRingtone));
        }

        UserExtendedAttributesModel userExtendedAttributesModel = entity.getUserExtendedAttributesModel();
        if (userExtendedAttributesModel != null) {
            stmt.bindString(8, userExtendedAttributesModelConverter.convertToDatabaseValue(userExtendedAttributesModel));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserProfile entity, long rowId) {
        // The key is the row id, so an entity inserted without one takes the id SQLite chose.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserProfile entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserProfile entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public UserProfile readEntity(Cursor cursor, int offset) {
        UserProfile entity = new UserProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userAuthToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userIconUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // alias
            cursor.isNull(offset + 6) ? null : customRingtoneConverter.convertToEntityProperty(cursor.getString(offset + 6)), // customRingtone
            cursor.isNull(offset + 7) ? null : userExtendedAttributesModelConverter.convertToEntityProperty(cursor.getString(offset + 7)) // userExtendedAttributesModel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserProfile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserAuthToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserIconUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlias(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomRingtone(cursor.isNull(offset + 6) ? null : customRingtoneConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setUserExtendedAttributesModel(cursor.isNull(offset + 7) ? null : userExtendedAttributesModelConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }

}
