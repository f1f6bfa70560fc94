/* Stand-in for the CC video SDK (not served on Maven Central): one task to queue; only the address and the name are used. */
package com.bokecc.sdk.mobile.download;

public class DownloadConfig {
    final String videoId;
    final String fileName;

    /** videoId is the video's http(s) address; fileName names the task and the saved file. The other values are unused. */
    public DownloadConfig(String videoId, String userId, String fileName, int definition, int downloadMode,
                          String verificationCode, int subtitleModel, String marqueeData, boolean hlsSupport) {
        this.videoId = videoId;
        this.fileName = fileName;
    }
}
