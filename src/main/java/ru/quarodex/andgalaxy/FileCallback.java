/*
 * Single-method callback that receives the picked file's bytes in one call.
 */
package ru.quarodex.andgalaxy;

/** Receives the bytes of the file the user picked for the game (request 666). */
public interface FileCallback {
    void onFileRead(byte[] data);
}
