/*
 * Upgrades a Realm database's schema from any older version to the current one by editing class
 * and field definitions by name through a DynamicRealm. migrate walks a chain of independent if
 * blocks keyed only on oldVersion, each running when the stored version is at or below its
 * threshold, so an old database replays every later step in order; newVersion is never read by the
 * steps. Larger steps live in private helpers that all edit the one RealmSchema passed in, and
 * several of them create classes only when absent and then attach them to the Widget class as list
 * fields. Any exception of the three caught kinds ends the chain and hands the same realm to
 * NuclearMigrationRules.
 */
package com.renlenor.mybuilder.data.database;

import androidx.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmMigrationNeededException;

/**
 * Implements RealmMigration, whose migrate receives the realm in dynamic mode, so every class and
 * field here is addressed by its name string rather than by a model class.
 */
public class DatabaseMigrationRules implements RealmMigration {
    /**
     * The schema version these steps lead to: the last block runs for oldVersion 22 and below, so
     * after migrate a database has the version 23 shape. Raising this value goes together with a
     * new if block for the previous value at the end of the chain.
     */
    public static final long VERSION = 23;

    /**
     * Each block tests oldVersion <= n rather than ==, so steps accumulate: a database at version
     * 5 skips the blocks for 0 through 4 and runs those for 5, 6, 7, 8, 10, 11, 12, 13, 14, 21, 21
     * and 22 in that order. The block order is therefore the schema history and must not be
     * rearranged, since later steps read classes that earlier ones create.
     */
    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        try {
            // Every block and helper edits this single schema object, so a class created in an
            // earlier block is visible to the get calls of later blocks within the same run.
            RealmSchema schema = realm.getSchema();

            // Only a database at version 0 enters here. Market's key moves to slug, but a database
            // this old will also reach the oldVersion <= 10 block, which moves the key again to
            // id, so slug is only an intermediate key.
            if (oldVersion == 0) {
                RealmObjectSchema mMarketObjectSchema = schema.get("Market");
                if (mMarketObjectSchema != null) {
                    mMarketObjectSchema.removePrimaryKey().addPrimaryKey("slug");
                }

                // Unlike the later helpers, this create has no preceding get check, so it expects
                // NotificationTrigger to be absent at version 0; an exception from it is caught
                // below and switches to the fallback migration.
                schema.create("NotificationTrigger")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title", String.class)
                        .addField("slug", String.class);

                RealmObjectSchema mAssetSectionObjectSchema = schema.get("AssetSection");
                if (mAssetSectionObjectSchema != null) {
                    // mAssetTypeParsed is added only when AssetSection exists; a missing class is
                    // skipped without an error.
                    mAssetSectionObjectSchema.addField("mAssetTypeParsed", String.class);
                }
            }

            if (oldVersion <= 1) {
                RealmObjectSchema mLaunchStepContainerObjectSchema = schema.get("LaunchStepContainer");
                if(mLaunchStepContainerObjectSchema != null) {
                    // Checking the field list first makes the removal a no-op when completed was
                    // never there, so databases at 0 or 1 pass this step with either shape.
                    if (mLaunchStepContainerObjectSchema.getFieldNames().contains("completed")) {
                        mLaunchStepContainerObjectSchema.removeField("completed");
                    }
                }
            }

            if (oldVersion <= 2) {
                RealmObjectSchema mAssetObjectSchema = schema.get("Asset");
                if (mAssetObjectSchema != null) {
                    // Asset's primary key becomes key for databases at 2 or below; the old key is
                    // dropped first because a class holds one primary key at a time.
                    mAssetObjectSchema.removePrimaryKey().addPrimaryKey("key");
                }
            }

            // Builds the whole widget model for databases at 3 or below. Classes are created leaf
            // first because addRealmObjectField and addRealmListField take the target schema
            // object: Error before every class with an errors link, KeyValueData before the two
            // classes that list it, and Widget last since it lists six item classes.
            if (oldVersion <= 3) {
                RealmObjectSchema mErrorObjectSchema;
                // Error is created here without a get check; migrateMyDailyChoice and
                // migrateBannerTools create it only if absent, so for databases that passed
                // through this block they reuse this class.
                mErrorObjectSchema = schema.create("Error")
                        .addField("distid", String.class)
                        .addField("misc", String.class);

                RealmObjectSchema mAdditionalServicesDataObjectSchema;
                // slug is the primary key, so provider rows are identified by slug;
                // migrateBannerTools reuses this same class for its own providers list when it
                // already exists.
                mAdditionalServicesDataObjectSchema = schema.create("AdditionalServicesData")
                        .addField("slug", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("logo_url", String.class)
                        .addField("title", String.class)
                        .addField("description", String.class)
                        .addField("button_link", String.class)
                        .addField("button_label", String.class);

                RealmObjectSchema mAdditionalServicesItemObjectSchema;
                mAdditionalServicesItemObjectSchema = schema.create("AdditionalServicesItem")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("slug", String.class)
                        .addRealmObjectField("errors", mErrorObjectSchema)
                        .addRealmListField("providers", mAdditionalServicesDataObjectSchema);

                RealmObjectSchema mProfileItemObjectSchema;
                // ProfileItem is keyed by a primitive long id, unlike the String ids of
                // AdditionalServicesItem and Widget.
                mProfileItemObjectSchema = schema.create("ProfileItem")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("enrollment_date", String.class)
                        .addField("full_name", String.class)
                        .addField("gv_value", double.class)
                        .addField("last_order", String.class)
                        .addField("profile_image", String.class)
                        .addField("pv_value", double.class)
                        .addField("title", String.class)
                        .addField("type", String.class)
                        .addRealmObjectField("errors", mErrorObjectSchema);

                RealmObjectSchema mRankObjectSchema;
                mRankObjectSchema = schema.create("Rank")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title", String.class);

                RealmObjectSchema mLegObjectSchema;
                // Leg and Requirements store every value, counts and volumes included, as String
                // and have no primary key; RankReportData reaches them through its legs list and
                // its Requirements link.
                mLegObjectSchema = schema.create("Leg")
                        .addField("DistID", String.class)
                        .addField("RankID", String.class)
                        .addField("RankDescription", String.class)
                        .addField("PSV", String.class)
                        .addField("PSDistAct", String.class)
                        .addField("PSDistCount", String.class)
                        .addField("RankAdjGV", String.class)
                        .addField("RankQualGV", String.class)
                        .addField("Leg", String.class)
                        .addField("PAV", String.class);

                RealmObjectSchema mRequirementsObjectSchema;
                mRequirementsObjectSchema = schema.create("Requirements")
                        .addField("RankID", String.class)
                        .addField("PSV", String.class)
                        .addField("GV", String.class)
                        .addField("PSDistAct", String.class)
                        .addField("PSDistCount", String.class)
                        .addField("PSRank2", String.class)
                        .addField("MaxVolInSingleLeg", String.class)
                        .addField("RankDescription", String.class);

                RealmObjectSchema mRankReportDataObjectSchema;
                // Created after Requirements and Leg because it links both; it has no primary key
                // and is reached through RankReportItem's data link.
                mRankReportDataObjectSchema = schema.create("RankReportData")
                        .addField("DistID", String.class)
                        .addField("RankID", String.class)
                        .addField("Type", String.class)
                        .addField("Success", boolean.class)
                        .addRealmObjectField("Requirements", mRequirementsObjectSchema)
                        .addRealmListField("legs", mLegObjectSchema);

                RealmObjectSchema mRankReportItemObjectSchema;
                // Keyed by slug, RankReportItem combines RankReportData, a list of Rank and the
                // shared Error link, so all three must already exist.
                mRankReportItemObjectSchema = schema.create("RankReportItem")
                        .addField("slug", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title", String.class)
                        .addField("sub_title", String.class)
                        .addRealmObjectField("data", mRankReportDataObjectSchema)
                        .addRealmListField("ranks", mRankObjectSchema)
                        .addRealmObjectField("errors", mErrorObjectSchema);

                RealmObjectSchema mKeyValueDataObjectSchema;
                mKeyValueDataObjectSchema = schema.create("KeyValueData")
                        .addField("key", String.class)
                        .addField("value", double.class);

                RealmObjectSchema mNewEnrollmentsDataObjectSchema;
                // NewEnrollmentsData gets id as its primary key here, but the oldVersion <= 5
                // block removes it again, so a database migrated from 3 or below ends with this
                // class unkeyed. current_data and previous_data both list KeyValueData.
                mNewEnrollmentsDataObjectSchema = schema.create("NewEnrollmentsData")
                        .addField("full_name", String.class)
                        .addField("id", long.class,FieldAttribute.PRIMARY_KEY)
                        .addField("rank", String.class)
                        .addField("level", int.class)
                        .addField("days_enrolled", int.class)
                        .addField("sponsored_count", int.class)
                        .addRealmListField("current_data", mKeyValueDataObjectSchema)
                        .addRealmListField("previous_data", mKeyValueDataObjectSchema);

                RealmObjectSchema mNewEnrollmentsItemObjectSchema;
                mNewEnrollmentsItemObjectSchema = schema.create("NewEnrollmentsItem")
                        .addField("id", long.class,FieldAttribute.PRIMARY_KEY)
                        .addField("slug", String.class)
                        .addRealmListField("data", mNewEnrollmentsDataObjectSchema)
                        .addRealmObjectField("errors", mErrorObjectSchema);

                RealmObjectSchema mVolumeHistoryDataObjectSchema;
                // VolumeHistoryData reuses KeyValueData for its values, which is why KeyValueData
                // is created earlier in this block.
                mVolumeHistoryDataObjectSchema = schema.create("VolumeHistoryData")
                        .addField("month", String.class)
                        .addRealmListField("data", mKeyValueDataObjectSchema);

                RealmObjectSchema mVolumeHistoryItemObjectSchema;
                mVolumeHistoryItemObjectSchema = schema.create("VolumeHistoryItem")
                        .addField("id", long.class,FieldAttribute.PRIMARY_KEY)
                        .addField("slug", String.class)
                        .addRealmListField("data", mVolumeHistoryDataObjectSchema)
                        .addRealmObjectField("errors", mErrorObjectSchema);

                RealmObjectSchema mMyAutoshipDataObjectSchema;
                // price is a float here, while KeyValueData and ProfileItem use double for their
                // numeric values.
                mMyAutoshipDataObjectSchema = schema.create("MyAutoshipData")
                        .addField("name", String.class)
                        .addField("id", long.class,FieldAttribute.PRIMARY_KEY)
                        .addField("qty", int.class)
                        .addField("vol", int.class)
                        .addField("price", float.class);

                RealmObjectSchema mMyAutoshipTotalObjectSchema;
                // MyAutoshipTotal has no id; MyAutoshipItem holds one through its total link.
                mMyAutoshipTotalObjectSchema = schema.create("MyAutoshipTotal")
                        .addField("vol", int.class)
                        .addField("price", float.class);

                RealmObjectSchema mMyAutoshipItemObjectSchema;
                mMyAutoshipItemObjectSchema = schema.create("MyAutoshipItem")
                        .addField("id", long.class,FieldAttribute.PRIMARY_KEY)
                        .addField("slug", String.class)
                        .addRealmListField("data", mMyAutoshipDataObjectSchema)
                        .addRealmObjectField("total", mMyAutoshipTotalObjectSchema)
                        .addField("manage_autoship_button_link", String.class)
                        .addField("manage_autoship_button_label", String.class)
                        .addRealmObjectField("errors", mErrorObjectSchema);

                // Widget comes last because each of its list fields needs an item class built
                // above. is_enabled starts as boolean and is replaced by a String in the next
                // block, and later helpers append further list fields to this class.
                schema.create("Widget")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title", String.class)
                        .addField("sort_order", int.class)
                        .addField("is_enabled", boolean.class)
                        .addRealmListField("mAdditionalServicesItems", mAdditionalServicesItemObjectSchema)
                        .addRealmListField("mProfileItems", mProfileItemObjectSchema)
                        .addRealmListField("mRankReportItems", mRankReportItemObjectSchema)
                        .addRealmListField("mNewEnrollmentsItems", mNewEnrollmentsItemObjectSchema)
                        .addRealmListField("mVolumeHistoryItems", mVolumeHistoryItemObjectSchema)
                        .addRealmListField("mAutoshipItems", mMyAutoshipItemObjectSchema);
            }

            // Changes is_enabled from boolean to String by removing and re-adding it; nothing
            // copies the old values, so existing Widget rows come out with the new String field's
            // default instead of their former flag.
            if (oldVersion <= 4) {
                RealmObjectSchema mWidgetObjectSchema = schema.get("Widget");
                if (mWidgetObjectSchema != null) {
                    mWidgetObjectSchema.removeField("is_enabled")
                            .addField("is_enabled", String.class);
                }
            }

            // Runs for 5 and below, so for a database at 3 or below it undoes the id key that the
            // version 3 block set on NewEnrollmentsData moments earlier in the same run.
            if (oldVersion <= 5) {
                RealmObjectSchema mNewEnrollmentsDataObjectSchema = schema.get("NewEnrollmentsData");
                if (mNewEnrollmentsDataObjectSchema != null) {
                    mNewEnrollmentsDataObjectSchema.removePrimaryKey();
                }
            }

            // link_type and view_url are added without checking whether Asset already has them, so
            // for a database at 6 or below both fields are expected to be absent.
            if (oldVersion <= 6) {
                RealmObjectSchema mAssetSchema = schema.get("Asset");
                if (mAssetSchema != null) {
                    mAssetSchema.addField("link_type", String.class)
                            .addField("view_url", String.class);
                }
            }

            // Widget gets a slug field only now, for databases at 7 or below; the version 3 block
            // created it with an id key and no slug.
            if (oldVersion <= 7) {
                RealmObjectSchema mWidgetObjectSchema = schema.get("Widget");
                if (mWidgetObjectSchema != null) {
                    mWidgetObjectSchema.addField("slug", String.class);
                }
            }

            // migrateExigo creates Ov and Volumes without get checks; migrateQSciences, run at the
            // oldVersion <= 14 step, later rewrites their numeric fields as double.
            if (oldVersion <= 8) {
                migrateExigo(schema);
            }

            // No block tests oldVersion <= 9, so databases at 9 and at 10 both enter the chain
            // here. Market's primary key is switched to id after the banner classes are added; for
            // a database that started at 0 this is the second key change, from slug to id.
            if (oldVersion <= 10) {
                migrateBannerTools(schema);

                RealmObjectSchema mMarketObjectSchema = schema.get("Market");
                if (mMarketObjectSchema != null) {
                    mMarketObjectSchema.removePrimaryKey();
                    mMarketObjectSchema.addPrimaryKey("id");
                }
            }

            // Long.TYPE is the primitive long class, so timeTagged is non-nullable on all three
            // classes, matching the long.class field Sample receives in migrateSamples. Each class
            // is checked on its own, so a missing one does not stop the others.
            if (oldVersion <= 11) {
                RealmObjectSchema assetSchema = schema.get("Asset");
                if (assetSchema != null) {
                    assetSchema.addField("timeTagged", Long.TYPE);
                }
                RealmObjectSchema assetFavoriteSchema = schema.get("AssetFavorite");
                if (assetFavoriteSchema != null) {
                    assetFavoriteSchema.addField("timeTagged", Long.TYPE);
                }
                RealmObjectSchema assetDownloadSchema = schema.get("AssetDownload");
                if (assetDownloadSchema != null) {
                    assetDownloadSchema.addField("timeTagged", Long.TYPE);
                }
            }

            // tag_date is stored as a String, separate from the numeric timeTagged added one step
            // earlier.
            if (oldVersion <= 12) {
                RealmObjectSchema assetSchema = schema.get("Asset");
                if (assetSchema != null) {
                    assetSchema.addField("tag_date", String.class);
                }
            }

            // migrateMyDailyChoice guards every create with a get, so it tolerates classes that
            // already exist when the database enters at 13 or below.
            if (oldVersion <= 13) {
                migrateMyDailyChoice(schema);
            }

            // Databases at 14 and below pass here; Volumes and Ov may or may not exist yet, and
            // migrateQSciences handles both cases.
            if (oldVersion <= 14) {
                migrateQSciences(schema);
            }

            // Databases at 15 through 21 enter the chain here. This and the next block share the
            // threshold 21, so migrateSamples always runs immediately before migrateO2tools.
            if (oldVersion <= 21) {
                migrateSamples(schema);
            }

            if (oldVersion <= 21) {
                migrateO2tools(schema);
            }
            // Last step, and it must stay after migrateSamples: for a database at 21 or below the
            // Sample class exists only once that helper has run, so the created and list_order
            // fields would otherwise have nothing to attach to.
            if (oldVersion <= 22) {
                migrateCreatedDate(schema);
            }

        } catch (
                RealmMigrationNeededException | IllegalArgumentException | IllegalStateException e) {
            // Exceptions from any step or helper, including schema calls on classes or fields in
            // an unexpected state, end the chain at that point. NuclearMigrationRules receives the
            // same realm and version numbers, so it sees the schema with whatever changes were
            // made before the failure.
            e.printStackTrace();
            // Fall back to the destructive migration
            new NuclearMigrationRules().migrate(realm, oldVersion, newVersion);
        }
    }

    /**
     * Adds created to Asset, and created plus list_order to Sample. Either class may be absent, in
     * which case it is skipped.
     */
    private void migrateCreatedDate(RealmSchema schema) {
        RealmObjectSchema assetSchema = schema.get("Asset");
        if (assetSchema != null) {
            assetSchema.addField("created", String.class);
        }

        RealmObjectSchema sampleSchema = schema.get("Sample");
        if (sampleSchema != null) {
            // list_order is a primitive int, so existing Sample rows hold 0 after this step.
            sampleSchema.addField("created", String.class);
            sampleSchema.addField("list_order", int.class);
        }
    }

    /**
     * Builds profile, order and downline classes and links them from Widget. Each class is created
     * only if absent, and its local variable keeps whichever schema exists, so the later links
     * point at the stored class. Rank and Error are only read here, so this step relies on them
     * being in the schema, as the version 3 block provides.
     */
    private void migrateO2tools(RealmSchema schema) {
        RealmObjectSchema rankObjectSchema = schema.get("Rank");
        RealmObjectSchema mErrorObjectSchema = schema.get("Error");

        RealmObjectSchema profileItemExigoSchema = schema.get("ProfileExigo");
        if (profileItemExigoSchema == null) {
            // isQualified is declared boolean and then made nullable, which leaves a field that
            // can hold true, false or null. The primary key is the String id.
            profileItemExigoSchema = schema.create("ProfileExigo")
                    .addRealmObjectField("errors", mErrorObjectSchema)
                    .addField("photoUrl", String.class)
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("joinDate", String.class)
                    .addField("isQualified", boolean.class)
                    .setNullable("isQualified", true)
                    .addRealmObjectField("rank", rankObjectSchema)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("slug", String.class);
        }


        RealmObjectSchema orderExigoSchema = schema.get("OrderExigo");
        if (orderExigoSchema == null) {
            // id is an int primary key made nullable, so an order row's key may be null.
            orderExigoSchema = schema.create("OrderExigo")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .setNullable("id", true)
                    .addField("createdDate", String.class)
                    .addField("moneyTotal", String.class)
                    .addField("pvTotal", String.class);
        }

        RealmObjectSchema ordersExigoSchema = schema.get("OrdersExigo");
        if (ordersExigoSchema == null) {
            // OrdersExigo comes after OrderExigo because its orders list targets that class.
            ordersExigoSchema = schema.create("OrdersExigo")
                    .addRealmObjectField("errors", mErrorObjectSchema)
                    .addField("totalMonthToDate", String.class)
                    .addRealmListField("orders", orderExigoSchema)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("slug", String.class);
        }


        RealmObjectSchema downlineUserSchema = schema.get("DownlineUser");
        if (downlineUserSchema == null) {
            // DownlineUser is created before ActiveDownline for the same reason: ActiveDownline's
            // downlineUsers list targets it.
            downlineUserSchema = schema.create("DownlineUser")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .setNullable("id", true)
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("email", String.class)
                    .addField("enrollDate", String.class);
        }


        RealmObjectSchema activeDownlineSchema = schema.get("ActiveDownline");
        if (activeDownlineSchema == null) {
            // personallySponsoredTotal is made nullable, so a missing total stays null rather than
            // 0.
            activeDownlineSchema = schema.create("ActiveDownline")
                    .addRealmObjectField("errors", mErrorObjectSchema)
                    .addField("personallySponsoredTotal", int.class)
                    .setNullable("personallySponsoredTotal", true)
                    .addRealmListField("downlineUsers", downlineUserSchema)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("slug", String.class);
        }

        // Done creating objects

        RealmObjectSchema widgetObjectSchema = schema.get("Widget");
        // The three lists are added without a field check, so Widget is expected to lack
        // mActiveDownline, mOrdersExigo and mProfileExigo at this point.
        if (widgetObjectSchema != null) {
            widgetObjectSchema.addRealmListField("mActiveDownline", activeDownlineSchema);
            widgetObjectSchema.addRealmListField("mOrdersExigo", ordersExigoSchema);
            widgetObjectSchema.addRealmListField("mProfileExigo", profileItemExigoSchema);
        }
    }

    /**
     * Creates the sample model and its linked classes, each only when absent. StringRealm is
     * fetched but never created here, and Sample uses it for three string lists.
     */
    private void migrateSamples(RealmSchema schema) {
        RealmObjectSchema realmStringSchema = schema.get("StringRealm");

        // Renames Asset's market id list to camel case. This try catches only
        // IllegalArgumentException, which is logged, and the method then continues instead of
        // reaching the fallback in migrate.
        try {
            RealmObjectSchema assetSchema = schema.get("Asset");
            assetSchema.renameField("realmMarket_ids", "realmMarketIds");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        RealmObjectSchema creditSchema = schema.get("Credit");
        if (creditSchema == null) {
            // Credit, Distributor, MyshipOrder and MyshipAsset each carry a String id that is not
            // a primary key; Allowance links one of each below.
            creditSchema = schema.create("Credit")
                    .addField("id", String.class)
                    .addField("description", String.class)
                    .addField("status", String.class)
                    .addField("expireDate", String.class)
                    .addField("created", String.class);

        }

        RealmObjectSchema distributorSchema = schema.get("Distributor");
        if (distributorSchema == null) {
            distributorSchema = schema.create("Distributor")
                    .addField("id", String.class)
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("city", String.class)
                    .addField("state", String.class)
                    .addField("zip", String.class)
                    .addField("country", String.class);

        }

        RealmObjectSchema myshipOrderSchema = schema.get("MyshipOrder");
        if (myshipOrderSchema == null) {
            myshipOrderSchema = schema.create("MyshipOrder")
                    .addField("id", String.class)
                    .addField("orderDate", String.class);

        }

        RealmObjectSchema myshipAssetSchema = schema.get("MyshipAsset");
        if (myshipAssetSchema == null) {
            myshipAssetSchema = schema.create("MyshipAsset")
                    .addField("id", String.class)
                    .addField("name", String.class);

        }

        RealmObjectSchema allowanceSchema = schema.get("Allowance");
        if (allowanceSchema == null) {
            // Allowance is keyed by id and holds one link to each of the four classes above; its
            // field named allowance points at Credit. The created schema is not kept because
            // nothing later links to Allowance.
            schema.create("Allowance")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("allowance", creditSchema)
                    .addRealmObjectField("distributor", distributorSchema)
                    .addRealmObjectField("myshipOrder", myshipOrderSchema)
                    .addRealmObjectField("myshipAsset", myshipAssetSchema);
        }

        RealmObjectSchema letterSchema = schema.get("Letter");
        if (letterSchema == null) {
            letterSchema = schema.create("Letter")
                    .addField("id", String.class)
                    .addField("previewUrl", String.class)
                    .addField("title", String.class);
        }

        RealmObjectSchema associatedDripSchema = schema.get("AssociatedDrip");
        if (associatedDripSchema == null) {
            associatedDripSchema = schema.create("AssociatedDrip")
                    .addField("id", String.class)
                    .addField("title", String.class);
        }

        // AssociatedDrips links AssociatedDrip three times, through ordered, shipped and
        // delivered, so AssociatedDrip must be created first.
        RealmObjectSchema associatedDripsSchema = schema.get("AssociatedDrips");
        if (associatedDripsSchema == null) {
            associatedDripsSchema = schema.create("AssociatedDrips");
            associatedDripsSchema
                    .addRealmObjectField("ordered", associatedDripSchema)
                    .addRealmObjectField("shipped", associatedDripSchema)
                    .addRealmObjectField("delivered", associatedDripSchema);
        }

        RealmObjectSchema sampleSchema = schema.get("Sample");
        if (sampleSchema == null) {
            // Sample is keyed by key, not id. isShareable uses the boxed Boolean and so can be
            // null, while isFavorited is primitive; realmMarketIds, realmLanguages and realmTags
            // all list StringRealm entries. created and list_order are left out here because
            // migrateCreatedDate adds them later in the chain.
            sampleSchema = schema.create("Sample")
                    .addField("id", String.class)
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("type", String.class)
                    .addField("title", String.class)
                    .addField("isFavorited", boolean.class)
                    .addField("message", String.class)
                    .addField("detailImageUrl", String.class)
                    .addField("description", String.class)
                    .addRealmListField("realmLetters", letterSchema)
                    .addRealmObjectField("drips", associatedDripsSchema)
                    .addField("disabled", String.class)
                    .addField("imageUrl", String.class)
                    .addField("relatedMyshipAssetId", String.class)
                    .addField("weight", String.class)
                    .addField("price", String.class)
                    .addField("internationalPrice", String.class)
                    .addField("domesticShippingTypeId", String.class)
                    .addField("internationalShippingTypeId", String.class)
                    .addField("filenameUrl", String.class)
                    .addField("userPhoneScriptId", String.class)
                    .addField("fontSize", String.class)
                    .addRealmListField("realmMarketIds", realmStringSchema)
                    .addField("previewUrl", String.class)
                    .addRealmListField("realmLanguages", realmStringSchema)
                    .addField("isShareable", Boolean.class)
                    .addField("removed", int.class)
                    .addRealmListField("realmTags", realmStringSchema)
                    .addField("tagDate", String.class)
                    .addField("downloaded", int.class)
                    .addField("downloaded_path", String.class)
                    .addField("timeTagged", long.class);
        }
    }

    /**
     * Gives Volumes and Ov double fields. If a class exists, its three fields are removed and
     * added again as double, which discards the old values; otherwise the class is created
     * directly with double fields. For a database that passed migrateExigo, this turns Volumes
     * from long and Ov from int into double.
     */
    private void migrateQSciences(RealmSchema schema) {
        RealmObjectSchema volumesObjectSchema;
        volumesObjectSchema = schema.get("Volumes");
        if (volumesObjectSchema == null) {
            volumesObjectSchema = schema.create("Volumes")
                    .addField("pV", double.class)
                    .addField("cV", double.class)
                    .addField("oV", double.class);
        } else {
            // Each removeField comes before the matching addField because a class cannot hold two
            // fields with one name; re-adding under the same name is how the type changes.
            volumesObjectSchema.removeField("pV").removeField("cV").removeField("oV")
                    .addField("pV", double.class)
                    .addField("cV", double.class)
                    .addField("oV", double.class);
        }

        RealmObjectSchema ovObjectSchema = schema.get("Ov");
        if (ovObjectSchema == null) {
            ovObjectSchema = schema.create("Ov")
                    .addField("used", double.class)
                    .addField("unused", double.class)
                    .addField("total", double.class);
        } else {
            ovObjectSchema
                    .removeField("used")
                    .removeField("unused")
                    .removeField("total")
                    .addField("used", double.class)
                    .addField("unused", double.class)
                    .addField("total", double.class);
        }
    }

    /**
     * Creates the leaderboard and dashboard classes, each only if absent, then adds four list
     * fields to Widget. Error is created here, with the same two fields as in the version 3 block,
     * only when that class is not yet present.
     */
    private void migrateMyDailyChoice(RealmSchema schema) {
        RealmObjectSchema errorObjectSchema = schema.get("Error");
        if (errorObjectSchema == null) {
            errorObjectSchema = schema.create("Error")
                    .addField("distid", String.class)
                    .addField("misc", String.class);
        }

        RealmObjectSchema leaderObjectSchema = schema.get("Leader");
        if (leaderObjectSchema == null) {
            // count uses the boxed Integer, so a leader's count may be null; id is the String
            // primary key.
            leaderObjectSchema = schema.create("Leader")
                    .addField("country", String.class)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("enrolled", String.class)
                    .addField("countryName", String.class)
                    .addField("count", Integer.class)
                    .addField("flagUrl", String.class);
        }

        RealmObjectSchema leaderboardObjectSchema = schema.get("Leaderboard");
        if (leaderboardObjectSchema == null) {
            leaderboardObjectSchema = schema.create("Leaderboard");
            leaderboardObjectSchema.addRealmObjectField("errors", errorObjectSchema)
                    .addField("month", String.class)
                    .addField("personal", String.class)
                    .addRealmListField("monthly", leaderObjectSchema)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("slug", String.class);
        }

        // MydailyLeg stores all figures as String and has no primary key; Dashboard reaches it
        // through leftLeg and rightLeg.
        RealmObjectSchema mydailyLegObjectSchema = schema.get("MydailyLeg");
        if (mydailyLegObjectSchema == null) {
            mydailyLegObjectSchema = schema.create("MydailyLeg");
            mydailyLegObjectSchema.addField("totalBv", String.class)
                    .addField("personalVolume", String.class)
                    .addField("autoships", String.class)
                    .addField("carryOver", String.class)
                    .addField("newPres", String.class)
                    .addField("personalAffiliates", String.class)
                    .addField("monthDesc", String.class)
                    .addField("fastStartBv", String.class)
                    .addField("binaryBv", String.class)
                    .addField("carryOverDate", String.class)
                    .addField("timeStamp", String.class)
                    .addField("newAffiliates", String.class);
        }

        RealmObjectSchema dashboardObjectSchema = schema.get("Dashboard");
        if (dashboardObjectSchema == null) {
            dashboardObjectSchema = schema.create("Dashboard");
            // Integer fields such as rankNextVolume and qualified are boxed and nullable, while
            // volumes and earnings are stored as Strings. Both leg links point at the single
            // MydailyLeg class.
            dashboardObjectSchema
                    .addRealmObjectField("errors", errorObjectSchema)
                    .addField("rankNextVolume", Integer.class)
                    .addField("earningsMonth", String.class)
                    .addField("rankVolumeStamp", String.class)
                    .addField("totalVolumeStamp", String.class)
                    .addField("rankVolumeTarget", Integer.class)
                    .addField("rankNextPersonalEnrolled", String.class)
                    .addField("qualified", Integer.class)
                    .addRealmObjectField("leftLeg", mydailyLegObjectSchema)
                    .addField("rankNextVolumeTarget", Integer.class)
                    .addField("rank", String.class)
                    .addField("totalVolume", String.class)
                    .addRealmObjectField("rightLeg", mydailyLegObjectSchema)
                    .addField("name", String.class)
                    .addField("rankNextForVolume", String.class)
                    .addField("bV", String.class)
                    .addField("personalBvTarget", Integer.class)
                    .addField("rankForVolume", String.class)
                    .addField("rankPersonalEnrolled", String.class)
                    .addField("joinDate", String.class)
                    .addField("earningsTotal", String.class)
                    .addField("active", Integer.class)
                    .addField("earningsWeek", String.class)
                    .addField("rankVolume", String.class)
                    .addField("photoUrl", String.class)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("slug", String.class);
        }

        // Done creating objects

        RealmObjectSchema widgetSchema = schema.get("Widget");
        // mDashboard, mEarnings and mLegs all target the Dashboard class; only mLeaderboard
        // targets a different one.
        if (widgetSchema != null) {
            widgetSchema.addRealmListField("mLeaderboard", leaderboardObjectSchema);
            widgetSchema.addRealmListField("mDashboard", dashboardObjectSchema);
            widgetSchema.addRealmListField("mEarnings", dashboardObjectSchema);
            widgetSchema.addRealmListField("mLegs", dashboardObjectSchema);
        }
    }

    /**
     * Adds the banner classes and links them to Widget for databases at 10 or below. ToolsBanner
     * and BannerItem are created without a get check, while Error and AdditionalServicesData are
     * reused when present, as they are after the version 3 block.
     */
    private void migrateBannerTools(RealmSchema schema) {

        RealmObjectSchema toolsBannerObjectSchema;
        // url is the primary key, so two banners with the same url cannot both be stored.
        toolsBannerObjectSchema = schema.create("ToolsBanner")
                .addField("name", String.class)
                .addField("location", String.class)
                .addField("url", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("activeFrom", String.class)
                .addField("activeTo", String.class);

        RealmObjectSchema mErrorObjectSchema = schema.get("Error");
        if (mErrorObjectSchema == null) {
            mErrorObjectSchema = schema.create("Error")
                    .addField("distid", String.class)
                    .addField("misc", String.class);
        }

        RealmObjectSchema toolsBannerItemObjectSchema = schema.get("AdditionalServicesData");
        if (toolsBannerItemObjectSchema == null) {
            toolsBannerItemObjectSchema = schema.create("AdditionalServicesData")
                    .addField("slug", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("logo_url", String.class)
                    .addField("title", String.class)
                    .addField("description", String.class)
                    .addField("button_link", String.class)
                    .addField("button_label", String.class);
        }

        // BannerItem comes after ToolsBanner and AdditionalServicesData because its providers and
        // banners lists target them.
        RealmObjectSchema bannerItemSchema = schema.create("BannerItem");
        bannerItemSchema
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("slug", String.class)
                .addRealmObjectField("errors", mErrorObjectSchema)
                .addRealmListField("providers", toolsBannerItemObjectSchema)
                .addRealmListField("banners", toolsBannerObjectSchema);

        RealmObjectSchema widgetObjectSchema = schema.get("Widget");
        if (widgetObjectSchema != null) {
            widgetObjectSchema.addRealmListField("mBannerTools", bannerItemSchema);
        }
    }

    /**
     * Adds the Exigo rank and volume classes for databases at 8 or below. Ov, ExigoLeg, Legs and
     * Detail are always created, each before the class that links it; the remaining classes depend
     * on Rank and Error, which this method only reads.
     */
    private void migrateExigo(RealmSchema schema) {
        RealmObjectSchema errorObjectSchema = schema.get("Error");
        RealmObjectSchema rankObjectSchema = schema.get("Rank");

        // Ov fields start as int here; migrateQSciences later rewrites them as double.
        RealmObjectSchema ovObjectSchema = schema.create("Ov")
                .addField("used", int.class)
                .addField("unused", int.class)
                .addField("total", int.class);

        RealmObjectSchema exigoLegObjectSchema = schema.create("ExigoLeg")
                .addField("label", String.class)
                .addField("shortLabel", String.class)
                .addRealmObjectField("ov", ovObjectSchema);

        // left, middle and right all link the single ExigoLeg class.
        RealmObjectSchema legsObjectSchema = schema.create("Legs")
                .addRealmObjectField("left", exigoLegObjectSchema)
                .addRealmObjectField("middle", exigoLegObjectSchema)
                .addRealmObjectField("right", exigoLegObjectSchema);

        RealmObjectSchema detailObjectSchema = schema.create("Detail")
                .addField("qualifies", boolean.class)
                .addField("description", String.class)
                .addField("type", String.class)
                .addField("required", int.class)
                .addField("actual", int.class)
                .addField("info", String.class)
                .addRealmObjectField("legs", legsObjectSchema);

        // Skip the rest if any referenced schema is missing
        if (rankObjectSchema != null && detailObjectSchema != null && errorObjectSchema != null) {
            RealmObjectSchema dataObjectSchema = schema.create("Data")
                    .addRealmObjectField("rank", rankObjectSchema)
                    .addField("qualifies", boolean.class)
                    .addRealmListField("detail", detailObjectSchema);

            // RankReportExigo has an id field but no primary key, unlike VolumesExigo below.
            RealmObjectSchema rankReportExigoObjectSchema = schema.create("RankReportExigo")
                    .addField("title", String.class)
                    .addField("subTitle", String.class)
                    .addRealmObjectField("data", dataObjectSchema)
                    .addRealmListField("ranks", rankObjectSchema)
                    .addField("id", String.class)
                    .addField("slug", String.class)
                    .addRealmObjectField("errors", errorObjectSchema);

            // Volumes is created here with long fields, which migrateQSciences later replaces with
            // double fields.
            RealmObjectSchema volumesObjectSchema = schema.create("Volumes")
                    .addField("pV", long.class)
                    .addField("cV", long.class)
                    .addField("oV", long.class);

            // VolumesExigo links Rank and the Volumes class just created, and is keyed by its
            // String id.
            RealmObjectSchema volumesExigoObjectSchema = schema.create("VolumesExigo")
                    .addField("photoUrl", String.class)
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("joinDate", String.class)
                    .addField("isQualified", boolean.class)
                    .addRealmObjectField("rank", rankObjectSchema)
                    .addRealmObjectField("volumes", volumesObjectSchema)
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("slug", String.class)
                    .addRealmObjectField("errors", errorObjectSchema);

            RealmObjectSchema widgetObjectSchema = schema.get("Widget");
            // Widget gains the two Exigo lists only when it exists; the new classes stay in the
            // schema either way.
            if (widgetObjectSchema != null) {
                widgetObjectSchema.addRealmListField("mRankReportExigo", rankReportExigoObjectSchema);
                widgetObjectSchema.addRealmListField("mVolumesExigo", volumesExigoObjectSchema);
            }
        }
    }
}
