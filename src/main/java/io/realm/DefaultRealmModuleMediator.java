/*
 * Dispatches Realm's class-specific work to the proxy class of each of sixty model types: schema
 * description, column lookup, object construction, copying, inserting, JSON import and detached
 * copies. Every operation is a chain of exact Class.equals tests. A model type therefore works
 * here only if it is listed in MODEL_CLASSES, has an entry in the schema map and has a branch in
 * every chain. Methods that receive an object rather than a Class first recover the model class,
 * taking the superclass when the object is a RealmObjectProxy. newInstance is the only method that
 * touches shared state: it fills the calling thread's object context before building a proxy and
 * clears it afterwards. Collection inserts send every element through the proxy chosen for the
 * first one.
 */
package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm module mediator for this app. Holds the static set of model classes the module
 * knows about and maps each model class to its expected object schema information.
 * Mediator mediating between the default RealmModule and the RealmProxyMediator interface defined in Realm.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the sixty model classes this mediator serves. It is built once in the static
     * initializer and never changed afterwards. getModelClasses hands out this same instance on
     * every call. Because the set is wrapped as unmodifiable, any add or remove attempted by a
     * caller throws UnsupportedOperationException instead of altering the module.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // 60 is only an initial-capacity hint that matches the number of adds below. HashSet
        // rounds the table up to 64 buckets with a 0.75 load factor, so the threshold is 48. The
        // set therefore resizes once, to 128 buckets, at the 49th add, and never again for sixty
        // entries. This number affects only lookup speed, never the contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(60);
        // The order of these adds has no effect on the set, because a HashSet keeps no order. The
        // dispatch chains below test classes in this same order, and there the order only decides
        // how many comparisons a lookup costs.
        modelClasses.add(Leader.class);
        modelClasses.add(Dashboard.class);
        modelClasses.add(Leaderboard.class);
        modelClasses.add(MydailyLeg.class);
        modelClasses.add(ActiveDownline.class);
        modelClasses.add(DownlineUser.class);
        modelClasses.add(ProfileExigo.class);
        modelClasses.add(OrdersExigo.class);
        modelClasses.add(OrderExigo.class);
        modelClasses.add(Letter.class);
        modelClasses.add(AssociatedDrip.class);
        modelClasses.add(AssociatedDrips.class);
        modelClasses.add(Allowance.class);
        modelClasses.add(Credit.class);
        modelClasses.add(Distributor.class);
        modelClasses.add(MyshipAsset.class);
        modelClasses.add(MyshipOrder.class);
        modelClasses.add(LaunchStepContainer.class);
        modelClasses.add(LaunchContainer.class);
        modelClasses.add(LaunchStep.class);
        modelClasses.add(Rank.class);
        modelClasses.add(ExigoLeg.class);
        modelClasses.add(Volumes.class);
        modelClasses.add(VolumesExigo.class);
        modelClasses.add(Ov.class);
        modelClasses.add(Data.class);
        modelClasses.add(Legs.class);
        modelClasses.add(RankReportExigo.class);
        modelClasses.add(Detail.class);
        modelClasses.add(Leg.class);
        modelClasses.add(AdditionalServicesItem.class);
        modelClasses.add(MyAutoshipItem.class);
        modelClasses.add(ProfileItem.class);
        modelClasses.add(RankReportItem.class);
        modelClasses.add(NewEnrollmentsItem.class);
        modelClasses.add(VolumeHistoryItem.class);
        modelClasses.add(BannerItem.class);
        modelClasses.add(RankReportData.class);
        modelClasses.add(KeyValueData.class);
        modelClasses.add(NewEnrollmentsData.class);
        modelClasses.add(MyAutoshipTotal.class);
        modelClasses.add(ToolsBanner.class);
        modelClasses.add(VolumeHistoryData.class);
        modelClasses.add(AdditionalServicesData.class);
        modelClasses.add(MyAutoshipData.class);
        // This class is written fully qualified because a bare Error would resolve to
        // java.lang.Error, which every Java file imports implicitly. The same qualification
        // appears wherever this model is named in the file. Dropping it would point that line at
        // the wrong class.
        modelClasses.add(com.renlenor.mybuilder.features.downline_reporting.models.Error.class);
        modelClasses.add(Widget.class);
        modelClasses.add(Requirements.class);
        modelClasses.add(Sample.class);
        // This Banner is the media_list model. It is distinct from BannerItem and ToolsBanner in
        // the downline reporting models, and each of the three has its own entry and its own
        // proxy.
        modelClasses.add(Banner.class);
        modelClasses.add(RSSItem.class);
        modelClasses.add(AssetDownload.class);
        modelClasses.add(RealmStringMap.class);
        modelClasses.add(StringRealm.class);
        modelClasses.add(AssetFavorite.class);
        modelClasses.add(Asset.class);
        modelClasses.add(AssetSection.class);
        modelClasses.add(Translation.class);
        modelClasses.add(Market.class);
        modelClasses.add(NotificationTrigger.class);
        // The set is wrapped only after all sixty adds, so the static initializer is the only code
        // that ever writes to the underlying set. The local variable does not escape, which leaves
        // the unmodifiable view as the only reference to the set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new mutable map on every call, pairing each model class with the schema description
     * its proxy reports. Nothing is cached, so two calls return two different map instances, and
     * the caller may change either one without affecting this mediator. The map is keyed by the
     * same sixty classes as MODEL_CLASSES. A class added to only one of the two places would leave
     * the set and the map describing different modules.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with the model set, 60 is a sizing hint. The map starts at 64 buckets, grows once to
        // 128 after its 48th entry, and holds the same entries either way.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(60);
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo, so this method
        // adds no schema detail of its own. Which columns a model has is decided entirely inside
        // its proxy class.
        infoMap.put(Leader.class, com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Dashboard.class, com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Leaderboard.class, com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MydailyLeg.class, com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActiveDownline.class, com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DownlineUser.class, com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProfileExigo.class, com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OrdersExigo.class, com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OrderExigo.class, com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Letter.class, com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AssociatedDrip.class, com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AssociatedDrips.class, com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Allowance.class, com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Credit.class, com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Distributor.class, com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MyshipAsset.class, com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MyshipOrder.class, com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LaunchStepContainer.class, com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LaunchContainer.class, com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LaunchStep.class, com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Rank.class, com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExigoLeg.class, com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Volumes.class, com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VolumesExigo.class, com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Ov.class, com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Data.class, com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Legs.class, com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RankReportExigo.class, com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Detail.class, com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Leg.class, com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AdditionalServicesItem.class, com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MyAutoshipItem.class, com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProfileItem.class, com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RankReportItem.class, com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewEnrollmentsItem.class, com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VolumeHistoryItem.class, com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BannerItem.class, com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RankReportData.class, com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KeyValueData.class, com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewEnrollmentsData.class, com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MyAutoshipTotal.class, com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ToolsBanner.class, com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VolumeHistoryData.class, com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AdditionalServicesData.class, com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MyAutoshipData.class, com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renlenor.mybuilder.features.downline_reporting.models.Error.class, com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Widget.class, com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Requirements.class, com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Sample.class, com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Banner.class, com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RSSItem.class, com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AssetDownload.class, com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmStringMap.class, com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StringRealm.class, com_renlenor_mybuilder_data_local_StringRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AssetFavorite.class, com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Asset.class, com_renlenor_mybuilder_data_remote_AssetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AssetSection.class, com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Translation.class, com_renlenor_mybuilder_data_remote_TranslationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Market.class, com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last put. The map now holds sixty keys, one per member of MODEL_CLASSES,
        // because each class is put exactly once and no two keys are equal.
        infoMap.put(NotificationTrigger.class, com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.getExpectedObjectSchemaInfo());
        // The map itself is returned, not an unmodifiable view, unlike the set from
        // getModelClasses.
        return infoMap;
    }

    /**
     * Resolves the column layout of one model class inside the given schema by delegating to that
     * class's proxy. checkClass runs before any comparison, so the branches only ever see a class
     * that passed that inherited check. This method forwards schemaInfo without reading or keeping
     * it, and the returned ColumnInfo belongs to the caller.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the chain, so a class this check rejects fails here and never reaches the
        // chain. The final throw is then reached only by a class that passes this check but has no
        // branch below.
        checkClass(clazz);
        // For Class objects equals is identity, so a subclass of Leader never takes this branch;
        // only Leader.class itself does. The tests follow the MODEL_CLASSES order, so Leader is
        // resolved after one comparison.
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader.class)) {
            // schemaInfo is handed to the proxy as it is. The proxy, not this method, locates its
            // own table and columns in it.
            return com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Letter.class)) {
            return com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrip.class)) {
            return com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrips.class)) {
            return com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class)) {
            return com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Credit.class)) {
            return com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Distributor.class)) {
            return com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset.class)) {
            return com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder.class)) {
            return com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.createColumnInfo(schemaInfo);
        }
        // LaunchStepContainer, LaunchContainer and LaunchStep are three separate models with three
        // proxies. Exact equality means none of these branches can serve another of them despite
        // the similar names.
        if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer.class)) {
            return com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer.class)) {
            return com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep.class)) {
            return com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Rank.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.createColumnInfo(schemaInfo);
        }
        // ExigoLeg, Legs, Leg and MydailyLeg are four unrelated classes in different packages.
        // Each needs its own branch because matching is by exact class.
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Leg.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Widget.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Requirements.class)) {
            return com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Sample.class)) {
            return com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.features.media_list.data.Banner.class)) {
            return com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.utils.network.RSSItem.class)) {
            return com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.data.local.AssetDownload.class)) {
            return com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.data.local.RealmStringMap.class)) {
            return com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.data.local.StringRealm.class)) {
            return com_renlenor_mybuilder_data_local_StringRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.data.local.AssetFavorite.class)) {
            return com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.Asset.class)) {
            return com_renlenor_mybuilder_data_remote_AssetRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.AssetSection.class)) {
            return com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.Translation.class)) {
            return com_renlenor_mybuilder_data_remote_TranslationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.markets.Market.class)) {
            return com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.createColumnInfo(schemaInfo);
        }
        // NotificationTrigger is the last branch, reached only after fifty-nine failed
        // comparisons. This is the longest path through the chain, and the other chains in this
        // file end on the same class.
        if (clazz.equals(com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger.class)) {
            return com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz passed checkClass yet matched none of the sixty branches. The
        // exception comes from the inherited getMissingProxyClassException and is thrown rather
        // than returned, so a caller never receives a null ColumnInfo.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the bare class name of a model class as a fixed string literal per branch, rather
     * than calling clazz.getSimpleName(). The value therefore does not follow a rename of the
     * class: a renamed model keeps returning the literal written here until the literal is edited.
     * All sixty literals are distinct, and each matches the simple name of the class in its own
     * branch.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // A class outside the module is stopped here, so no name is ever produced for it.
        checkClass(clazz);
        // Example: for the mydailychoice Leader class the first test succeeds and "Leader" is
        // returned after one comparison. The package path is dropped, so two models that shared a
        // last name segment in different packages would get the same string from this method.
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader.class)) {
            return "Leader";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard.class)) {
            return "Dashboard";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard.class)) {
            return "Leaderboard";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg.class)) {
            return "MydailyLeg";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline.class)) {
            return "ActiveDownline";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser.class)) {
            return "DownlineUser";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo.class)) {
            return "ProfileExigo";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo.class)) {
            return "OrdersExigo";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo.class)) {
            return "OrderExigo";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Letter.class)) {
            return "Letter";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrip.class)) {
            return "AssociatedDrip";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrips.class)) {
            return "AssociatedDrips";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class)) {
            return "Allowance";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Credit.class)) {
            return "Credit";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Distributor.class)) {
            return "Distributor";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset.class)) {
            return "MyshipAsset";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder.class)) {
            return "MyshipOrder";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer.class)) {
            return "LaunchStepContainer";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer.class)) {
            return "LaunchContainer";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep.class)) {
            return "LaunchStep";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Rank.class)) {
            return "Rank";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg.class)) {
            return "ExigoLeg";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes.class)) {
            return "Volumes";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo.class)) {
            return "VolumesExigo";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov.class)) {
            return "Ov";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data.class)) {
            return "Data";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs.class)) {
            return "Legs";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo.class)) {
            return "RankReportExigo";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail.class)) {
            return "Detail";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Leg.class)) {
            return "Leg";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem.class)) {
            return "AdditionalServicesItem";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem.class)) {
            return "MyAutoshipItem";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem.class)) {
            return "ProfileItem";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem.class)) {
            return "RankReportItem";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem.class)) {
            return "NewEnrollmentsItem";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem.class)) {
            return "VolumeHistoryItem";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem.class)) {
            return "BannerItem";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData.class)) {
            return "RankReportData";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData.class)) {
            return "KeyValueData";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData.class)) {
            return "NewEnrollmentsData";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal.class)) {
            return "MyAutoshipTotal";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner.class)) {
            return "ToolsBanner";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData.class)) {
            return "VolumeHistoryData";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData.class)) {
            return "AdditionalServicesData";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData.class)) {
            return "MyAutoshipData";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
            // Returns "Error" for the downline reporting model. The string has no link to
            // java.lang.Error even though the simple names are the same.
            return "Error";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Widget.class)) {
            return "Widget";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Requirements.class)) {
            return "Requirements";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Sample.class)) {
            return "Sample";
        }
        if (clazz.equals(com.renlenor.mybuilder.features.media_list.data.Banner.class)) {
            // "Banner" is returned for the media_list model only. BannerItem and ToolsBanner
            // return their own longer names from their own branches.
            return "Banner";
        }
        if (clazz.equals(com.renlenor.mybuilder.utils.network.RSSItem.class)) {
            return "RSSItem";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.local.AssetDownload.class)) {
            return "AssetDownload";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.local.RealmStringMap.class)) {
            return "RealmStringMap";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.local.StringRealm.class)) {
            return "StringRealm";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.local.AssetFavorite.class)) {
            return "AssetFavorite";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.Asset.class)) {
            return "Asset";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.AssetSection.class)) {
            return "AssetSection";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.Translation.class)) {
            return "Translation";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.markets.Market.class)) {
            return "Market";
        }
        if (clazz.equals(com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger.class)) {
            return "NotificationTrigger";
        }
        // No fallback name is built for an unknown class; the caller gets an exception instead of
        // any string.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy object for a stored row. The row, its realm, the column info, the
     * default-value flag and the excluded field names are not passed to the proxy constructor.
     * Instead they are placed in the calling thread's object context, the proxy is constructed
     * with no arguments, and the context is cleared in finally. Because the context is cleared on
     * every exit path, a later construction on the same thread cannot pick up this call's values.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try so the finally block can refer to it whichever statement inside
        // the try fails.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. The cast sits inside the
            // try, so a ClassCastException still runs the finally block and leaves the context
            // cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The check comes after set. If it throws, the finally block still clears what set
            // stored, so a rejected class leaves no values in the context.
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of the requested
            // model. That holds because each proxy is assignable to its model class, and the
            // result comes back typed as E.
            if (clazz.equals(Leader.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy());
            } else if (clazz.equals(Dashboard.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy());
            } else if (clazz.equals(Leaderboard.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy());
            } else if (clazz.equals(MydailyLeg.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy());
            } else if (clazz.equals(ActiveDownline.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy());
            } else if (clazz.equals(DownlineUser.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy());
            } else if (clazz.equals(ProfileExigo.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy());
            } else if (clazz.equals(OrdersExigo.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy());
            } else if (clazz.equals(OrderExigo.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy());
            } else if (clazz.equals(Letter.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_LetterRealmProxy());
            } else if (clazz.equals(AssociatedDrip.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy());
            } else if (clazz.equals(AssociatedDrips.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy());
            } else if (clazz.equals(Allowance.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy());
            } else if (clazz.equals(Credit.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy());
            } else if (clazz.equals(Distributor.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy());
            } else if (clazz.equals(MyshipAsset.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy());
            } else if (clazz.equals(MyshipOrder.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy());
            } else if (clazz.equals(LaunchStepContainer.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy());
            } else if (clazz.equals(LaunchContainer.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy());
            } else if (clazz.equals(LaunchStep.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy());
            } else if (clazz.equals(Rank.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy());
            } else if (clazz.equals(ExigoLeg.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy());
            } else if (clazz.equals(Volumes.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy());
            } else if (clazz.equals(VolumesExigo.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy());
            } else if (clazz.equals(Ov.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy());
            } else if (clazz.equals(Data.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy());
            } else if (clazz.equals(Legs.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy());
            } else if (clazz.equals(RankReportExigo.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy());
            } else if (clazz.equals(Detail.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy());
            } else if (clazz.equals(Leg.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy());
            } else if (clazz.equals(AdditionalServicesItem.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy());
            } else if (clazz.equals(MyAutoshipItem.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy());
            } else if (clazz.equals(ProfileItem.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy());
            } else if (clazz.equals(RankReportItem.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy());
            } else if (clazz.equals(NewEnrollmentsItem.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy());
            } else if (clazz.equals(VolumeHistoryItem.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy());
            } else if (clazz.equals(BannerItem.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy());
            } else if (clazz.equals(RankReportData.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy());
            } else if (clazz.equals(KeyValueData.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy());
            } else if (clazz.equals(NewEnrollmentsData.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy());
            } else if (clazz.equals(MyAutoshipTotal.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy());
            } else if (clazz.equals(ToolsBanner.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy());
            } else if (clazz.equals(VolumeHistoryData.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy());
            } else if (clazz.equals(AdditionalServicesData.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy());
            } else if (clazz.equals(MyAutoshipData.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy());
            } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy());
            } else if (clazz.equals(Widget.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy());
            } else if (clazz.equals(Requirements.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy());
            } else if (clazz.equals(Sample.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_samples_data_SampleRealmProxy());
            } else if (clazz.equals(Banner.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy());
            } else if (clazz.equals(RSSItem.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_utils_network_RSSItemRealmProxy());
            } else if (clazz.equals(AssetDownload.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy());
            } else if (clazz.equals(RealmStringMap.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy());
            } else if (clazz.equals(StringRealm.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_local_StringRealmRealmProxy());
            } else if (clazz.equals(AssetFavorite.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy());
            } else if (clazz.equals(Asset.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_remote_AssetRealmProxy());
            } else if (clazz.equals(AssetSection.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy());
            } else if (clazz.equals(Translation.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_remote_TranslationRealmProxy());
            } else if (clazz.equals(Market.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy());
            } else if (clazz.equals(NotificationTrigger.class)) {
                return clazz.cast(new io.realm.com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy());
            } else {
                // Thrown inside the try, so the context filled above is still cleared before the
                // exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, including exceptions from checkClass or a proxy
            // constructor. This keeps one call's row and column info out of the next proxy built
            // on this thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static initializer. Every call yields the
     * same instance and pays no copying cost.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates its stored copy when update is true, by handing
     * it to its model's proxy. Unlike the Class-taking methods there is no checkClass here: the
     * class is recovered from the object itself, and an unknown class falls through to the final
     * throw. The caller's cache map goes straight to the proxy; this method never reads or writes
     * it.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed Leader is a LeaderRealmProxy instance, so getSuperclass() yields
        // Leader and this branch is taken. An unmanaged Leader yields Leader from getClass()
        // directly. A null obj would already have failed with NullPointerException at
        // obj.getClass(), since instanceof is false for null.
        if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader.class)) {
            // The cast to Leader is what lets the proxy's copyOrUpdate accept the object.
            // clazz.cast then retypes the result as E, and it would throw ClassCastException only
            // if the proxy returned something that is not a Leader.
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.MydailyLeg) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Letter.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Letter) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrip.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.AssociatedDrip) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.AssociatedDrips.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.AssociatedDrips) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Allowance.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Allowance) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Credit.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Credit) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.Distributor.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.Distributor) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.MyshipAsset) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Credits.MyshipOrder) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Rank.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Rank) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Data) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Leg.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Leg) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.VolumeHistoryData) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Error) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Widget.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Widget) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Requirements.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.downline_reporting.models.Requirements) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.samples.data.Sample.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.samples.data.Sample) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.features.media_list.data.Banner.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.features.media_list.data.Banner) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.utils.network.RSSItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.utils.network.RSSItem) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.local.AssetDownload.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.local.AssetDownload) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.local.RealmStringMap.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.local.RealmStringMap) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.local.StringRealm.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_local_StringRealmRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.local.StringRealm) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.local.AssetFavorite.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.local.AssetFavorite) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.remote.Asset.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_AssetRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.remote.Asset) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.remote.AssetSection.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.remote.AssetSection) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.remote.Translation.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_TranslationRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.remote.Translation) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.remote.markets.Market.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.remote.markets.Market) obj, update, cache));
        }
        else if (clazz.equals(com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.copyOrUpdate(realm, (com.renlenor.mybuilder.data.remote.notifications.NotificationTrigger) obj, update, cache));
        }
        else {
            // Reached by any object whose recovered class is not one of the sixty. One example is
            // an unmanaged instance of a subclass of a model: getClass() then returns the
            // subclass, and exact equality fails on every branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the realm through its model's proxy and returns nothing. The class is
     * recovered from the object exactly as in copyOrUpdate. The caller's cache, which maps model
     * objects to Long values, is passed through unchanged, so successive calls that share one map
     * also share whatever the proxies record in it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Declared as a raw Class. It is used only for equals tests and for the final exception,
        // so no generic type is needed.
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        // There is no checkClass guard, so a class outside the module is caught only by the final
        // else. Each cast below succeeds because the equality test just before it has established
        // the object's model class.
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
            // Thrown before anything is written for this object, since no proxy has been called.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Picks the proxy from the type of the first element and inserts the whole batch through it.
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Created before the emptiness check so that the same iterator, already advanced past the
        // first element, can later be handed to the proxy's batch insert.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if so the first element stays in scope for both chains. It remains
        // null when the collection is empty.
        RealmModel object = null;
        // One cache is shared by the first-element call and the batch call below, so entries
        // recorded while inserting the first element are still there while the rest are inserted.
        // The element count is only a capacity hint for the map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole body. The method then returns without choosing a
        // proxy, without touching the realm and without throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // A managed object is an instance of a generated RealmProxy subclass,
            // so its superclass is the model class
            @SuppressWarnings("unchecked") Class<RealmModel> clazz =
                    (Class<RealmModel>) ((object instanceof RealmObjectProxy)
                            ? object.getClass().getSuperclass()
                            : object.getClass());


            // This chain handles only the first element. Example: for a list of three Rank
            // objects, the first goes through the single-object insert here, and the other two
            // reach the Rank proxy's iterator-based insert in the second chain.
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
                // If the first element's class is unknown, this method inserts nothing from the
                // collection. The iterator has been advanced by one element and is then abandoned.
                throw getMissingProxyClassException(clazz);
            }


            // A one-element collection ends here: hasNext is false after the first element is
            // read, so the second chain is skipped.
            if (iterator.hasNext()) {
                // the remaining elements go through the proxy chosen for the first one
                if (clazz.equals(Leader.class)) {
                    // The proxy receives the iterator, not the collection, so it continues from
                    // the second element. No element's class is tested at this point. In a mixed
                    // collection, elements of other types would be handed to this Leader proxy,
                    // and what happens to them is decided there.
                    com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Dashboard.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Leaderboard.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MydailyLeg.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActiveDownline.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DownlineUser.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileExigo.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OrdersExigo.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OrderExigo.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Letter.class)) {
                    com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssociatedDrip.class)) {
                    com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssociatedDrips.class)) {
                    com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Allowance.class)) {
                    com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Credit.class)) {
                    com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Distributor.class)) {
                    com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MyshipAsset.class)) {
                    com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MyshipOrder.class)) {
                    com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LaunchStepContainer.class)) {
                    com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LaunchContainer.class)) {
                    com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LaunchStep.class)) {
                    com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Rank.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExigoLeg.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Volumes.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VolumesExigo.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Ov.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Data.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Legs.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RankReportExigo.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Detail.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Leg.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AdditionalServicesItem.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MyAutoshipItem.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileItem.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RankReportItem.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewEnrollmentsItem.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VolumeHistoryItem.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BannerItem.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RankReportData.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeyValueData.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewEnrollmentsData.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MyAutoshipTotal.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ToolsBanner.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VolumeHistoryData.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AdditionalServicesData.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MyAutoshipData.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Widget.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Requirements.class)) {
                    com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sample.class)) {
                    com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Banner.class)) {
                    com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RSSItem.class)) {
                    com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssetDownload.class)) {
                    com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmStringMap.class)) {
                    com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StringRealm.class)) {
                    com_renlenor_mybuilder_data_local_StringRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssetFavorite.class)) {
                    com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Asset.class)) {
                    com_renlenor_mybuilder_data_remote_AssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssetSection.class)) {
                    com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Translation.class)) {
                    com_renlenor_mybuilder_data_remote_TranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Market.class)) {
                    com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationTrigger.class)) {
                    com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }

            }
        }
    }

    /**
     * Routes one object the same way as the single-object insert, but calls each proxy's
     * insertOrUpdate instead of insert. The mediator itself makes no distinction between new and
     * existing rows; that choice is left to the proxy. The class recovery, the cache pass-through
     * and the missing checkClass match insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses, so the model class is their superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Some branches in this chain name the class by its full package path and others by its
        // imported short name. Both forms resolve to the same Class object, so the mixture has no
        // effect on matching.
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
            // Nothing has been written for the object when this throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Batch form of insertOrUpdate, with the same two-stage shape as the batch insert. The first
     * element picks the proxy and is handled on its own, then the partly consumed iterator goes to
     * that same proxy for the rest. Everything shares one cache sized to the collection, and an
     * empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Obtained before hasNext, so the element read as first is not offered to the proxy a
        // second time through the iterator.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The full java.util.HashMap name refers to the same class as the imported HashMap used
        // elsewhere in this file.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel first = iterator.next();
            // For performance the Collection is expected to a homogenuous type.
            Class clazz = (first instanceof RealmObjectProxy) ? first.getClass().getSuperclass() : first.getClass();

            // The io.realm. prefix here and the bare proxy names used elsewhere refer to the same
            // classes, because this file is itself in package io.realm.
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
                // Thrown after the first element has been taken from the iterator but before any
                // proxy call, so no element of the collection has been written by this method.
                throw getMissingProxyClassException(clazz);
            }

            // Skipped for a one-element collection. Otherwise the chosen proxy resumes from the
            // second element.
            if (iterator.hasNext()) {
                if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader.class)) {
                    // Unlike the first-element call, this call passes no cast object. The proxy
                    // receives the iterator itself and consumes the remaining elements from it.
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

    /**
     * Builds or updates a managed object of the requested class from a parsed org.json object,
     * leaving the mapping of fields to the proxy. update is forwarded unchanged. A JSONException
     * raised by the proxy propagates, as the signature declares.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Because this check runs first, a rejected class never causes the JSON object to be read.
        checkClass(clazz);

        // The chain follows the same class order as every other dispatch in this file. The
        // position of a branch only sets how many equals tests run before it matches.
        if (clazz.equals(Leader.class)) {
            // clazz.cast retypes the proxy's result as E. It passes a null result through as null
            // rather than throwing.
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Dashboard.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Leaderboard.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MydailyLeg.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActiveDownline.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DownlineUser.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrdersExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Letter.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssociatedDrip.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssociatedDrips.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Allowance.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Credit.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Distributor.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyshipAsset.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyshipOrder.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LaunchStepContainer.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LaunchContainer.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LaunchStep.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Rank.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExigoLeg.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Volumes.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VolumesExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Ov.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Data.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Legs.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RankReportExigo.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Detail.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Leg.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdditionalServicesItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyAutoshipItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RankReportItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewEnrollmentsItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VolumeHistoryItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BannerItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RankReportData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeyValueData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewEnrollmentsData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyAutoshipTotal.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ToolsBanner.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VolumeHistoryData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdditionalServicesData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MyAutoshipData.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Widget.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Requirements.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sample.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Banner.class)) {
            return clazz.cast(com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RSSItem.class)) {
            return clazz.cast(com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssetDownload.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStringMap.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StringRealm.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_local_StringRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssetFavorite.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Asset.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_AssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssetSection.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_TranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Market.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationTrigger.class)) {
            return clazz.cast(com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else {
            // Thrown before the JSON object is read, since no proxy has been invoked.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Picks the generated proxy for the model class and builds an instance of it from a JSON stream.
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before the reader is touched, so a rejected class leaves the JsonReader where the
        // caller left it.
        checkClass(clazz);

        // The stream form has no update flag: the proxy's createUsingJsonStream alone turns what
        // it reads from the stream into the object. An IOException raised while reading propagates
        // unchanged.
        if (clazz.equals(Leader.class)) {
            // clazz.cast performs the real run-time check. The (E) in front adds nothing at run
            // time, and it is this redundant cast that the cast suppression on the method covers.
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Dashboard.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Leaderboard.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MydailyLeg.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActiveDownline.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DownlineUser.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProfileExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrdersExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Letter.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssociatedDrip.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssociatedDrips.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Allowance.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Credit.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Distributor.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyshipAsset.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyshipOrder.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LaunchStepContainer.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LaunchContainer.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LaunchStep.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Rank.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExigoLeg.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Volumes.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VolumesExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Ov.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Data.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Legs.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RankReportExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Detail.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Leg.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdditionalServicesItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyAutoshipItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProfileItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RankReportItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewEnrollmentsItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VolumeHistoryItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BannerItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RankReportData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeyValueData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewEnrollmentsData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyAutoshipTotal.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ToolsBanner.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VolumeHistoryData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdditionalServicesData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MyAutoshipData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Widget.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Requirements.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sample.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Banner.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RSSItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssetDownload.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmStringMap.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StringRealm.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_local_StringRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssetFavorite.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Asset.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_AssetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssetSection.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Translation.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_TranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Market.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationTrigger.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached with the reader untouched, because no proxy was called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of an object through its model's proxy. It passes a starting
     * depth of 0, the caller's maxDepth and the caller's CacheData map, and the map goes straight
     * to the proxy without being read here. There is no checkClass call and no RealmObjectProxy
     * test: the model class is always taken as the superclass of the object's class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is taken as the superclass of the given object's class,
        // which holds when realmObject is a generated RealmProxy
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Example: for a managed Leader, getClass() is LeaderRealmProxy and its superclass,
        // Leader, matches here. For an unmanaged Leader, getSuperclass() returns whatever Leader
        // extends, which is not Leader, so this branch is missed.
        if (clazz.equals(Leader.class)) {
            // 0 is the depth of the object handed in here and maxDepth is forwarded as given, so
            // depth is counted from this object.
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxy.createDetachedCopy((Leader) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Dashboard.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_DashboardRealmProxy.createDetachedCopy((Dashboard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Leaderboard.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxy.createDetachedCopy((Leaderboard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MydailyLeg.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxy.createDetachedCopy((MydailyLeg) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActiveDownline.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxy.createDetachedCopy((ActiveDownline) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DownlineUser.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxy.createDetachedCopy((DownlineUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxy.createDetachedCopy((ProfileExigo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrdersExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxy.createDetachedCopy((OrdersExigo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxy.createDetachedCopy((OrderExigo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Letter.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_LetterRealmProxy.createDetachedCopy((Letter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssociatedDrip.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_AssociatedDripRealmProxy.createDetachedCopy((AssociatedDrip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssociatedDrips.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_AssociatedDripsRealmProxy.createDetachedCopy((AssociatedDrips) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Allowance.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_AllowanceRealmProxy.createDetachedCopy((Allowance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Credit.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_CreditRealmProxy.createDetachedCopy((Credit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Distributor.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_DistributorRealmProxy.createDetachedCopy((Distributor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyshipAsset.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_MyshipAssetRealmProxy.createDetachedCopy((MyshipAsset) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyshipOrder.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_Credits_MyshipOrderRealmProxy.createDetachedCopy((MyshipOrder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LaunchStepContainer.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepContainerRealmProxy.createDetachedCopy((LaunchStepContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LaunchContainer.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchContainerRealmProxy.createDetachedCopy((LaunchContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LaunchStep.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_launch_steps_data_launch_step_LaunchStepRealmProxy.createDetachedCopy((LaunchStep) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Rank.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_RankRealmProxy.createDetachedCopy((Rank) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExigoLeg.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxy.createDetachedCopy((ExigoLeg) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Volumes.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesRealmProxy.createDetachedCopy((Volumes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VolumesExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_VolumesExigoRealmProxy.createDetachedCopy((VolumesExigo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Ov.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_OvRealmProxy.createDetachedCopy((Ov) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Data.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxy.createDetachedCopy((Data) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Legs.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxy.createDetachedCopy((Legs) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RankReportExigo.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_RankReportExigoRealmProxy.createDetachedCopy((RankReportExigo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Detail.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxy.createDetachedCopy((Detail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Leg.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_LegRealmProxy.createDetachedCopy((Leg) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdditionalServicesItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_AdditionalServicesItemRealmProxy.createDetachedCopy((AdditionalServicesItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyAutoshipItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxy.createDetachedCopy((MyAutoshipItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxy.createDetachedCopy((ProfileItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RankReportItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxy.createDetachedCopy((RankReportItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewEnrollmentsItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxy.createDetachedCopy((NewEnrollmentsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VolumeHistoryItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_VolumeHistoryItemRealmProxy.createDetachedCopy((VolumeHistoryItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BannerItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxy.createDetachedCopy((BannerItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RankReportData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_RankReportDataRealmProxy.createDetachedCopy((RankReportData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeyValueData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_KeyValueDataRealmProxy.createDetachedCopy((KeyValueData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewEnrollmentsData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_NewEnrollmentsDataRealmProxy.createDetachedCopy((NewEnrollmentsData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyAutoshipTotal.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipTotalRealmProxy.createDetachedCopy((MyAutoshipTotal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ToolsBanner.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_ToolsBannerRealmProxy.createDetachedCopy((ToolsBanner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VolumeHistoryData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_VolumeHistoryDataRealmProxy.createDetachedCopy((VolumeHistoryData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdditionalServicesData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_AdditionalServicesDataRealmProxy.createDetachedCopy((AdditionalServicesData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyAutoshipData.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_data_MyAutoshipDataRealmProxy.createDetachedCopy((MyAutoshipData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.renlenor.mybuilder.features.downline_reporting.models.Error.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_ErrorRealmProxy.createDetachedCopy((com.renlenor.mybuilder.features.downline_reporting.models.Error) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Widget.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_WidgetRealmProxy.createDetachedCopy((Widget) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Requirements.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_downline_reporting_models_RequirementsRealmProxy.createDetachedCopy((Requirements) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sample.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_samples_data_SampleRealmProxy.createDetachedCopy((Sample) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Banner.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_features_media_list_data_BannerRealmProxy.createDetachedCopy((Banner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSSItem.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_utils_network_RSSItemRealmProxy.createDetachedCopy((RSSItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssetDownload.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_local_AssetDownloadRealmProxy.createDetachedCopy((AssetDownload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStringMap.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_local_RealmStringMapRealmProxy.createDetachedCopy((RealmStringMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StringRealm.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_local_StringRealmRealmProxy.createDetachedCopy((StringRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssetFavorite.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_local_AssetFavoriteRealmProxy.createDetachedCopy((AssetFavorite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Asset.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_AssetRealmProxy.createDetachedCopy((Asset) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssetSection.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_AssetSectionRealmProxy.createDetachedCopy((AssetSection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Translation.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_TranslationRealmProxy.createDetachedCopy((Translation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Market.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_markets_MarketRealmProxy.createDetachedCopy((Market) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationTrigger.class)) {
            return (E) clazz.cast(com_renlenor_mybuilder_data_remote_notifications_NotificationTriggerRealmProxy.createDetachedCopy((NotificationTrigger) realmObject, 0, maxDepth, cache));
        } else {
            // This is also where an unmanaged object ends up when its superclass is not one of the
            // listed models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true. Nothing in this class computes or changes the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
