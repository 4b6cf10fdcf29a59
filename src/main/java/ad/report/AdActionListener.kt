/*
 * Handles the vivo ad SDK callbacks for one ad space and ad type. Each failure, click and show
 * writes its action name under "adAction" in the shared extras map, sends that map as the
 * "vivo_ad_action_report" event, and then notifies reportSink. Clicks and shows also build an
 * AdUploadData record from the app version name, ReportManager ids and the user uuid. That record
 * is posted to ReportManager.uploadUrl as Gson JSON, with ClickReporter or ShowReporter handling
 * the response. When ReportManager reports that uploading is disabled, the record is only logged
 * as skipped.
 */
package ad.report

import android.content.pm.PackageManager
import app.network.NetworkClient
import com.android.ads.AdShowListener
import com.google.gson.Gson
import com.leyun.ads.AdType
import com.leyun.ads.core.conf.LeyunAdNetworkConf
import com.leyun.core.AndroidApplication
import com.leyun.core.tool.MapWrapper
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import core.AdUploadData
import core.ClickReporter
import core.ReportManager
import core.ShowReporter
import listener.ReportSink
import sdk.SdkHolder
import support.ReportLocator

internal class AdActionListener(
    private val adSpaceId: String,
    private val adType: AdType,
    private val actionPrefix: String,
    private val extras: MapWrapper,
    private val reportSink: ReportSink,
) : AdShowListener {
    /**
     * A failure uploads nothing. It only updates the event map and tells reportSink.
     */
    override fun onAdFailed(adParams: AdParams, adError: VivoAdError) {
        // put overwrites the same key each time, so extras always carries the latest action when
        // the event is sent.
        extras.put("adAction", "${actionPrefix}onAdFailed")
        SdkHolder.instance().onEventObject("vivo_ad_action_report", extras)
        reportSink.onFailed()
    }

    override fun onAdClicked(adParams: AdParams) {
        val manager = ReportLocator.reportManager()
        val adTypeName = adType.adType
        val packageName = AndroidApplication.getApplication().packageName
        // If the package lookup throws, the version falls back to "1.0.0" rather than failing the
        // callback.
        val version = runCatching {
            AndroidApplication.getApplication().packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName
        }.getOrDefault("1.0.0")
        // The disabled flag chooses between logging the skipped record with the app and channel
        // ids and posting it.
        if (ReportManager.isReportDisabled()) {
            ReportManager.logSkippedReport(
                version!!,
                adSpaceId,
                adTypeName,
                "reportExtraAdClick:APP_ID:" + ReportManager.appId + ",CHANNEL_ID:" + ReportManager.channelId
            )
        } else {
            // action code 5 marks a click
            val data = AdUploadData(
                version!!,
                ReportManager.appId,
                SdkHolder.instance().userUuid,
                adSpaceId,
                ReportManager.channelId,
                adTypeName,
                5
            )
            val json = Gson().toJson(data)
            // The response is parsed as LeyunAdNetworkConf and passed to ClickReporter, together
            // with the manager, version, space id and type name.
            NetworkClient.getInstance().postJson(
                ReportManager.uploadUrl,
                json,
                LeyunAdNetworkConf::class.java,
                ClickReporter(manager, version, adSpaceId, adTypeName)
            )
        }
        // This runs after either branch, so the event and the sink fire whether or not the upload
        // was skipped.
        extras.put("adAction", "${actionPrefix}onAdClicked")
        SdkHolder.instance().onEventObject("vivo_ad_action_report", extras)
        reportSink.onClicked()
    }

    override fun onAdShowed(adParams: AdParams) {
        val manager = ReportLocator.reportManager()
        val adTypeName = adType.adType
        val packageName = AndroidApplication.getApplication().packageName
        // Same version fallback as for clicks.
        val version = runCatching {
            AndroidApplication.getApplication().packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName
        }.getOrDefault("1.0.0")
        if (ReportManager.isReportDisabled()) {
            ReportManager.logSkippedReport(
                version!!,
                adSpaceId,
                adTypeName,
                "reportExtraAdShowError:APP_ID:" + ReportManager.appId + ",CHANNEL_ID:" + ReportManager.channelId
            )
        } else {
            // action code 4 marks a show
            val data = AdUploadData(
                version!!,
                ReportManager.appId,
                SdkHolder.instance().userUuid,
                adSpaceId,
                ReportManager.channelId,
                adTypeName,
                4
            )
            val json = Gson().toJson(data)
            // The response goes to ShowReporter with the same arguments that the click path gives
            // ClickReporter.
            NetworkClient.getInstance().postJson(
                ReportManager.uploadUrl,
                json,
                LeyunAdNetworkConf::class.java,
                ShowReporter(manager, version, adSpaceId, adTypeName)
            )
        }
        // As with clicks, the show event and the sink notification happen on both branches.
        extras.put("adAction", "${actionPrefix}onAdShowed")
        SdkHolder.instance().onEventObject("vivo_ad_action_report", extras)
        reportSink.show()
    }
}
