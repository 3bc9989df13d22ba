/*
 * Maps ChatGptDao entities to the 17-column CHAT_GPT_DAO table through greenDAO's AbstractDao
 * callbacks. The columns are the auto-assigned id, long qid, sessionId and calendarTimeStamp,
 * several int fields, four booleans stored as integers and five strings that may be null.
 * bindValues writes an entity into statement parameters, and the two readEntity methods read those
 * columns back from a cursor. updateKeyAfterInsert puts the new row id into the entity after an
 * insert. Every path works by column position, so any new or reordered field must be changed at
 * the same index in Properties, createTable, both bindValues overloads and both readEntity
 * methods.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;

/**
 * DAO for table "CHAT_GPT_DAO", in the form greenDAO 3.3.0 generates for the entity ChatGptDao.
 */
public class ChatGptDaoDao extends AbstractDao<ChatGptDao, Long> {

    public static final String TABLENAME = "CHAT_GPT_DAO";

    /**
     * Properties of entity ChatGptDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 16 with no gaps, and each is the column's cursor offset and, plus
         * one, its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * qid, sessionId and calendarTimeStamp are long, so their full 64-bit values go through
         * bindLong and getLong, while noteTimeStamp is an int and is read back with getInt.
         */
        public final static Property Qid = new Property(1, long.class, "qid", false, "QID");
        public final static Property SessionId = new Property(2, long.class, "sessionId", false, "SESSION_ID");
        public final static Property Role = new Property(3, int.class, "role", false, "ROLE");
        public final static Property Question = new Property(4, String.class, "question", false, "QUESTION");
        public final static Property Prompt = new Property(5, String.class, "prompt", false, "PROMPT");
        public final static Property NoteQuestion = new Property(6, String.class, "noteQuestion", false, "NOTE_QUESTION");
        public final static Property NotePrompt = new Property(7, String.class, "notePrompt", false, "NOTE_PROMPT");
        public final static Property NoteTimeStamp = new Property(8, int.class, "noteTimeStamp", false, "NOTE_TIME_STAMP");
        /**
         * boolean properties are stored in INTEGER columns, because SQLite has no separate boolean
         * type.
         */
        public final static Property IsNote = new Property(9, boolean.class, "isNote", false, "IS_NOTE");
        public final static Property IsEnded = new Property(10, boolean.class, "isEnded", false, "IS_ENDED");
        public final static Property ReplyState = new Property(11, int.class, "replyState", false, "REPLY_STATE");
        public final static Property IsDeviceNotify = new Property(12, boolean.class, "isDeviceNotify", false, "IS_DEVICE_NOTIFY");
        public final static Property IsSendToDevice = new Property(13, boolean.class, "isSendToDevice", false, "IS_SEND_TO_DEVICE");
        public final static Property ChatGptStatus = new Property(14, int.class, "chatGptStatus", false, "CHAT_GPT_STATUS");
        public final static Property CalendarTime = new Property(15, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property CalendarTimeStamp = new Property(16, long.class, "calendarTimeStamp", false, "CALENDAR_TIME_STAMP");
    }


    public ChatGptDaoDao(DaoConfig config) {
        super(config);
    }

    public ChatGptDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four boolean flags are INTEGER NOT NULL columns holding 1 or 0; only the five String
        // fields are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GPT_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QID\" INTEGER NOT NULL ," + // 1: qid
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 2: sessionId
                "\"ROLE\" INTEGER NOT NULL ," + // 3: role
                "\"QUESTION\" TEXT ," + // 4: question
                "\"PROMPT\" TEXT ," + // 5: prompt
                "\"NOTE_QUESTION\" TEXT ," + // 6: noteQuestion
                "\"NOTE_PROMPT\" TEXT ," + // 7: notePrompt
                "\"NOTE_TIME_STAMP\" INTEGER NOT NULL ," + // 8: noteTimeStamp
                "\"IS_NOTE\" INTEGER NOT NULL ," + // 9: isNote
                "\"IS_ENDED\" INTEGER NOT NULL ," + // 10: isEnded
                "\"REPLY_STATE\" INTEGER NOT NULL ," + // 11: replyState
                "\"IS_DEVICE_NOTIFY\" INTEGER NOT NULL ," + // 12: isDeviceNotify
                "\"IS_SEND_TO_DEVICE\" INTEGER NOT NULL ," + // 13: isSendToDevice
                "\"CHAT_GPT_STATUS\" INTEGER NOT NULL ," + // 14: chatGptStatus
                "\"CALENDAR_TIME\" TEXT ," + // 15: calendarTime
                "\"CALENDAR_TIME_STAMP\" INTEGER NOT NULL );"); // 16: calendarTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GPT_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGptDao entity) {
        // Clearing matters here because five parameters (id and four of the five text fields) are
        // skipped when null; without it a reused statement would keep the previous chat row's
        // text.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQid());
        stmt.bindLong(3, entity.getSessionId());
        stmt.bindLong(4, entity.getRole());

        String question = entity.getQuestion();
        // Nullable strings are bound only when present, so a null question is stored as NULL, not
        // as the text "null".
        if (question != null) {
            stmt.bindString(5, question);
        }

        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(6, prompt);
        }

        String noteQuestion = entity.getNoteQuestion();
        if (noteQuestion != null) {
            stmt.bindString(7, noteQuestion);
        }

        String notePrompt = entity.getNotePrompt();
        if (notePrompt != null) {
            stmt.bindString(8, notePrompt);
        }
        // noteTimeStamp is an int field, widened to long only for binding.
        stmt.bindLong(9, entity.getNoteTimeStamp());
        // Booleans are written as 1L or 0L, so an entity with isNote true stores 1 in IS_NOTE.
        stmt.bindLong(10, entity.getIsNote() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsEnded() ? 1L: 0L);
        stmt.bindLong(12, entity.getReplyState());
        stmt.bindLong(13, entity.getIsDeviceNotify() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsSendToDevice() ? 1L: 0L);
        stmt.bindLong(15, entity.getChatGptStatus());

        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            // calendarTime is nullable like the other strings, while calendarTimeStamp after it is
            // a primitive long that is always bound.
            stmt.bindString(16, calendarTime);
        }
        stmt.bindLong(17, entity.getCalendarTimeStamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGptDao entity) {
        // Must keep the same 17 bindings in the same order as the DatabaseStatement overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQid());
        stmt.bindLong(3, entity.getSessionId());
        stmt.bindLong(4, entity.getRole());

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }

        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(6, prompt);
        }

        String noteQuestion = entity.getNoteQuestion();
        if (noteQuestion != null) {
            stmt.bindString(7, noteQuestion);
        }

        String notePrompt = entity.getNotePrompt();
        if (notePrompt != null) {
            stmt.bindString(8, notePrompt);
        }
        stmt.bindLong(9, entity.getNoteTimeStamp());
        // Same 1/0 encoding as the other overload; readEntity turns it back with getShort != 0.
        stmt.bindLong(10, entity.getIsNote() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsEnded() ? 1L: 0L);
        stmt.bindLong(12, entity.getReplyState());
        stmt.bindLong(13, entity.getIsDeviceNotify() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsSendToDevice() ? 1L: 0L);
        stmt.bindLong(15, entity.getChatGptStatus());

        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(16, calendarTime);
        }
        stmt.bindLong(17, entity.getCalendarTimeStamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatGptDao readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order; with
        // offset 0, column 9 gives isNote.
        ChatGptDao entity = new ChatGptDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // qid
            cursor.getLong(offset + 2), // sessionId
            cursor.getInt(offset + 3), // role
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // question
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // prompt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // noteQuestion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // notePrompt
            cursor.getInt(offset + 8), // noteTimeStamp
            cursor.getShort(offset + 9) != 0, // isNote
            cursor.getShort(offset + 10) != 0, // isEnded
            cursor.getInt(offset + 11), // replyState
            cursor.getShort(offset + 12) != 0, // isDeviceNotify
            cursor.getShort(offset + 13) != 0, // isSendToDevice
            cursor.getInt(offset + 14), // chatGptStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // calendarTime
            cursor.getLong(offset + 16) // calendarTimeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatGptDao entity, int offset) {
        // Refreshes an existing ChatGptDao in place, with the same offsets and conversions as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQid(cursor.getLong(offset + 1));
        entity.setSessionId(cursor.getLong(offset + 2));
        entity.setRole(cursor.getInt(offset + 3));
        entity.setQuestion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrompt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNoteQuestion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNotePrompt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNoteTimeStamp(cursor.getInt(offset + 8));
        // Booleans are decoded the same way as in the constructor path, so the two readers stay in
        // agreement.
        entity.setIsNote(cursor.getShort(offset + 9) != 0);
        entity.setIsEnded(cursor.getShort(offset + 10) != 0);
        entity.setReplyState(cursor.getInt(offset + 11));
        entity.setIsDeviceNotify(cursor.getShort(offset + 12) != 0);
        entity.setIsSendToDevice(cursor.getShort(offset + 13) != 0);
        entity.setChatGptStatus(cursor.getInt(offset + 14));
        entity.setCalendarTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // calendarTimeStamp is read with getLong, so values beyond the int range stay intact.
        entity.setCalendarTimeStamp(cursor.getLong(offset + 16));
     }

    @Override
    protected final Long updateKeyAfterInsert(ChatGptDao entity, long rowId) {
        // rowId comes from SQLite after the insert; storing it gives the entity the key that
        // updates and deletes look up.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatGptDao entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGptDao entity) {
        // Reads entity directly, so the argument must not be null; a null id marks a chat row that
        // has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update existing CHAT_GPT_DAO rows from modified entities.
        return true;
    }

}
