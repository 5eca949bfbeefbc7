/*
 * Groups string constants for event logging. The companion holds event names, and each nested
 * class holds the parameter strings for one event or family of events. Most nested classes share
 * their name with an event constant, such as CONTACTS_SYNC; ASSET and SWIPE have no event constant
 * of the same name.
 */
package com.renlenor.mybuilder.data

class LogEvent {

    /**
     * These are const val in a companion object, so they are compile-time constants inlined at
     * each use and reach Java callers as static fields.
     */
    companion object {

        const val TOP_SEARCH = "top_search"
        const val BANNER_CLICK = "banner_click"
        const val SETTINGS_CLICK = "settings_click"
        const val CONTACT_DETAILS = "contact_details"
        const val ASSET_VIEW = "asset_view"
        const val ASSET_LIKE = "asset_like"
        const val ASSET_DOWNLOAD = "asset_download"
        const val ASSET_PREVIEW = "asset_preview"
        const val VIDEO_WATCHED = "video_watched"
        const val SWIPE_ON_DETAILS = "swipe_on_details"
        const val SWIPE_ON_SWIPE = "swipe_on_swipe"
        const val SWIPE_ON_LISTING = "swipe_on_listing"
        const val CONTACTS_SYNC = "contacts_sync"
        const val BUSINESS_LINK_OPEN = "business_link_open"
        const val VIEW_ALL = "view_all"
    }

    //asset
    class ASSET {
        companion object {

            /**
             * TITLE and ID repeat the same strings in ASSET, VIDEO_WATCHED and BANNER_CLICK, so
             * these events share those parameter names.
             */
            const val TITLE = "title"
            const val TYPE = "type"
            const val ID = "id"
        }
    }

    class SWIPE {
        companion object {

            /**
             * Every constant in this class is a plain lower-case word.
             */
            const val VALUE = "value"
            const val HOT = "hot"
            const val COLD = "cold"
            const val HIDE = "hide"
            const val UNMARK = "unmark"
            const val SKIP = "skip"
        }
    }

    class VIDEO_WATCHED {
        companion object {

            const val ID = "id"
            const val TITLE = "title"
            const val TOTAL_LENGTH = "total_length"
            const val WATCHED_LENGTH = "watched_length"
        }
    }

    class CONTACT_DETAILS {
        companion object {

            const val VALUE = "value"
            const val FEED = "feed"
            const val CAMPAIGNS = "campaigns"
            const val SHARE_CONTACT = "share_contact"
            const val EDIT_CONTACT = "edit_contact"
            const val SHARE_MEDIA = "share_media"
        }
    }

    class SETTINGS_CLICK {
        companion object {

            const val VALUE = "value"
            const val SHARE_APP = "share_app"
            const val SHARE_SETUP = "share_setup"
            const val NOTIFICATIONS = "notifications"
            const val TIMEZONE = "timezone"
            const val CLEAR_CACHE = "clear_cache"
            const val NEXT_STEP = "next_step"
            /**
             * The string differs from the constant name: PRIVACY logs "privacy_policy", so
             * anything that matches on the logged text must use that string.
             */
            const val PRIVACY = "privacy_policy"
            const val ACCOUNT = "account"
            const val SUPPORT = "support"
            const val DELETE_ACCOUNT = "delete_account"
            const val QUICK_FEED = "quick_feed"
            const val QUICK_PEOPLE = "quick_people"
            const val QUICK_SWIPE = "quick_swipe"
            const val DISPLAY_ORDER = "display_order"
            const val MARKET = "market"
            const val HIDDEN = "hidden"
        }
    }

    class CONTACTS_SYNC {
        companion object {

            const val VALUE = "value"
            /**
             * DISTR_ID maps to "distributor_id", and ALL, SELECT and NONE carry a "contacts_sync_"
             * prefix, unlike the short strings in the other classes.
             */
            const val DISTR_ID = "distributor_id"
            const val ALL = "contacts_sync_all"
            const val SELECT = "contacts_sync_select"
            const val NONE = "contacts_sync_none"
        }
    }

    class BUSINESS_LINK_OPEN {
        companion object {

            const val TITLE = "title"
            /**
             * TILE and TITLE differ by one letter and map to different strings, "tile" and
             * "title".
             */
            const val TILE = "tile"
        }
    }

    class VIEW_ALL {
        companion object {

            /**
             * Reuses "type", the same string as ASSET.TYPE.
             */
            const val TYPE = "type"
        }
    }

    class BANNER_CLICK {
        companion object {

            const val TITLE = "title"
            const val ID = "id"
        }
    }

}
