/*
 * Stores favorite wallpapers in a private SQLite table keyed by idStr. init must run before any
 * other call, because db is lateinit and any earlier query throws.
 */
package com.veldedex.hdwallpapers.greendao

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import java.io.Serializable

data class WallPaperEntity(var idStr: String, var img: String) : Serializable

object DaoUtils {
    private lateinit var db: SQLiteDatabase

    fun init(context: Context) {
        db = context.openOrCreateDatabase("wallpapers.db", Context.MODE_PRIVATE, null)
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite(idStr TEXT PRIMARY KEY, img TEXT)")
    }

    fun isFav(idStr: String) = DatabaseUtils.queryNumEntries(db, "favorite", "idStr=?", arrayOf(idStr)) > 0

    /**
     * INSERT OR REPLACE makes re-adding an existing idStr overwrite its img instead of failing on
     * the primary key.
     */
    fun addFav(wallPaper: WallPaperEntity) = db.execSQL("INSERT OR REPLACE INTO favorite VALUES(?, ?)", arrayOf(wallPaper.idStr, wallPaper.img))

    fun removeFav(idStr: String) = db.execSQL("DELETE FROM favorite WHERE idStr=?", arrayOf(idStr))
}
