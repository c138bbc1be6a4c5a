/*
 * Reads every row of the xinwen table into DataModel objects, ordered by id. The file path comes
 * from databaseFile, which copies the asset of the same name into the app's database folder when
 * no copy exists there yet; later calls reuse that copy. Each query opens the database read-only
 * and closes it together with the cursor.
 */
package you.xi.ba.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import you.xi.ba.App;
import you.xi.ba.entity.DataModel;

/**
 * The news articles, in a database shipped in assets and copied to the database folder on first use.
 */
public class SQLdm {

    private static final String DB_NAME = "xinwen.db";

    public static List<DataModel> queryxinwenList() {
        List<DataModel> list = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT * FROM xinwen ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                DataModel model = new DataModel();
                // getColumnIndexOrThrow makes a missing column fail with IllegalArgumentException
                // instead of reading some other column.
                model.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                model.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                model.biaoqian = cursor.getString(cursor.getColumnIndexOrThrow("biaoqian"));
                model.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                model.renqi = cursor.getString(cursor.getColumnIndexOrThrow("renqi"));
                model.miaoshu = cursor.getString(cursor.getColumnIndexOrThrow("miaoshu"));
                model.sysid = cursor.getString(cursor.getColumnIndexOrThrow("sysid"));
                model.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                list.add(model);
            }
        }
        return list;
    }

    private static File databaseFile() {
        Context context = App.getContext();
        File file = context.getDatabasePath(DB_NAME);
        // The copy happens only when no file exists, and Files.copy without options would throw if
        // the target were already there.
        if (!file.exists()) {
            // mkdirs creates the database folder before the copy, since it may not exist yet on a
            // fresh install.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                // A missing or unreadable asset becomes an unchecked exception, so queryxinwenList
                // fails instead of returning an empty list.
                throw new IllegalStateException("Cannot copy " + DB_NAME, e);
            }
        }
        return file;
    }
}
