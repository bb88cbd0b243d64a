// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), written from the project's calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
