// Stand-in for BigImageViewPager (cc.shinichi.library), written from the project's calls.
package cc.shinichi.library.bean;

/**
 * Unlike the library's class, this one is not Serializable.
 */
public class ImageInfo {
    private String originUrl, thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
