/*
 * Base for ShowReporter and ClickReporter: each keeps the upload's version, ad space, type and
 * action word, and sends both outcomes to the manager's logReport.
 */
package core;

import app.network.ResponseListener;

/**
 * Logs the gateway's answer to one upload, with the version, ad space and ad type it was for.
 */
abstract class UploadReporter implements ResponseListener {
    private final ReportManager manager;
    private final String version;
    private final String adSpaceId;
    private final String adType;
    private final String action;

    UploadReporter(ReportManager manager, String version, String adSpaceId, String adType, String action) {
        this.manager = manager;
        this.version = version;
        this.adSpaceId = adSpaceId;
        this.adType = adType;
        this.action = action;
    }

    @Override
    public void onFailed(String msg) {
        // A click failure with message m logs "click upload failed:m".
        manager.logReport(version, adSpaceId, adType, action + " upload failed:" + msg);
    }

    @Override
    public void onSuccess(Object obj) {
        // A show success logs "show uploaded:" followed by obj's string form.
        manager.logReport(version, adSpaceId, adType, action + " uploaded:" + obj);
    }
}
