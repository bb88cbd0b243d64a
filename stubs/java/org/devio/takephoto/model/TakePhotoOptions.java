// Stand-in for the TakePhoto library (org.devio.takephoto), written from the project's calls.
package org.devio.takephoto.model;

public class TakePhotoOptions {
    public static class Builder {
        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
