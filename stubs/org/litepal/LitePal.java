// Stand-in for LitePal (not served here).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Stand-in for LitePal (not served here): only the members this app calls. initialize(context) opens the app's
 * database, named by the dbname of assets/litepal.xml (litepal.db without it); tables are made as the stored
 * classes are first used (see org.litepal.crud.DataSupport).
 */
public final class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        helper = null;
    }

    /** The open database (made on first use). */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, databaseName(), null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static String databaseName() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "value");
                    return name.endsWith(".db") ? name : name + ".db";
                }
            }
        } catch (Exception ignored) {
            // no litepal.xml: the default name
        }
        return "litepal.db";
    }
}
