package core;

import app.network.ResponseListener;

import kotlin.jvm.internal.Ref;

/**
 * Logs the gateway's answer to one upload, with the version, ad space and ad type it was for.
 */
abstract class UploadReporter implements ResponseListener {
    private final ReportManager manager;
    private final Ref.ObjectRef<String> versionRef;
    private final String adSpaceId;
    private final String adType;
    private final String action;

    UploadReporter(ReportManager manager, Ref.ObjectRef<String> versionRef, String adSpaceId, String adType, String action) {
        this.manager = manager;
        this.versionRef = versionRef;
        this.adSpaceId = adSpaceId;
        this.adType = adType;
        this.action = action;
    }

    @Override
    public void onFailed(String msg) {
        manager.logReport(versionRef.element, adSpaceId, adType, action + " upload failed:" + msg);
    }

    @Override
    public void onSuccess(Object obj) {
        manager.logReport(versionRef.element, adSpaceId, adType, action + " uploaded:" + obj);
    }
}
