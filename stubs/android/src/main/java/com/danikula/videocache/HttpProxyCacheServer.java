// Stands in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served here): no local proxy or
// cache runs, so a video plays from its own address, as the library does when its proxy is down.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
