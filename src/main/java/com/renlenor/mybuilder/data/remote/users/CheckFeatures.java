/*
 * Receives a per-user table of feature values from a JSON response and lets the rest of the app
 * query it. Gson fills each private field from the JSON key named in its @SerializedName, and
 * @Expose keeps the field in play when Gson is built to skip unannotated fields. Nearly every key
 * is kept as a raw long behind a plain getter and setter, and two are ints. Three are read through
 * boolean checks that compare the stored number with 2, and one of those three also has a raw
 * getter. No method reads more than one field, so setters may be called in any order and each
 * getter reflects the latest write.
 */
package com.renlenor.mybuilder.data.remote.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, an instance made with new starts with 0 in every field. So does a
 * field whose key Gson does not find in the JSON. Each getter then returns 0 and each boolean
 * check returns false until a value is set.
 */
public class CheckFeatures {

    /**
     * isSamplesEnabled reads this field at call time rather than caching it. So setMyship(2) makes
     * that check true at once, and setMyship(1) makes it false again.
     */
    @SerializedName("myship")
    @Expose
    private long myship;
    /**
     * Declared int, unlike the long fields around it, so the JSON number must fit in 32 bits. A
     * value above 2147483647 makes Gson's parse of the whole object fail instead of being stored.
     */
    @SerializedName("change_distributor_id")
    @Expose
    private int changeDistributorId;
    /**
     * Also int, so getDripSms returns int and setDripSms will not take a long argument without a
     * cast. The same 32-bit limit on the JSON value applies as for changeDistributorId.
     */
    @SerializedName("drip_sms")
    @Expose
    private int dripSms;
    @SerializedName("show_allowances_if_user_has_none")
    @Expose
    private long myshipNoAllowanceRequired;
    /**
     * Read only through isAllowMyshipOrdersToUserAddress, which treats 2 as true and every other
     * stored number, including the default 0, as false.
     */
    @SerializedName("allow_myship_orders_to_user_address")
    @Expose
    private long allowMyshipOrdersToUserAddress;
    /**
     * From here down, every feature key is held as a long and returned unchanged by its getter.
     * Nothing in this class decides which numbers mean on or off, so callers that compare these
     * values own that interpretation.
     */
    @SerializedName("achieve_today")
    @Expose
    private long achieveToday;
    @SerializedName("add_admin_features_to_group")
    @Expose
    private long addAdminFeaturesToGroup;
    @SerializedName("add_users_to_admin_group")
    @Expose
    private long addUsersToAdminGroup;
    @SerializedName("administer_admin_groups")
    @Expose
    private long administerAdminGroups;
    @SerializedName("announcements")
    @Expose
    private long announcements;
    @SerializedName("audios")
    @Expose
    private long audios;
    /**
     * The three backoffice_link keys and backoffice_other_links are stored as numbers, not text.
     * If the JSON held a non-numeric string under any of them, Gson would fail to parse the object
     * rather than store it.
     */
    @SerializedName("backoffice_link_join_url")
    @Expose
    private long backofficeLinkJoinUrl;
    @SerializedName("backoffice_link_order_url")
    @Expose
    private long backofficeLinkOrderUrl;
    @SerializedName("backoffice_link_tools_url")
    @Expose
    private long backofficeLinkToolsUrl;
    @SerializedName("backoffice_other_links")
    @Expose
    private long backofficeOtherLinks;
    @SerializedName("batch_user_groups")
    @Expose
    private long batchUserGroups;
    @SerializedName("beta_feature")
    @Expose
    private long betaFeature;
    @SerializedName("bio")
    @Expose
    private long bio;
    @SerializedName("change_password")
    @Expose
    private long changePassword;
    @SerializedName("change_personal_information")
    @Expose
    private long changePersonalInformation;
    @SerializedName("change_username")
    @Expose
    private long changeUsername;
    @SerializedName("change_users_group_membership")
    @Expose
    private long changeUsersGroupMembership;
    @SerializedName("coaching")
    @Expose
    private long coaching;
    @SerializedName("conferencing")
    @Expose
    private long conferencing;
    @SerializedName("contact_add_google_links")
    @Expose
    private long contactAddGoogleLinks;
    @SerializedName("contacts")
    @Expose
    private long contacts;
    @SerializedName("corporate_contact_import")
    @Expose
    private long corporateContactImport;
    @SerializedName("customize_contact_full_name_format")
    @Expose
    private long customizeContactFullNameFormat;
    @SerializedName("dashboard_analytics")
    @Expose
    private long dashboardAnalytics;
    @SerializedName("deductr")
    @Expose
    private long deductr;
    @SerializedName("digital_media")
    @Expose
    private long digitalMedia;
    /**
     * drip, drip_coaching, purchase_triggers_drip and the social_drip keys are separate fields. No
     * method here combines them, so a caller that needs to know whether any drip-related value is
     * set must check each one itself.
     */
    @SerializedName("drip")
    @Expose
    private long drip;
    @SerializedName("drip_coaching")
    @Expose
    private long dripCoaching;
    @SerializedName("edit_user_record")
    @Expose
    private long editUserRecord;
    @SerializedName("email_scripts")
    @Expose
    private long emailScripts;
    @SerializedName("followup")
    @Expose
    private long followup;
    @SerializedName("friendz")
    @Expose
    private long friendz;
    @SerializedName("global_stats")
    @Expose
    private long globalStats;
    @SerializedName("google_analytics")
    @Expose
    private long googleAnalytics;
    @SerializedName("help_articles")
    @Expose
    private long helpArticles;
    @SerializedName("home_backoffice_dashboard")
    @Expose
    private long homeBackofficeDashboard;
    @SerializedName("home_free_dashboard")
    @Expose
    private long homeFreeDashboard;
    @SerializedName("home_social_dashboard")
    @Expose
    private long homeSocialDashboard;
    @SerializedName("language_abk")
    @Expose
    private long languageAbk;
    @SerializedName("language_cze")
    @Expose
    private long languageCze;
    @SerializedName("language_deu")
    @Expose
    private long languageDeu;
    @SerializedName("language_dut")
    @Expose
    private long languageDut;
    @SerializedName("language_en_gb")
    @Expose
    private long languageEnGb;
    @SerializedName("language_eng")
    @Expose
    private long languageEng;
    @SerializedName("language_fre")
    @Expose
    private long languageFre;
    @SerializedName("language_hun")
    @Expose
    private long languageHun;
    @SerializedName("language_ind")
    @Expose
    private long languageInd;
    @SerializedName("language_ita")
    @Expose
    private long languageIta;
    @SerializedName("language_jpn")
    @Expose
    private long languageJpn;
    @SerializedName("language_nor")
    @Expose
    private long languageNor;
    @SerializedName("language_por")
    @Expose
    private long languagePor;
    @SerializedName("language_rum")
    @Expose
    private long languageRum;
    @SerializedName("language_rus")
    @Expose
    private long languageRus;
    @SerializedName("language_slo")
    @Expose
    private long languageSlo;
    @SerializedName("language_spa")
    @Expose
    private long languageSpa;
    @SerializedName("language_swe")
    @Expose
    private long languageSwe;
    @SerializedName("language_thai")
    @Expose
    private long languageThai;
    @SerializedName("language_vie")
    @Expose
    private long languageVie;
    @SerializedName("language_zh_hans")
    @Expose
    private long languageZhHans;
    @SerializedName("language_zh_hant")
    @Expose
    private long languageZhHant;
    @SerializedName("language_zul")
    @Expose
    private long languageZul;
    @SerializedName("link_customer_type")
    @Expose
    private long linkCustomerType;
    @SerializedName("mobile_app")
    @Expose
    private long mobileApp;
    @SerializedName("my_profile")
    @Expose
    private long myProfile;
    @SerializedName("my_sites")
    @Expose
    private long mySites;
    @SerializedName("mytools_app_repsites_autologin_link")
    @Expose
    private long mytoolsAppRepsitesAutologinLink;
    @SerializedName("newsletter")
    @Expose
    private long newsletter;
    @SerializedName("presentation_builder")
    @Expose
    private long presentationBuilder;
    @SerializedName("presentations")
    @Expose
    private long presentations;
    @SerializedName("products")
    @Expose
    private long products;
    @SerializedName("purchase_triggers_drip")
    @Expose
    private long purchaseTriggersDrip;
    @SerializedName("qr_code")
    @Expose
    private long qrCode;
    @SerializedName("quick_share_article")
    @Expose
    private long quickShareArticle;
    @SerializedName("quick_share_image")
    @Expose
    private long quickShareImage;
    @SerializedName("receive_contact_from_api")
    @Expose
    private long receiveContactFromApi;
    @SerializedName("remove_users_from_feature_group")
    @Expose
    private long removeUsersFromFeatureGroup;
    @SerializedName("send_email")
    @Expose
    private long sendEmail;
    @SerializedName("show_page_stats")
    @Expose
    private long showPageStats;
    @SerializedName("site_settings")
    @Expose
    private long siteSettings;
    @SerializedName("site_stats")
    @Expose
    private long siteStats;
    @SerializedName("sms")
    @Expose
    private long sms;
    @SerializedName("sms_keywords")
    @Expose
    private long smsKeywords;
    @SerializedName("social_auto_post")
    @Expose
    private long socialAutoPost;
    @SerializedName("social_drip")
    @Expose
    private long socialDrip;
    @SerializedName("social_drip_facebook")
    @Expose
    private long socialDripFacebook;
    @SerializedName("social_drip_twitter")
    @Expose
    private long socialDripTwitter;
    @SerializedName("social_share")
    @Expose
    private long socialShare;
    @SerializedName("social_sites")
    @Expose
    private long socialSites;
    @SerializedName("support")
    @Expose
    private long support;
    @SerializedName("surveys")
    @Expose
    private long surveys;
    @SerializedName("team_access")
    @Expose
    private long teamAccess;
    @SerializedName("todo")
    @Expose
    private long todo;
    @SerializedName("torch")
    @Expose
    private long torch;
    @SerializedName("training")
    @Expose
    private long training;
    /**
     * A key in the response that is not declared in this block, whatever its position in the JSON,
     * is skipped by Gson. A new server value is therefore invisible here until a field is added
     * for it.
     */
    @SerializedName("tutorial")
    @Expose
    private long tutorial;

    /**
     * Uses exact equality, so only a stored 2 yields true; for example, myship values of 0, 1 or 3
     * all give false. The result is recomputed from the field on every call.
     */
    public boolean isSamplesEnabled() {
        return myship == 2;
    }

    /**
     * Returns the int as parsed, with no conversion to a boolean, unlike the three checks against
     * 2.
     */
    public int getDripSms() {
        return dripSms;
    }

    /**
     * Overwrites the value with no range check; negative numbers are stored as given and returned
     * by the getter unchanged.
     */
    public void setDripSms(int dripSms) {
        this.dripSms = dripSms;
    }

    /**
     * Returns the raw int; nothing in this class compares it with 2 or any other number.
     */
    public int getChangeDistributorId() {
        return changeDistributorId;
    }

    public void setChangeDistributorId(int changeDistributorId) {
        this.changeDistributorId = changeDistributorId;
    }

    /**
     * Same exact-2 test as isSamplesEnabled, but on the show_allowances_if_user_has_none value. A
     * stored 2 gives true, 1 gives false, and an absent key leaves 0 and gives false.
     */
    public boolean isMyshipNoAllowanceRequired() {
        return myshipNoAllowanceRequired == 2;
    }

    /**
     * Accepts any long, but the matching boolean check turns true only if the argument is exactly
     * 2, so passing 1 here does not make it return true.
     */
    public void setMyshipNoAllowanceRequired(long myshipNoAllowanceRequired) {
        this.myshipNoAllowanceRequired = myshipNoAllowanceRequired;
    }

    /**
     * True only when the stored value equals 2. A 0 from a missing key and any other number both
     * give false.
     */
    public boolean isAllowMyshipOrdersToUserAddress() {
        return allowMyshipOrdersToUserAddress == 2;
    }

    /**
     * Takes the raw number rather than a boolean, so making the check above return true requires
     * passing 2.
     */
    public void setAllowMyshipOrdersToUserAddress(long allowMyshipOrdersToUserAddress) {
        this.allowMyshipOrdersToUserAddress = allowMyshipOrdersToUserAddress;
    }

    /**
     * Plain long accessors start here and run to the end of the class. Each getter returns its
     * field unchanged, whatever its value, and each setter replaces its field without validation.
     */
    public long getAchieveToday() {
        return achieveToday;
    }

    public void setAchieveToday(long achieveToday) {
        this.achieveToday = achieveToday;
    }

    public long getAddAdminFeaturesToGroup() {
        return addAdminFeaturesToGroup;
    }

    public void setAddAdminFeaturesToGroup(long addAdminFeaturesToGroup) {
        this.addAdminFeaturesToGroup = addAdminFeaturesToGroup;
    }

    public long getAddUsersToAdminGroup() {
        return addUsersToAdminGroup;
    }

    public void setAddUsersToAdminGroup(long addUsersToAdminGroup) {
        this.addUsersToAdminGroup = addUsersToAdminGroup;
    }

    public long getAdministerAdminGroups() {
        return administerAdminGroups;
    }

    public void setAdministerAdminGroups(long administerAdminGroups) {
        this.administerAdminGroups = administerAdminGroups;
    }

    public long getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(long announcements) {
        this.announcements = announcements;
    }

    public long getAudios() {
        return audios;
    }

    public void setAudios(long audios) {
        this.audios = audios;
    }

    public long getBackofficeLinkJoinUrl() {
        return backofficeLinkJoinUrl;
    }

    public void setBackofficeLinkJoinUrl(long backofficeLinkJoinUrl) {
        this.backofficeLinkJoinUrl = backofficeLinkJoinUrl;
    }

    public long getBackofficeLinkOrderUrl() {
        return backofficeLinkOrderUrl;
    }

    public void setBackofficeLinkOrderUrl(long backofficeLinkOrderUrl) {
        this.backofficeLinkOrderUrl = backofficeLinkOrderUrl;
    }

    public long getBackofficeLinkToolsUrl() {
        return backofficeLinkToolsUrl;
    }

    public void setBackofficeLinkToolsUrl(long backofficeLinkToolsUrl) {
        this.backofficeLinkToolsUrl = backofficeLinkToolsUrl;
    }

    public long getBackofficeOtherLinks() {
        return backofficeOtherLinks;
    }

    public void setBackofficeOtherLinks(long backofficeOtherLinks) {
        this.backofficeOtherLinks = backofficeOtherLinks;
    }

    public long getBatchUserGroups() {
        return batchUserGroups;
    }

    public void setBatchUserGroups(long batchUserGroups) {
        this.batchUserGroups = batchUserGroups;
    }

    public long getBetaFeature() {
        return betaFeature;
    }

    public void setBetaFeature(long betaFeature) {
        this.betaFeature = betaFeature;
    }

    public long getBio() {
        return bio;
    }

    public void setBio(long bio) {
        this.bio = bio;
    }

    public long getChangePassword() {
        return changePassword;
    }

    public void setChangePassword(long changePassword) {
        this.changePassword = changePassword;
    }

    public long getChangePersonalInformation() {
        return changePersonalInformation;
    }

    public void setChangePersonalInformation(long changePersonalInformation) {
        this.changePersonalInformation = changePersonalInformation;
    }

    public long getChangeUsername() {
        return changeUsername;
    }

    public void setChangeUsername(long changeUsername) {
        this.changeUsername = changeUsername;
    }

    public long getChangeUsersGroupMembership() {
        return changeUsersGroupMembership;
    }

    public void setChangeUsersGroupMembership(long changeUsersGroupMembership) {
        this.changeUsersGroupMembership = changeUsersGroupMembership;
    }

    public long getCoaching() {
        return coaching;
    }

    public void setCoaching(long coaching) {
        this.coaching = coaching;
    }

    public long getConferencing() {
        return conferencing;
    }

    public void setConferencing(long conferencing) {
        this.conferencing = conferencing;
    }

    public long getContactAddGoogleLinks() {
        return contactAddGoogleLinks;
    }

    public void setContactAddGoogleLinks(long contactAddGoogleLinks) {
        this.contactAddGoogleLinks = contactAddGoogleLinks;
    }

    public long getContacts() {
        return contacts;
    }

    public void setContacts(long contacts) {
        this.contacts = contacts;
    }

    public long getCorporateContactImport() {
        return corporateContactImport;
    }

    public void setCorporateContactImport(long corporateContactImport) {
        this.corporateContactImport = corporateContactImport;
    }

    public long getCustomizeContactFullNameFormat() {
        return customizeContactFullNameFormat;
    }

    public void setCustomizeContactFullNameFormat(long customizeContactFullNameFormat) {
        this.customizeContactFullNameFormat = customizeContactFullNameFormat;
    }

    public long getDashboardAnalytics() {
        return dashboardAnalytics;
    }

    public void setDashboardAnalytics(long dashboardAnalytics) {
        this.dashboardAnalytics = dashboardAnalytics;
    }

    public long getDeductr() {
        return deductr;
    }

    public void setDeductr(long deductr) {
        this.deductr = deductr;
    }

    public long getDigitalMedia() {
        return digitalMedia;
    }

    public void setDigitalMedia(long digitalMedia) {
        this.digitalMedia = digitalMedia;
    }

    public long getDrip() {
        return drip;
    }

    public void setDrip(long drip) {
        this.drip = drip;
    }

    public long getDripCoaching() {
        return dripCoaching;
    }

    public void setDripCoaching(long dripCoaching) {
        this.dripCoaching = dripCoaching;
    }

    public long getEditUserRecord() {
        return editUserRecord;
    }

    public void setEditUserRecord(long editUserRecord) {
        this.editUserRecord = editUserRecord;
    }

    public long getEmailScripts() {
        return emailScripts;
    }

    public void setEmailScripts(long emailScripts) {
        this.emailScripts = emailScripts;
    }

    public long getFollowup() {
        return followup;
    }

    public void setFollowup(long followup) {
        this.followup = followup;
    }

    public long getFriendz() {
        return friendz;
    }

    public void setFriendz(long friendz) {
        this.friendz = friendz;
    }

    public long getGlobalStats() {
        return globalStats;
    }

    public void setGlobalStats(long globalStats) {
        this.globalStats = globalStats;
    }

    public long getGoogleAnalytics() {
        return googleAnalytics;
    }

    public void setGoogleAnalytics(long googleAnalytics) {
        this.googleAnalytics = googleAnalytics;
    }

    public long getHelpArticles() {
        return helpArticles;
    }

    public void setHelpArticles(long helpArticles) {
        this.helpArticles = helpArticles;
    }

    public long getHomeBackofficeDashboard() {
        return homeBackofficeDashboard;
    }

    public void setHomeBackofficeDashboard(long homeBackofficeDashboard) {
        this.homeBackofficeDashboard = homeBackofficeDashboard;
    }

    public long getHomeFreeDashboard() {
        return homeFreeDashboard;
    }

    public void setHomeFreeDashboard(long homeFreeDashboard) {
        this.homeFreeDashboard = homeFreeDashboard;
    }

    public long getHomeSocialDashboard() {
        return homeSocialDashboard;
    }

    public void setHomeSocialDashboard(long homeSocialDashboard) {
        this.homeSocialDashboard = homeSocialDashboard;
    }

    /**
     * Each language getter returns the raw number for one key. No method lists the languages with
     * a given value, so callers query these one by one.
     */
    public long getLanguageAbk() {
        return languageAbk;
    }

    public void setLanguageAbk(long languageAbk) {
        this.languageAbk = languageAbk;
    }

    public long getLanguageCze() {
        return languageCze;
    }

    public void setLanguageCze(long languageCze) {
        this.languageCze = languageCze;
    }

    public long getLanguageDeu() {
        return languageDeu;
    }

    public void setLanguageDeu(long languageDeu) {
        this.languageDeu = languageDeu;
    }

    public long getLanguageDut() {
        return languageDut;
    }

    public void setLanguageDut(long languageDut) {
        this.languageDut = languageDut;
    }

    public long getLanguageEnGb() {
        return languageEnGb;
    }

    public void setLanguageEnGb(long languageEnGb) {
        this.languageEnGb = languageEnGb;
    }

    public long getLanguageEng() {
        return languageEng;
    }

    public void setLanguageEng(long languageEng) {
        this.languageEng = languageEng;
    }

    public long getLanguageFre() {
        return languageFre;
    }

    public void setLanguageFre(long languageFre) {
        this.languageFre = languageFre;
    }

    public long getLanguageHun() {
        return languageHun;
    }

    public void setLanguageHun(long languageHun) {
        this.languageHun = languageHun;
    }

    public long getLanguageInd() {
        return languageInd;
    }

    public void setLanguageInd(long languageInd) {
        this.languageInd = languageInd;
    }

    public long getLanguageIta() {
        return languageIta;
    }

    public void setLanguageIta(long languageIta) {
        this.languageIta = languageIta;
    }

    public long getLanguageJpn() {
        return languageJpn;
    }

    public void setLanguageJpn(long languageJpn) {
        this.languageJpn = languageJpn;
    }

    public long getLanguageNor() {
        return languageNor;
    }

    public void setLanguageNor(long languageNor) {
        this.languageNor = languageNor;
    }

    public long getLanguagePor() {
        return languagePor;
    }

    public void setLanguagePor(long languagePor) {
        this.languagePor = languagePor;
    }

    public long getLanguageRum() {
        return languageRum;
    }

    public void setLanguageRum(long languageRum) {
        this.languageRum = languageRum;
    }

    public long getLanguageRus() {
        return languageRus;
    }

    public void setLanguageRus(long languageRus) {
        this.languageRus = languageRus;
    }

    public long getLanguageSlo() {
        return languageSlo;
    }

    public void setLanguageSlo(long languageSlo) {
        this.languageSlo = languageSlo;
    }

    public long getLanguageSpa() {
        return languageSpa;
    }

    public void setLanguageSpa(long languageSpa) {
        this.languageSpa = languageSpa;
    }

    public long getLanguageSwe() {
        return languageSwe;
    }

    public void setLanguageSwe(long languageSwe) {
        this.languageSwe = languageSwe;
    }

    public long getLanguageThai() {
        return languageThai;
    }

    public void setLanguageThai(long languageThai) {
        this.languageThai = languageThai;
    }

    public long getLanguageVie() {
        return languageVie;
    }

    public void setLanguageVie(long languageVie) {
        this.languageVie = languageVie;
    }

    public long getLanguageZhHans() {
        return languageZhHans;
    }

    public void setLanguageZhHans(long languageZhHans) {
        this.languageZhHans = languageZhHans;
    }

    public long getLanguageZhHant() {
        return languageZhHant;
    }

    public void setLanguageZhHant(long languageZhHant) {
        this.languageZhHant = languageZhHant;
    }

    public long getLanguageZul() {
        return languageZul;
    }

    public void setLanguageZul(long languageZul) {
        this.languageZul = languageZul;
    }

    public long getLinkCustomerType() {
        return linkCustomerType;
    }

    public void setLinkCustomerType(long linkCustomerType) {
        this.linkCustomerType = linkCustomerType;
    }

    public long getMobileApp() {
        return mobileApp;
    }

    public void setMobileApp(long mobileApp) {
        this.mobileApp = mobileApp;
    }

    public long getMyProfile() {
        return myProfile;
    }

    public void setMyProfile(long myProfile) {
        this.myProfile = myProfile;
    }

    public long getMySites() {
        return mySites;
    }

    public void setMySites(long mySites) {
        this.mySites = mySites;
    }

    /**
     * Raw counterpart of isSamplesEnabled. Both read the same field, so this getter returning 2
     * and isSamplesEnabled returning true always happen together.
     */
    public long getMyship() {
        return myship;
    }

    /**
     * Changing this value also changes isSamplesEnabled, because that check reads myship on each
     * call: after setMyship(2) it is true, and after setMyship(0) it is false.
     */
    public void setMyship(long myship) {
        this.myship = myship;
    }

    public long getMytoolsAppRepsitesAutologinLink() {
        return mytoolsAppRepsitesAutologinLink;
    }

    public void setMytoolsAppRepsitesAutologinLink(long mytoolsAppRepsitesAutologinLink) {
        this.mytoolsAppRepsitesAutologinLink = mytoolsAppRepsitesAutologinLink;
    }

    public long getNewsletter() {
        return newsletter;
    }

    public void setNewsletter(long newsletter) {
        this.newsletter = newsletter;
    }

    public long getPresentationBuilder() {
        return presentationBuilder;
    }

    public void setPresentationBuilder(long presentationBuilder) {
        this.presentationBuilder = presentationBuilder;
    }

    public long getPresentations() {
        return presentations;
    }

    public void setPresentations(long presentations) {
        this.presentations = presentations;
    }

    public long getProducts() {
        return products;
    }

    public void setProducts(long products) {
        this.products = products;
    }

    public long getPurchaseTriggersDrip() {
        return purchaseTriggersDrip;
    }

    public void setPurchaseTriggersDrip(long purchaseTriggersDrip) {
        this.purchaseTriggersDrip = purchaseTriggersDrip;
    }

    public long getQrCode() {
        return qrCode;
    }

    public void setQrCode(long qrCode) {
        this.qrCode = qrCode;
    }

    public long getQuickShareArticle() {
        return quickShareArticle;
    }

    public void setQuickShareArticle(long quickShareArticle) {
        this.quickShareArticle = quickShareArticle;
    }

    public long getQuickShareImage() {
        return quickShareImage;
    }

    public void setQuickShareImage(long quickShareImage) {
        this.quickShareImage = quickShareImage;
    }

    public long getReceiveContactFromApi() {
        return receiveContactFromApi;
    }

    public void setReceiveContactFromApi(long receiveContactFromApi) {
        this.receiveContactFromApi = receiveContactFromApi;
    }

    public long getRemoveUsersFromFeatureGroup() {
        return removeUsersFromFeatureGroup;
    }

    public void setRemoveUsersFromFeatureGroup(long removeUsersFromFeatureGroup) {
        this.removeUsersFromFeatureGroup = removeUsersFromFeatureGroup;
    }

    public long getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(long sendEmail) {
        this.sendEmail = sendEmail;
    }

    public long getShowPageStats() {
        return showPageStats;
    }

    public void setShowPageStats(long showPageStats) {
        this.showPageStats = showPageStats;
    }

    public long getSiteSettings() {
        return siteSettings;
    }

    public void setSiteSettings(long siteSettings) {
        this.siteSettings = siteSettings;
    }

    public long getSiteStats() {
        return siteStats;
    }

    public void setSiteStats(long siteStats) {
        this.siteStats = siteStats;
    }

    /**
     * Returns the sms value as a long, separate from the int drip_sms field. The two are parsed
     * from different keys, and neither getter reads the other.
     */
    public long getSms() {
        return sms;
    }

    public void setSms(long sms) {
        this.sms = sms;
    }

    public long getSmsKeywords() {
        return smsKeywords;
    }

    public void setSmsKeywords(long smsKeywords) {
        this.smsKeywords = smsKeywords;
    }

    public long getSocialAutoPost() {
        return socialAutoPost;
    }

    public void setSocialAutoPost(long socialAutoPost) {
        this.socialAutoPost = socialAutoPost;
    }

    /**
     * Reads only social_drip. The two social_drip_* fields under it are separate fields with their
     * own getters, and no method here combines them.
     */
    public long getSocialDrip() {
        return socialDrip;
    }

    public void setSocialDrip(long socialDrip) {
        this.socialDrip = socialDrip;
    }

    public long getSocialDripFacebook() {
        return socialDripFacebook;
    }

    public void setSocialDripFacebook(long socialDripFacebook) {
        this.socialDripFacebook = socialDripFacebook;
    }

    public long getSocialDripTwitter() {
        return socialDripTwitter;
    }

    public void setSocialDripTwitter(long socialDripTwitter) {
        this.socialDripTwitter = socialDripTwitter;
    }

    public long getSocialShare() {
        return socialShare;
    }

    public void setSocialShare(long socialShare) {
        this.socialShare = socialShare;
    }

    public long getSocialSites() {
        return socialSites;
    }

    public void setSocialSites(long socialSites) {
        this.socialSites = socialSites;
    }

    public long getSupport() {
        return support;
    }

    public void setSupport(long support) {
        this.support = support;
    }

    public long getSurveys() {
        return surveys;
    }

    public void setSurveys(long surveys) {
        this.surveys = surveys;
    }

    public long getTeamAccess() {
        return teamAccess;
    }

    public void setTeamAccess(long teamAccess) {
        this.teamAccess = teamAccess;
    }

    public long getTodo() {
        return todo;
    }

    public void setTodo(long todo) {
        this.todo = todo;
    }

    public long getTorch() {
        return torch;
    }

    public void setTorch(long torch) {
        this.torch = torch;
    }

    public long getTraining() {
        return training;
    }

    public void setTraining(long training) {
        this.training = training;
    }

    public long getTutorial() {
        return tutorial;
    }

    public void setTutorial(long tutorial) {
        this.tutorial = tutorial;
    }

}
