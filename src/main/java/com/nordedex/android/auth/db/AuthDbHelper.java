/*
 * Opens the local SQLite database named i-md.auth at version 1 and, on first creation, makes the
 * auth_info table keyed by username. The table holds a password, three key strings and createTime,
 * lartestCheck and state columns; AuthInfo builds its SQL on these exact column names.
 */
package com.nordedex.android.auth.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AuthDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "i-md.auth";
    private static final int DATABASE_VERSION = 1;
    private final Context context;

    public AuthDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            StringBuilder creatSql = new StringBuilder();
            creatSql.append("create table auth_info(");
            creatSql.append("username text primary key,");
            creatSql.append("password text not null,");
            creatSql.append("publickey text not null,");
            creatSql.append("privatekey text not null,");
            creatSql.append("serverkey text not null,");
            creatSql.append("createTime long,");
            creatSql.append("lartestCheck long,");
            creatSql.append("state int);");
            sqLiteDatabase.execSQL(creatSql.toString());
        } catch (SQLException e) {

        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
