/*
 * Three no-argument hooks, one for each reported outcome: failure, click and show.
 */
package listener;

/**
 * Told of each ad callback after it has been reported.
 */
public interface ReportSink {

    void onFailed();

    void onClicked();

    void show();
}
