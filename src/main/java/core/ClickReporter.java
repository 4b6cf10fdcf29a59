package core;

import kotlin.jvm.internal.Ref;

public final class ClickReporter extends UploadReporter {

    public ClickReporter(ReportManager manager, Ref.ObjectRef<String> versionRef, String adSpaceId, String adType) {
        super(manager, versionRef, adSpaceId, adType, "click");
    }
}
