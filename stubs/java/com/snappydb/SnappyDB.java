// Working replacement for SnappyDB's SnappyDB.Builder: opens the store kept in a folder of the
// given name under the app's files dir.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class SnappyDB {

    public static class Builder {

        private final Context context;
        private String name;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public DB build() throws SnappydbException {
            File folder = new File(context.getFilesDir(), name);
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new SnappydbException("Cannot create " + folder, null);
            }
            return new DB(folder);
        }
    }
}
