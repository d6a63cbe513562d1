/*
 * Pairs serialize and deserialize with the same NO_WRAP Base64 flag, so text from one decodes in
 * the other; both return null on the failures they catch.
 */
package com.sj4399.gamesdk.internal;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A user as text: its Java serialization in Base64.
 */
public class UserSerializer {
    public static String serialize(Serializable user) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(user);
        } catch (IOException e) {
            // writeObject throws NotSerializableException, an IOException, when the object graph
            // holds a non-serializable object.
            return null;
        }
        // Reached after the stream is closed, which flushes its buffered bytes, so toByteArray
        // holds the whole object.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** The object, or null when the text holds none. */
    public static Object deserialize(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
