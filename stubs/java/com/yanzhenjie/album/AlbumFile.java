// Stand-in for the Album library (com.yanzhenjie:album), written from the project's calls.
package com.yanzhenjie.album;

public class AlbumFile {
    private final String mPath;

    public AlbumFile(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
