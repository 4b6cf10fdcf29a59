/*
 * Hands out the one ReportManager, created eagerly with the class.
 */
package support;

import core.ReportManager;

public final class ReportLocator {
    private static final ReportManager REPORT_MANAGER = new ReportManager();

    public static ReportManager reportManager() {
        return REPORT_MANAGER;
    }
}
