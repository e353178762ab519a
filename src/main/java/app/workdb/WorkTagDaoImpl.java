/*
 * Stores and reads the tags attached to work specs through Room. insert writes one WorkTag row
 * inside a transaction. getTagsByWorkSpecId returns the distinct tag strings for one work spec id.
 */
package app.workdb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDaoImpl implements WorkTagDao {
   private final RoomDatabase database;
   private final EntityInsertionAdapter insertionAdapter;

   public WorkTagDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            // OR IGNORE turns an insert that would break a table constraint into a silent no-op
            // instead of an error.
            return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            // Casts the entity to WorkTag, so passing any other type fails with
            // ClassCastException.
            bind(statement, (WorkTag) entity);
         }

         public void bind(SupportSQLiteStatement statement, WorkTag workTag) {
            // Placeholder 1 takes the tag and placeholder 2 takes the work spec id, matching the
            // column list. A null field binds as SQL NULL.
            if (workTag.tag == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, workTag.tag);
            }

            if (workTag.workSpecId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, workTag.workSpecId);
            }

         }
      };
   }

   @Override
   public void insert(WorkTag workTag) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(workTag);
         // Without this call, endTransaction in the finally block rolls the insert back, so a
         // failure inside insert leaves the table unchanged.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public List getTagsByWorkSpecId(String workSpecId) {
      // The 1 is the number of bind arguments. The pooled query object must be released after use,
      // which the finally block does.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
      // A null id binds NULL, and work_spec_id=NULL is never true in SQL, so the query then
      // returns an empty list.
      if (workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List tags;
      try {
         // The list is sized from the row count. No rows yields an empty list, never null.
         tags = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Column 0 is tag, so a NULL tag adds a null element.
            tags.add(cursor.getString(0));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return tags;
   }
}
