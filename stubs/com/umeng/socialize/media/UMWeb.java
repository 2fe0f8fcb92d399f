package com.umeng.socialize.media;

/** Stand-in for Umeng's web-link share content (Umeng's share SDK is not on Maven Central). */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The text a share of this link carries: title, description and address, one a line. */
    public String toText() {
        StringBuilder sb = new StringBuilder();
        if (title != null) sb.append(title).append('\n');
        if (description != null) sb.append(description).append('\n');
        return sb.append(url).toString();
    }
}
