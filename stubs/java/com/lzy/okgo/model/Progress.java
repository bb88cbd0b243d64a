// Stand-in for OkGo 3 model.Progress, written from the project's calls.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
}
