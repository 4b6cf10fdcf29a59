package core;

import kotlin.jvm.internal.Ref;

public final class ShowReporter extends UploadReporter {

    public ShowReporter(ReportManager manager, Ref.ObjectRef<String> versionRef, String adSpaceId, String adType) {
        super(manager, versionRef, adSpaceId, adType, "show");
    }
}
