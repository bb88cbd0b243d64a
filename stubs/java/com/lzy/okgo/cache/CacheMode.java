// Stand-in for OkGo 3 cache.CacheMode, written from the project's calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
