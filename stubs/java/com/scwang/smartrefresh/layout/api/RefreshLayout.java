// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout, written from the project's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
