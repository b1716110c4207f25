// Working replacement for SnappyDB's DB: a key-value store with one Java-serialized file per key
// in its folder, so values outlive the DB object and the app.
package com.snappydb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DB {

    private final File folder;

    DB(File folder) {
        this.folder = folder;
    }

    public void put(String key, Object value) throws SnappydbException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, key)))) {
            // Needs a Serializable value, unlike SnappyDB, which serializes objects with Kryo.
            out.writeObject(value);
        } catch (IOException e) {
            throw new SnappydbException("Cannot write " + key, e);
        }
    }

    /**
     * Throws SnappydbException for a key that was never put.
     */
    public <T> T get(String key, Class<T> className) throws SnappydbException {
        File file = new File(folder, key);
        if (!file.isFile()) {
            throw new SnappydbException("Key not found: " + key, null);
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return className.cast(in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new SnappydbException("Cannot read " + key, e);
        }
    }
}
