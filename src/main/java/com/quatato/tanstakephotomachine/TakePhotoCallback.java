/*
 * Receives the JPEG bytes of each photo taken by TakePhotoMachine.
 */
package com.quatato.tanstakephotomachine;

public interface TakePhotoCallback {
    void onResult(byte[] bytes);
}
