/*
 * Logs a click upload's gateway answer under the action word click.
 */
package core;

public final class ClickReporter extends UploadReporter {

    public ClickReporter(ReportManager manager, String version, String adSpaceId, String adType) {
        super(manager, version, adSpaceId, adType, "click");
    }
}
