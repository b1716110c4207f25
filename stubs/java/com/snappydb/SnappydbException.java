// Working replacement for SnappyDB's SnappydbException: thrown when the store cannot be opened,
// read or written, and by DB.get for a key that was never put.
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
