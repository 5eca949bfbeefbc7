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
import com.renlenor.mybuilder.features.downline_reporting.models.Leg;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;
import com.renlenor.mybuilder.features.downline_reporting.models.Requirements;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal;
import com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner;
import com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData;
import com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem;
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard;
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader;
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard;
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.media_list.data.Banner;
import com.renlenor.mybuilder.features.samples.data.AssociatedDrip;
import com.renlenor.mybuilder.features.samples.data.AssociatedDrips;
import com.renlenor.mybuilder.features.samples.data.Credits.Allowance;
import com.renlenor.mybuilder.features.samples.data.Credits.Credit;
import com.renlenor.mybuilder.features.samples.data.Credits.Distributor;
import com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset;
import com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder;
import com.renlenor.mybuilder.features.samples.data.Letter;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.utils.network.RSSItem;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(Leader.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.insert(realm, (Leader) object, cache);
        
        } else if (clazz.equals(Dashboard.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.insert(realm, (Dashboard) object, cache);
        
        } else if (clazz.equals(Leaderboard.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.insert(realm, (Leaderboard) object, cache);
        
        } else if (clazz.equals(MydailyLeg.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insert(realm, (MydailyLeg) object, cache);
        
        } else if (clazz.equals(ActiveDownline.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.insert(realm, (ActiveDownline) object, cache);
        
        } else if (clazz.equals(DownlineUser.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.insert(realm, (DownlineUser) object, cache);
        
        } else if (clazz.equals(ProfileExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.insert(realm, (ProfileExigo) object, cache);
        
        } else if (clazz.equals(OrdersExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.insert(realm, (OrdersExigo) object, cache);
        
        } else if (clazz.equals(OrderExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.insert(realm, (OrderExigo) object, cache);
        
        } else if (clazz.equals(Letter.class)) {
            com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.insert(realm, (Letter) object, cache);
        
        } else if (clazz.equals(AssociatedDrip.class)) {
            com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.insert(realm, (AssociatedDrip) object, cache);
        
        } else if (clazz.equals(AssociatedDrips.class)) {
            com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.insert(realm, (AssociatedDrips) object, cache);
        
        } else if (clazz.equals(Allowance.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.insert(realm, (Allowance) object, cache);
        
        } else if (clazz.equals(Credit.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insert(realm, (Credit) object, cache);
        
        } else if (clazz.equals(Distributor.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insert(realm, (Distributor) object, cache);
        
        } else if (clazz.equals(MyshipAsset.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insert(realm, (MyshipAsset) object, cache);
        
        } else if (clazz.equals(MyshipOrder.class)) {
            com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insert(realm, (MyshipOrder) object, cache);
        
        } else if (clazz.equals(LaunchStepContainer.class)) {
            com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.insert(realm, (LaunchStepContainer) object, cache);
        
        } else if (clazz.equals(LaunchContainer.class)) {
            com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.insert(realm, (LaunchContainer) object, cache);
        
        } else if (clazz.equals(LaunchStep.class)) {
            com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.insert(realm, (LaunchStep) object, cache);
        
        } else if (clazz.equals(Rank.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.insert(realm, (Rank) object, cache);
        
        } else if (clazz.equals(ExigoLeg.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.insert(realm, (ExigoLeg) object, cache);
        
        } else if (clazz.equals(Volumes.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.insert(realm, (Volumes) object, cache);
        
        } else if (clazz.equals(VolumesExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.insert(realm, (VolumesExigo) object, cache);
        
        } else if (clazz.equals(Ov.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.insert(realm, (Ov) object, cache);
        
        } else if (clazz.equals(Data.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.insert(realm, (Data) object, cache);
        
        } else if (clazz.equals(Legs.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.insert(realm, (Legs) object, cache);
        
        } else if (clazz.equals(RankReportExigo.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.insert(realm, (RankReportExigo) object, cache);
        
        } else if (clazz.equals(Detail.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.insert(realm, (Detail) object, cache);
        
        } else if (clazz.equals(Leg.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.insert(realm, (Leg) object, cache);
        
        } else if (clazz.equals(AdditionalServicesItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.insert(realm, (AdditionalServicesItem) object, cache);
        
        } else if (clazz.equals(MyAutoshipItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.insert(realm, (MyAutoshipItem) object, cache);
        
        } else if (clazz.equals(ProfileItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.insert(realm, (ProfileItem) object, cache);
        
        } else if (clazz.equals(RankReportItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.insert(realm, (RankReportItem) object, cache);
        
        } else if (clazz.equals(NewEnrollmentsItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.insert(realm, (NewEnrollmentsItem) object, cache);
        
        } else if (clazz.equals(VolumeHistoryItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.insert(realm, (VolumeHistoryItem) object, cache);
        
        } else if (clazz.equals(BannerItem.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.insert(realm, (BannerItem) object, cache);
        
        } else if (clazz.equals(RankReportData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.insert(realm, (RankReportData) object, cache);
        
        } else if (clazz.equals(KeyValueData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.insert(realm, (KeyValueData) object, cache);
        
        } else if (clazz.equals(NewEnrollmentsData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.insert(realm, (NewEnrollmentsData) object, cache);
        
        } else if (clazz.equals(MyAutoshipTotal.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.insert(realm, (MyAutoshipTotal) object, cache);
        
        } else if (clazz.equals(ToolsBanner.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.insert(realm, (ToolsBanner) object, cache);
        
        } else if (clazz.equals(VolumeHistoryData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.insert(realm, (VolumeHistoryData) object, cache);
        
        } else if (clazz.equals(AdditionalServicesData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.insert(realm, (AdditionalServicesData) object, cache);
        
        } else if (clazz.equals(MyAutoshipData.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.insert(realm, (MyAutoshipData) object, cache);
        
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insert(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Error) object, cache);
        
        } else if (clazz.equals(Widget.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.insert(realm, (Widget) object, cache);
        
        } else if (clazz.equals(Requirements.class)) {
            com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.insert(realm, (Requirements) object, cache);
        
        } else if (clazz.equals(Sample.class)) {
            com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.insert(realm, (Sample) object, cache);
        
        } else if (clazz.equals(Banner.class)) {
            com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.insert(realm, (Banner) object, cache);
        
        } else if (clazz.equals(RSSItem.class)) {
            com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.insert(realm, (RSSItem) object, cache);
        
        } else if (clazz.equals(AssetDownload.class)) {
            com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.insert(realm, (AssetDownload) object, cache);
        
        } else if (clazz.equals(RealmStringMap.class)) {
            com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.insert(realm, (RealmStringMap) object, cache);
        
        } else if (clazz.equals(StringRealm.class)) {
            com_renlenor_mybuilder_data_local_StringRealmRealmProxy.insert(realm, (StringRealm) object, cache);
        
        } else if (clazz.equals(AssetFavorite.class)) {
            com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.insert(realm, (AssetFavorite) object, cache);
        
        } else if (clazz.equals(Asset.class)) {
            com_renlenor_mybuilder_data_remote_AssetRealmProxy.insert(realm, (Asset) object, cache);
        
        } else if (clazz.equals(AssetSection.class)) {
            com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.insert(realm, (AssetSection) object, cache);
        
        } else if (clazz.equals(Translation.class)) {
            com_renlenor_mybuilder_data_remote_TranslationRealmProxy.insert(realm, (Translation) object, cache);
        
        } else if (clazz.equals(Market.class)) {
            com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.insert(realm, (Market) object, cache);
        
        } else if (clazz.equals(NotificationTrigger.class)) {
            com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.insert(realm, (NotificationTrigger) object, cache);
        
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }



}
