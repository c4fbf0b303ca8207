package com.otaliastudios.cameraview;

import java.io.File;

/** What CameraView hands its listeners once a frame is taken: no frame can come from Robolectric's camera. */
public class CameraFrames {

    public static void pictureTaken(CameraView cameraView, byte[] jpeg) {
        // Only the data is set; every other result field keeps the stub's default.
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        PictureResult result = new PictureResult(stub);
        // Delivered at once on the calling thread, to every registered listener in order.
        for (CameraListener listener : cameraView.mListeners) {
            listener.onPictureTaken(result);
        }
    }

    public static void videoTaken(CameraView cameraView, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        VideoResult result = new VideoResult(stub);
        // Only the file is set, and listeners get the result synchronously.
        for (CameraListener listener : cameraView.mListeners) {
            listener.onVideoTaken(result);
        }
    }
}
