/*
 * Logs a show upload's gateway answer under the action word show.
 */
package core;

public final class ShowReporter extends UploadReporter {

    public ShowReporter(ReportManager manager, String version, String adSpaceId, String adType) {
        super(manager, version, adSpaceId, adType, "show");
    }
}
