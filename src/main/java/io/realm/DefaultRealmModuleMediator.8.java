package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel first = iterator.next();
            // For performance the Collection is expected to a homogenuous type.
            Class clazz = (first instanceof RealmObjectProxy) ? first.getClass().getSuperclass() : first.getClass();

            if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Letter.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Letter) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrip.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.AssociatedDrip) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrips.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.AssociatedDrips) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Credit.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Credit) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Distributor.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Distributor) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer.class)) {
                io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer.class)) {
                io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep.class)) {
                io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Rank.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Rank) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Leg.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Leg) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Error) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Widget.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Widget) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Requirements.class)) {
                io.realm.com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Requirements) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Sample.class)) {
                io.realm.com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Sample) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.features.media_list.data.Banner.class)) {
                io.realm.com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.features.media_list.data.Banner) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.utils.network.RSSItem.class)) {
                io.realm.com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.utils.network.RSSItem) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.local.AssetDownload.class)) {
                io.realm.com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.local.AssetDownload) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.local.RealmStringMap.class)) {
                io.realm.com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.local.RealmStringMap) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.local.StringRealm.class)) {
                io.realm.com_renlenor_mybuilder_data_local_StringRealmRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.local.StringRealm) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.local.AssetFavorite.class)) {
                io.realm.com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.local.AssetFavorite) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.remote.Asset.class)) {
                io.realm.com_renlenor_mybuilder_data_remote_AssetRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.remote.Asset) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.remote.AssetSection.class)) {
                io.realm.com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.remote.AssetSection) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.remote.Translation.class)) {
                io.realm.com_renlenor_mybuilder_data_remote_TranslationRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.remote.Translation) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.remote.markets.Market.class)) {
                io.realm.com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.remote.markets.Market) first, cache);
            } else if (clazz.equals(com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger.class)) {
                io.realm.com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.insertOrUpdate(realm, (com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger) first, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            if (iterator.hasNext()) {
                if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Letter.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrip.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrips.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Credit.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Distributor.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer.class)) {
                    io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer.class)) {
                    io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep.class)) {
                    io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Rank.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Leg.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Widget.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Requirements.class)) {
                    io.realm.com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Sample.class)) {
                    io.realm.com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.media_list.data.Banner.class)) {
                    io.realm.com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.utils.network.RSSItem.class)) {
                    io.realm.com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.local.AssetDownload.class)) {
                    io.realm.com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.local.RealmStringMap.class)) {
                    io.realm.com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.local.StringRealm.class)) {
                    io.realm.com_renlenor_mybuilder_data_local_StringRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.local.AssetFavorite.class)) {
                    io.realm.com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.remote.Asset.class)) {
                    io.realm.com_renlenor_mybuilder_data_remote_AssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.remote.AssetSection.class)) {
                    io.realm.com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.remote.Translation.class)) {
                    io.realm.com_renlenor_mybuilder_data_remote_TranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.remote.markets.Market.class)) {
                    io.realm.com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger.class)) {
                    io.realm.com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
