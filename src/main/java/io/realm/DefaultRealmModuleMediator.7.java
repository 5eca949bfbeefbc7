package io.realm;

import com.renlenor.mybuilder.data.local.AssetDownload;
import com.renlenor.mybuilder.data.local.AssetFavorite;
import com.renlenor.mybuilder.data.local.RealmStringMap;
import com.renlenor.mybuilder.data.local.StringRealm;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.data.remote.Translation;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal;
import com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner;
import com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData;
import com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.samples.data.AssociatedDrip;
import com.renlenor.mybuilder.features.samples.data.AssociatedDrips;
import com.renlenor.mybuilder.utils.network.RSSItem;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses, so the model class is their superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg) object, cache);
        } else if (clazz.equals(ActiveDownline.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.insertOrUpdate(realm, (ActiveDownline) object, cache);
        } else if (clazz.equals(DownlineUser.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.insertOrUpdate(realm, (DownlineUser) object, cache);
        } else if (clazz.equals(ProfileExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.insertOrUpdate(realm, (ProfileExigo) object, cache);
        } else if (clazz.equals(OrdersExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.insertOrUpdate(realm, (OrdersExigo) object, cache);
        } else if (clazz.equals(OrderExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.insertOrUpdate(realm, (OrderExigo) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Letter.class)) {
            com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Letter) object, cache);
        } else if (clazz.equals(AssociatedDrip.class)) {
            com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.insertOrUpdate(realm, (AssociatedDrip) object, cache);
        } else if (clazz.equals(AssociatedDrips.class)) {
            com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.insertOrUpdate(realm, (AssociatedDrips) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Credit.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Credit) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Distributor.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Distributor) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder) object, cache);
        } else if (clazz.equals(LaunchStepContainer.class)) {
            com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.insertOrUpdate(realm, (LaunchStepContainer) object, cache);
        } else if (clazz.equals(LaunchContainer.class)) {
            com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.insertOrUpdate(realm, (LaunchContainer) object, cache);
        } else if (clazz.equals(LaunchStep.class)) {
            com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.insertOrUpdate(realm, (LaunchStep) object, cache);
        } else if (clazz.equals(Rank.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.insertOrUpdate(realm, (Rank) object, cache);
        } else if (clazz.equals(ExigoLeg.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.insertOrUpdate(realm, (ExigoLeg) object, cache);
        } else if (clazz.equals(Volumes.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.insertOrUpdate(realm, (Volumes) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo) object, cache);
        } else if (clazz.equals(Ov.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.insertOrUpdate(realm, (Ov) object, cache);
        } else if (clazz.equals(Data.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.insertOrUpdate(realm, (Data) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo) object, cache);
        } else if (clazz.equals(Detail.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.insertOrUpdate(realm, (Detail) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Leg.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Leg) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem) object, cache);
        } else if (clazz.equals(ProfileItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.insertOrUpdate(realm, (ProfileItem) object, cache);
        } else if (clazz.equals(RankReportItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.insertOrUpdate(realm, (RankReportItem) object, cache);
        } else if (clazz.equals(NewEnrollmentsItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.insertOrUpdate(realm, (NewEnrollmentsItem) object, cache);
        } else if (clazz.equals(VolumeHistoryItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.insertOrUpdate(realm, (VolumeHistoryItem) object, cache);
        } else if (clazz.equals(BannerItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.insertOrUpdate(realm, (BannerItem) object, cache);
        } else if (clazz.equals(RankReportData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.insertOrUpdate(realm, (RankReportData) object, cache);
        } else if (clazz.equals(KeyValueData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.insertOrUpdate(realm, (KeyValueData) object, cache);
        } else if (clazz.equals(NewEnrollmentsData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.insertOrUpdate(realm, (NewEnrollmentsData) object, cache);
        } else if (clazz.equals(MyAutoshipTotal.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.insertOrUpdate(realm, (MyAutoshipTotal) object, cache);
        } else if (clazz.equals(ToolsBanner.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.insertOrUpdate(realm, (ToolsBanner) object, cache);
        } else if (clazz.equals(VolumeHistoryData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.insertOrUpdate(realm, (VolumeHistoryData) object, cache);
        } else if (clazz.equals(AdditionalServicesData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.insertOrUpdate(realm, (AdditionalServicesData) object, cache);
        } else if (clazz.equals(MyAutoshipData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.insertOrUpdate(realm, (MyAutoshipData) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Error) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Widget.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Widget) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Requirements.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Requirements) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Sample.class)) {
            com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Sample) object, cache);
        } else if (clazz.equals(com.renlenor.mybuilder.features.media_list.data.Banner.class)) {
            com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.media_list.data.Banner) object, cache);
        } else if (clazz.equals(RSSItem.class)) {
            com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.insertOrUpdate(realm, (RSSItem) object, cache);
        } else if (clazz.equals(AssetDownload.class)) {
            com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.insertOrUpdate(realm, (AssetDownload) object, cache);
        } else if (clazz.equals(RealmStringMap.class)) {
            com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.insertOrUpdate(realm, (RealmStringMap) object, cache);
        } else if (clazz.equals(StringRealm.class)) {
            com_renlenor_mybuilder_data_local_StringRealmRealmProxy.insertOrUpdate(realm, (StringRealm) object, cache);
        } else if (clazz.equals(AssetFavorite.class)) {
            com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.insertOrUpdate(realm, (AssetFavorite) object, cache);
        } else if (clazz.equals(Asset.class)) {
            com_renlenor_mybuilder_data_remote_AssetRealmProxy.insertOrUpdate(realm, (Asset) object, cache);
        } else if (clazz.equals(AssetSection.class)) {
            com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.insertOrUpdate(realm, (AssetSection) object, cache);
        } else if (clazz.equals(Translation.class)) {
            com_renlenor_mybuilder_data_remote_TranslationRealmProxy.insertOrUpdate(realm, (Translation) object, cache);
        } else if (clazz.equals(Market.class)) {
            com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.insertOrUpdate(realm, (Market) object, cache);
        } else if (clazz.equals(NotificationTrigger.class)) {
            com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.insertOrUpdate(realm, (NotificationTrigger) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
