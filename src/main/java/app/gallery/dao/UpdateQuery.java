/*
 * Supplies one reusable Room statement on images_table, with its SQL chosen by queryType at
 * construction. Room reuses the compiled statement between calls, so callers bind placeholders in
 * the order they appear, with the id last wherever a WHERE id clause is used.
 */
package app.gallery.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateQuery extends SharedSQLiteStatement {
    public final int queryType;

    public UpdateQuery(RoomDatabase database,int type) {
        super(database);
        this.queryType = type;
    }

    @Override
    public final String createQuery(){
        // Types 0 to 13, 15 and 16 are listed; 14 and any other value fall to the location update
        // in default.
        return switch (queryType){
            case 1 -> "Update images_table set animatedType=? WHERE id = ?";
            // For type 2, placeholder 1 is fileName, 2 is filePath and 3 is the id; type 4 takes
            // the same two columns in the reverse order.
            case 2 -> "Update images_table set fileName=?, filePath=? WHERE id = ?";
            case 3 -> "Update images_table set filePath=?, folderPath=?, folderName=? WHERE id = ?";
            case 4 -> "Update images_table set filePath=?, fileName=? WHERE id = ?";
            case 5 -> "Delete from images_table WHERE filePath=?";
            // Types 6 and 7 set isDuplicateHash to 1 in the SQL itself, so only the value and the
            // id are bound.
            case 6 -> "Update images_table set duplicateHash =?, isDuplicateHash=1 WHERE id = ?";
            case 7 -> "Update images_table set duplicateGroup =?, isDuplicateHash=1 WHERE id = ?";
            case 8 -> "Update images_table set isPortrait =?, dimension =?, cacheTime =? WHERE id = ?";
            case 9 -> "DELETE FROM images_table WHERE folderPath = ?";
            case 10 -> "DELETE FROM images_table WHERE id = ?";
            case 11 -> "Update images_table set isFavorite=? WHERE id = ?";
            case 12 -> "Update images_table set colorList=?, isColorList=? WHERE id = ?";
            case 13 -> "Update images_table set memoriesList=?, isMemories=? WHERE id = ?";
            case 15 -> "Update images_table set place=? WHERE id = ?";
            case 16 -> "Update images_table set filePath=? WHERE id = ?";
            case 0 -> "Update images_table set relativePath=? WHERE id = ?";
            default -> "Update images_table set lat=?, longs=?, place=?, isLocation=? WHERE id = ?";
        };
    }
}
