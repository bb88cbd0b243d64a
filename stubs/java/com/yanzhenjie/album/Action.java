// Stand-in for the Album library (com.yanzhenjie:album), written from the project's calls.
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result);
}
