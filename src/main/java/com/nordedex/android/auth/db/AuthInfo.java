/*
 * Holds one stored credential record, a username with password, public, private and server key
 * strings, two timestamps and a state, and moves it to and from the auth_info table. insert and
 * update each open a readable database to check whether the username exists, close it, then open a
 * writable one for the change, returning the status codes noted on each method. load fills the
 * current object from the row for a username and returns it, or null. The string fields start
 * empty rather than null, so a fresh object fails the required-field checks until all five are
 * set.
 */
package com.nordedex.android.auth.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public final class AuthInfo {

    private String username = "";
    private String password = "";
    private String publicKey = "";
    private String privateKey = "";
    private String serverKey = "";
    /**
     * Stored in the createTime and lartestCheck columns respectively.
     */
    private long createTime;
    private long lastCheck;
    private int state;

    // Returns -1 if a required field is empty, -2 if the user already exists, 0 if the insert fails, 1 otherwise.
    public final int insert(Context context) {
        AuthDbHelper authDbHelper = new AuthDbHelper(context);
        SQLiteDatabase db = authDbHelper.getReadableDatabase();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || TextUtils.isEmpty(publicKey) ||
                TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(serverKey)) {
            return -1;
        } else {
            // The ? binding keeps the username out of the SQL text; the cast holds because
            // AuthCursorFactory builds every cursor.
            AuthCursor cursor = (AuthCursor) db.rawQueryWithFactory(new AuthCursorFactory(), "select username from auth_info Where username = ?", new String[]{username}, null);
            int resultCount = cursor.getCount();
            cursor.close();
            // The readable handle is closed before the writable one is opened below.
            db.close();
            // Any existing row rejects the insert; an existing user is changed through update
            // instead.
            if (resultCount > 0) {
                return -2;
            }
            db = authDbHelper.getWritableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("insert into auth_info(");
            sql.append("username,");
            sql.append("password,");
            sql.append("publickey,");
            sql.append("privatekey,");
            sql.append("serverkey,");
            sql.append("createTime,");
            sql.append("lartestCheck,");
            sql.append("state");
            sql.append(") values (");
            sql.append(" ? , ? , ? , ? , ? , ? , ? , ?");
            sql.append(" )");
            try {
                // All eight values are bound as strings, e.g. createTime 0 becomes "0"; SQLite's
                // numeric affinity for the long and int columns stores such text as integers.
                db.execSQL(sql.toString(), new String[]{username, password, publicKey, privateKey, serverKey, String.valueOf(createTime),
                        String.valueOf(lastCheck), String.valueOf(state)});
            } catch (Exception e) {
                // Any failure, such as a primary-key conflict, returns 0; the finally block still
                // closes the database.
                return 0;
            } finally {
                db.close();
            }
            return 1;
        }
    }

    // Returns -1 if a required field is empty, -2 if the user does not exist, 0 if the update fails, otherwise the number of matching rows.
    public static int update(Context context, AuthInfo info) {
        AuthDbHelper authDbHelper = new AuthDbHelper(context);
        SQLiteDatabase db = authDbHelper.getReadableDatabase();
        if (info == null || TextUtils.isEmpty(info.username) || TextUtils.isEmpty(info.password) ||
                TextUtils.isEmpty(info.publicKey) || TextUtils.isEmpty(info.privateKey) || TextUtils.isEmpty(info.serverKey)) {
            return -1;
        }

        AuthCursor cursorTemp = (AuthCursor) db.rawQueryWithFactory(new AuthCursorFactory(), "select username from auth_info where username = ?", new String[]{info.username}, null);
        // count is the number of rows with this username, at most 1 given the primary key, and it
        // doubles as the success return value.
        int count = cursorTemp.getCount();
        cursorTemp.close();
        db.close();
        if (count <= 0) {
            return -2;
        }
        db = authDbHelper.getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        // Every column but username is overwritten from info; username is bound last to match the
        // where clause.
        sql.append("update auth_info set");
        sql.append(" password = ? ,");
        sql.append(" publickey = ? ,");
        sql.append(" privatekey = ? ,");
        sql.append(" serverkey = ? ,");
        sql.append(" createTime = ? ,");
        sql.append(" lartestCheck = ? ,");
        sql.append(" state = ?");
        sql.append(" where username = ? ");
        String[] values = new String[]{info.password, info.publicKey, info.privateKey, info.serverKey, String.valueOf(info.createTime), String.valueOf(info.lastCheck),
                String.valueOf(info.state), info.username};

        try {
            db.execSQL(sql.toString(), values);
        } catch (Exception e) {
            return 0;
        } finally {
            db.close();
        }
        return count;
    }

    /**
     * Fills this object, not a new one, and returns it; on a read error it returns null, but
     * fields assigned before the error keep their new values.
     */
    public final AuthInfo load(Context context, String username) {
        String[] parameters = new String[]{username};
        AuthDbHelper authDbHelper = new AuthDbHelper(context);
        SQLiteDatabase sqLiteDatabase = authDbHelper.getReadableDatabase();
        AuthCursor cursor = (AuthCursor) sqLiteDatabase.rawQueryWithFactory(new AuthCursorFactory(), "select username , password , publickey" +
                " , privatekey , serverkey , createTime , lartestCheck , state from auth_info where username = ? ", parameters, null);
        if (cursor != null) {
            try {
                // With no matching row moveToFirst returns false and the first getString throws,
                // which the catch turns into a null result.
                cursor.moveToFirst();
                this.username = cursor.getString(cursor.getColumnIndex("username"));
                this.password = cursor.getString(cursor.getColumnIndex("password"));
                this.publicKey = cursor.getString(cursor.getColumnIndex("publickey"));
                this.privateKey = cursor.getString(cursor.getColumnIndex("privatekey"));
                this.serverKey = cursor.getString(cursor.getColumnIndex("serverkey"));
                this.createTime = cursor.getLong(cursor.getColumnIndex("createTime"));
                this.lastCheck = cursor.getLong(cursor.getColumnIndex("lartestCheck"));
                this.state = cursor.getInt(cursor.getColumnIndex("state"));
            } catch (Exception e) {
                return null;
            } finally {
                // Closes cursor and database on both the success path and the null path.
                cursor.close();
                sqLiteDatabase.close();
            }
            return this;
        } else {
            cursor.close();
            sqLiteDatabase.close();
        }


        return null;
    }

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getPublicKey() {
        return publicKey;
    }

    public final void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public final String getPrivateKey() {
        return privateKey;
    }

    public final void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public final String getServerKey() {
        return serverKey;
    }

    public final void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setLastCheck(long lastCheck) {
        this.lastCheck = lastCheck;
    }

    /**
     * Sets state back to 0, the value a new object starts with; the change reaches the table only
     * through insert or update.
     */
    public final void resetState() {
        this.state = 0;
    }
}
