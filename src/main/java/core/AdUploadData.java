/*
 * Immutable value of one upload. The field names are the JSON keys the gateway receives, as the
 * report test checks: versionName, appId, userUuid, adSpaceId, channelId, adType and action.
 */
package core;

/**
 * One show or click upload, serialized to JSON as it stands. action is 4 for a show, 5 for a
 * click.
 */
public final class AdUploadData {
    public final String versionName;
    public final String appId;
    public final String userUuid;
    public final String adSpaceId;
    public final String channelId;
    public final String adType;
    public final int action;

    public AdUploadData(String versionName, String appId, String userUuid, String adSpaceId, String channelId, String adType, int action) {
        this.versionName = versionName;
        this.appId = appId;
        this.userUuid = userUuid;
        this.adSpaceId = adSpaceId;
        this.channelId = channelId;
        this.adType = adType;
        this.action = action;
    }
}
